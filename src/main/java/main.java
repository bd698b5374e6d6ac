import javax.swing.JFrame;

import Controllers.MainController;

import Models.MainModel;

import Views.MainWindow;
import Views.StudentNameWindow;

/**
 * Entry point that builds the model, both windows and the controller that links them, then shows
 * the windows.
 */
public class main {
	public static void main(String[] args) {

		// inicjalizacja klasy z interfejsem okna
		MainWindow view = new MainWindow();
		// The second window is shown alongside the main one, and closing either window exits the
		// whole program.
		StudentNameWindow studentNameWindow = new StudentNameWindow();
		// inicjalizacja klasy obslugi przetwarzania obrazow
		MainModel model = new MainModel();
		// inicjalizacja klasy sterownika
		new MainController(model, view, studentNameWindow);
		// wyswietlenie okien
		view.setVisible(true);
		studentNameWindow.setVisible(true);
		// ustawienie flagi wyjscia (zamkniecie okna zamyka caly program)
		view.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		studentNameWindow.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

	}

}
