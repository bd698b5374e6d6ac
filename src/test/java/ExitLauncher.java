import Views.MainWindow;

/**
 * Run by JobsTest in its own JVM: starts the program as its users do and chooses Plik, "Zakończ".
 */
class ExitLauncher {

	public static void main(String[] args) throws Exception {
		// JobsTest passes only if the program itself exits with status 0.
		main.main(args);
		Gui.click(Gui.shown(MainWindow.class), "Zakończ");
		// osiagane tylko wtedy, gdy "Zakończ" nie zamknal programu
		System.exit(1);
	}
}
