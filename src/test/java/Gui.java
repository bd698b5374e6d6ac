import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import Controllers.MainController;
import Models.MainModel;
import Views.MainWindow;
import Views.StudentNameWindow;

/**
 * Drives the program's windows as a user does: presses menu items and buttons, picks files in
 * the choosers and answers the message dialogs. Files are made in the working directory.
 */
class Gui {

	// Buduje i pokazuje okna tak, jak robi to main, i zwraca okno glowne
	static MainWindow start() {
		MainWindow view = new MainWindow();
		StudentNameWindow studentNameWindow = new StudentNameWindow();
		new MainController(new MainModel(), view, studentNameWindow);
		view.setVisible(true);
		studentNameWindow.setVisible(true);
		return view;
	}

	// Szary obraz w x 1, piksel i ma odcien values[i]
	static BufferedImage row(int... values) {
		BufferedImage image = new BufferedImage(values.length, 1, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < values.length; i++) {
			// 0x010101 copies the level into red, green and blue: 128 becomes 0x808080.
			image.setRGB(i, 0, values[i] * 0x010101);
		}
		return image;
	}

	static File image(String name, int... values) throws IOException {
		File file = new File(name).getAbsoluteFile();
		ImageIO.write(row(values), "png", file);
		return file;
	}

	static int[] greys(BufferedImage image) {
		int[] greys = new int[image.getWidth()];
		for (int i = 0; i < greys.length; i++) {
			// Reads only the blue byte, which equals the level for grey pixels.
			greys[i] = image.getRGB(i, 0) & 0xff;
		}
		return greys;
	}

	// Pierwszy komponent danego typu, a dla przyciskow i etykiet o danym tekscie
	static <T extends Component> T find(Component root, Class<T> type, String text) {
		if (type.isInstance(root) && (text == null || text.equals(textOf(root)))) {
			return type.cast(root);
		}
		// JMenu items live in its popup, not among its children, so they are searched through
		// getMenuComponents.
		Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents()
				: root instanceof Container ? ((Container) root).getComponents() : new Component[0];
		for (Component child : children) {
			T found = find(child, type, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static String textOf(Component component) {
		return component instanceof AbstractButton ? ((AbstractButton) component).getText()
				: component instanceof JLabel ? ((JLabel) component).getText() : null;
	}

	// Ostatnio zbudowane okno danego typu, ktore jest teraz widoczne (null, gdy zadne)
	static <T extends Window> T shown(Class<T> type) {
		T shown = null;
		// The loop keeps the last match, so an earlier visible window of the same type is passed
		// over.
		for (Window window : Window.getWindows()) {
			if (type.isInstance(window) && window.isVisible()) {
				shown = type.cast(window);
			}
		}
		return shown;
	}

	// Zmiana komponentu w watku zdarzen, tak jak pod reka uzytkownika
	static void edt(Runnable change) throws Exception {
		SwingUtilities.invokeAndWait(change);
	}

	static void click(Component root, String text) throws Exception {
		// invokeAndWait returns after the click's listeners finish, so the checks that follow see
		// their effect.
		edt(find(root, AbstractButton.class, text)::doClick);
	}

	// Naciska przycisk, ktory otwiera okno komunikatu; zwraca komunikat i zamyka okno
	static String clickForMessage(Component root, String text) throws Exception {
		AbstractButton button = find(root, AbstractButton.class, text);
		// invokeLater, since the click opens a modal dialog and would not return until that dialog
		// closed.
		SwingUtilities.invokeLater(button::doClick);
		// Polls 200 times at 50 ms, about ten seconds.
		for (int tries = 0; tries < 200; tries++) {
			for (Window window : Window.getWindows()) {
				JOptionPane pane = find(window, JOptionPane.class, null);
				// isShowing skips dialogs disposed by earlier calls, which getWindows can still
				// list.
				if (window instanceof JDialog && window.isShowing() && pane != null) {
					SwingUtilities.invokeAndWait(window::dispose);
					// The empty task lets the clicked action finish its work before the caller
					// goes on.
					SwingUtilities.invokeAndWait(() -> { });
					return (String) pane.getMessage();
				}
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no message after " + text);
	}

	// Wybiera pliki w oknie wyboru, ktore otwiera pozycja menu, i naciska jego przycisk
	static void pick(MainWindow view, String menuItem, String button, File... files) throws Exception {
		click(view, menuItem);
		for (Window window : Window.getWindows()) {
			JFileChooser chooser = find(window, JFileChooser.class, null);
			if (window.isVisible() && chooser != null) {
				edt(() -> chooser.setSelectedFiles(files));
				click(window, button);
				return;
			}
		}
		throw new AssertionError("no file chooser after " + menuItem);
	}

	// Tekst pola, ktore stoi za etykieta
	static String value(Container root, String label) {
		JLabel found = find(root, JLabel.class, label);
		Container parent = found.getParent();
		// The field must be the very next component after the label in the same parent.
		return ((JTextField) parent.getComponent(Arrays.asList(parent.getComponents()).indexOf(found) + 1)).getText();
	}

	static void closeAll() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}
}
