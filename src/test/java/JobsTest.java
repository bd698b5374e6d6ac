/*
 * Runs each job end to end through the real windows. A test builds the main and student windows
 * with Gui.start (or main), fills the two lists through the file choosers and presses menu items.
 * It then reads results back from the result windows' fields, the written PNG files or the PDF
 * report. The test images are one-pixel-high rows of grey levels, written once into the working
 * directory, so every expected value can be worked out by hand from the arrays. Each test ends by
 * disposing all windows, because Gui.shown picks the last visible window of a type and would
 * otherwise see stale ones.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import Views.AmountResultsWindow;
import Views.BrightnessAdjustWindow;
import Views.ErrorTablesWindow;
import Views.ExpandImageWindow;
import Views.FullScaleImageWindow;
import Views.HistogramComponent;
import Views.ImageList;
import Views.MainWindow;
import Views.OpenImageWindow;
import Views.SaveAsWindow;
import Views.StudentNameWindow;

/**
 * One test for each job of shared/JOBS.md, run through the program's windows.
 */
class JobsTest {

	// Para obrazow: 1 prawdziwie pozytywny, 2 prawdziwie negatywne, 3 falszywie pozytywne,
	// 4 falszywie negatywne i 5 niebinarnych pikseli; roznice 0 (4), 8, 28, 58, 88 i 255 (7)
	static final int[] USER = {0, 255, 255, 0, 0, 0, 255, 255, 255, 255, 128, 128, 128, 128, 128};
	/**
	 * USER minus REFERENCE gives 0 at indices 0–2 and 10, −255 at 3–5, +255 at 6–9, then 8, 28, 58
	 * and 88 at 11–14. In the error tables black counts as positive: index 0 is the true positive
	 * and indices 3–5 are the false positives.
	 */
	static final int[] REFERENCE = {0, 255, 255, 255, 255, 255, 0, 0, 0, 0, 128, 120, 100, 70, 40};

	/**
	 * Absolute paths of the test images, set once in images() and only read afterwards by the
	 * tests that pick files.
	 */
	static File user;
	static File reference;
	static File user2;
	static File grey90;
	static File grey30;
	static File ramp;
	static File grey100;
	static File square;
	static File broken;

	// Pliki powstaja przed oknami: okno wyboru czyta swoj katalog raz
	@BeforeAll
	static void images() throws Exception {
		user = Gui.image("obraz.png", USER);
		reference = Gui.image("wzorzec.png", REFERENCE);
		user2 = Gui.image("obraz2.png", 10, 20, 30);
		grey90 = Gui.image("szary90.png", 90, 90, 90);
		grey30 = Gui.image("szary30.png", 30, 30, 30);
		ramp = Gui.image("rampa.png", 50, 100, 150);
		grey100 = Gui.image("szary100.png", 100, 100, 100);
		// A 400 by 400 black image, larger than a list thumbnail. Its first 100 bytes also make
		// the broken file below.
		square = new File("kwadrat.png").getAbsoluteFile();
		ImageIO.write(new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "png", square);
		// Plik PNG uciety w danych obrazu
		broken = new File("uciety.png").getAbsoluteFile();
		Files.write(broken.toPath(), Arrays.copyOf(Files.readAllBytes(square.toPath()), 100));
	}

	/**
	 * Disposes every window after each test, so that Gui.shown never returns a window left over
	 * from an earlier test.
	 */
	@AfterEach
	void close() throws Exception {
		Gui.closeAll();
	}

	/**
	 * Puts the examined image in list one and the pattern in list two, each through its own menu
	 * item and chooser.
	 */
	static MainWindow openPair(File examined, File pattern) throws Exception {
		MainWindow view = Gui.start();
		Gui.pick(view, "Otwórz Obraz porównywany", "Otwórz Obraz", examined);
		Gui.pick(view, "Otwórz Obraz wzorcowy", "Otwórz Obraz", pattern);
		return view;
	}

	/**
	 * Relies on the name, surname and index fields sitting at positions 1, 3 and 5 among the
	 * children of the panel that holds the first text field. The window is returned so the caller
	 * can check that it hid after Zapisz.
	 */
	static StudentNameWindow name(String name, String surname, String index) throws Exception {
		StudentNameWindow window = Gui.shown(StudentNameWindow.class);
		Component[] row = Gui.find(window, JTextField.class, null).getParent().getComponents();
		Gui.edt(() -> {
			((JTextField) row[1]).setText(name);
			((JTextField) row[3]).setText(surname);
			((JTextField) row[5]).setText(index);
		});
		Gui.click(window, "Zapisz");
		return window;
	}

	/**
	 * Grey levels of the first row of the image in the newest visible enlargement window. After a
	 * brightness change that is the window still shown, not the one the button was pressed in.
	 */
	static int[] enlarged() {
		return Gui.greys(Gui.shown(FullScaleImageWindow.class).getBigImageComponent().getImage());
	}

	@Test
	void startShowsTheMainAndTheStudentWindow() {
		// Goes through the program's own entry point instead of Gui.start, so only this test
		// checks what main builds and shows.
		main.main(new String[0]);
		MainWindow view = Gui.shown(MainWindow.class);
		assertNotNull(Gui.find(view, JLabel.class, "Obrazy porównywane"));
		assertNotNull(Gui.find(view, JLabel.class, "Obrazy wzorcowe"));
		assertNotNull(Gui.shown(StudentNameWindow.class));
	}

	@Test
	void studentNameIsKeptForTheReport() throws Exception {
		MainWindow view = Gui.start();
		// The report is named after the name, surname and index typed in the student window.
		// Deleting it first means exists() can only pass if the save wrote it.
		File report = new File("Anna Nowak 123456.pdf");
		report.delete();
		assertFalse(name("Anna", "Nowak", "123456").isVisible());
		Gui.click(view, "Zapisz wyniki do pliku");
		assertTrue(report.exists());
	}

	@ParameterizedTest
	@CsvSource({"Otwórz Obraz porównywany, 1, 1", "Otwórz Serię porównywaną, 1, 2", "Otwórz Obraz wzorcowy, 2, 1",
			"Otwórz Serię wzorcową, 2, 2"})
	void openingReplacesTheImagesOfItsList(String item, int list, int count) throws Exception {
		MainWindow view = Gui.start();
		// Examined items fill list 1 and pattern items fill list 2. count is how many of the two
		// picked files an item keeps: 1 for a single image, 2 for a series.
		ImageList filled = list == 1 ? view.getListOne() : view.getListTwo();
		Gui.pick(view, item, "Otwórz Obraz", grey90);
		// This second pick replaces grey90 rather than adding to it. A single-image item keeps
		// only the first file, so both ends of its list are obraz.png.
		Gui.pick(view, item, "Otwórz Obraz", user, user2);
		assertEquals(count, filled.checkSize());
		assertEquals("obraz.png", filled.getElementName(0));
		assertEquals(count == 2 ? "obraz2.png" : "obraz.png", filled.getElementName(count - 1));
		assertEquals(0, (list == 1 ? view.getListTwo() : view.getListOne()).checkSize());
		// The chooser window is gone once its open button has been pressed.
		assertNull(Gui.shown(OpenImageWindow.class));
		// Duzy kwadrat staje sie miniatura, a nieczytelny plik nie trafia na liste
		Gui.pick(view, item, "Otwórz Obraz", square, broken);
		assertEquals(1, filled.checkSize());
		// The 400-pixel square is shown as a 200-pixel-high icon, and the broken file picked
		// beside it is dropped without stopping the square.
		assertEquals(200, ((ImageIcon) filled.getModel().getElementAt(0)).getIconHeight());
		Gui.pick(view, item, "Otwórz Obraz", broken);
		// A pick with nothing readable still replaces the list, leaving it empty rather than
		// keeping the square.
		assertEquals(0, filled.checkSize());
	}

	@Test
	void quantitativeComparisonShowsBandsAndMetrics() throws Exception {
		MainWindow view = openPair(user, reference);
		Gui.click(view, "Porównaj ilościowo");
		AmountResultsWindow results = Gui.shown(AmountResultsWindow.class);
		// Expected strings come from String.valueOf of the same double arithmetic, so they must
		// match the window text digit for digit. Four equal pixels out of 15 give 26.666…, and the
		// single difference of 8 is the only one below 10%.
		assertEquals(String.valueOf(4 / 15.0 * 100), Gui.value(results, "Piksele w tym samym odcieniu szarości: "));
		assertEquals(String.valueOf(1 / 15.0 * 100), Gui.value(results, "Piksele z różnicą w odcieniu poniżej 10%: "));
		// The differences 28, 58 and 88 fall into the 10–20%, 20–30% and 30–40% bands (see
		// RulesTest), which leaves 40–50% empty. The seven differences of 255 are above 50%.
		assertEquals("0.0", Gui.value(results, "Piksele z różnicą w odcieniu w przedziale 40-50%: "));
		assertEquals(String.valueOf(7 / 15.0 * 100), Gui.value(results, "Piksele z różnicą w odcieniu powyżej 50%: "));
		// The squares sum to 7·255² + 8² + 28² + 58² + 88² = 467131, whose root is about 683.5 yet
		// is shown as 683.0. Chebyshev is the largest difference, 255. Manhattan is the plain sum,
		// 1785 + 182 = 1967.
		assertEquals("683.0", Gui.value(results, "Metryka Euklidesa: "));
		assertEquals("255.0", Gui.value(results, "Metryka Czebyszewa: "));
		assertEquals("1967.0", Gui.value(results, "Metryka Manhattan: "));
		Gui.click(results, "Zamknij");
		assertFalse(results.isVisible());
	}

	@Test
	void differenceImagesAreWrittenAsPng() throws Exception {
		MainWindow view = openPair(user, reference);
		String[][] modes = {{"Różnica z wartością bezwględną", "Absolute"},
				{"Różnica (rezultat - wzorcowy)", "OriginalToReference"}, {"Różnica (wzorcowy - rezultat)", "ReferenceToOriginal"}};
		for (int mode = 0; mode < 3; mode++) {
			// Each mode writes the first image pair to file0.png in its own folder under
			// ObrazyRoznicowe. Deleting it first makes the read below see only this run's output.
			File written = new File("ObrazyRoznicowe/" + modes[mode][1] + "/file0.png");
			written.delete();
			// clickForMessage closes the confirmation dialog before the file is read and the next
			// mode is pressed.
			assertEquals("Operacja zakończona.", Gui.clickForMessage(view, modes[mode][0]));
			int[] expected = new int[USER.length];
			for (int i = 0; i < USER.length; i++) {
				int difference = USER[i] - REFERENCE[i];
				// Mode 0 keeps the absolute difference. Modes 1 and 2 keep only the positive side
				// of USER − REFERENCE or of its opposite, and write 0 elsewhere. At index 3 (0
				// against 255) the three files hold 255, 0 and 255.
				expected[i] = mode == 0 ? Math.abs(difference) : Math.max(mode == 1 ? difference : -difference, 0);
			}
			assertArrayEquals(expected, Gui.greys(ImageIO.read(written)));
		}
	}

	@Test
	void errorTablesClassifyBinaryPixels() throws Exception {
		MainWindow view = openPair(user, reference);
		Gui.click(view, "Porównaj z tablicą błędów");
		ErrorTablesWindow tables = Gui.shown(ErrorTablesWindow.class);
		String[] labels = {"Piksele prawdziwie pozytywne(%): ", "Piksele prawidziwie negatywne(%): ",
				"Piksele fałszywie pozytywne(%): ", "Piksele fałszywie negatywne(%): ", "Piksele niebinarne(%): "};
		for (int i = 0; i < 5; i++) {
			// Expected shares are 1, 2, 3, 4 and 5 pixels out of 15, in label order, as laid out
			// in USER and REFERENCE.
			assertEquals(String.valueOf((i + 1) / 15.0 * 100), Gui.value(tables, labels[i]));
		}
		Gui.click(tables, "Zamknij");
		assertFalse(tables.isVisible());
	}

	@Test
	void comparisonsRefuseAnEmptyListAndUnequalCounts() throws Exception {
		MainWindow view = Gui.start();
		String[] items = {"Porównaj ilościowo", "Różnica z wartością bezwględną", "Różnica (rezultat - wzorcowy)",
				"Różnica (wzorcowy - rezultat)", "Porównaj z tablicą błędów"};
		// With list two still empty, every comparison item answers with the no-images message.
		Gui.pick(view, "Otwórz Serię porównywaną", "Otwórz Obraz", user, user2);
		for (String item : items) {
			assertEquals("Nie wybrano obrazów.", Gui.clickForMessage(view, item));
		}
		// One pattern against two examined images makes every item refuse with the unequal-count
		// message.
		Gui.pick(view, "Otwórz Obraz wzorcowy", "Otwórz Obraz", reference);
		for (String item : items) {
			assertEquals("Różna ilość obrazów w tablicach", Gui.clickForMessage(view, item));
		}
	}

	@Test
	void reportHoldsEveryResultUnderItsOwnLabel() throws Exception {
		MainWindow view = openPair(user, reference);
		name("Jan", "Kowalski", "654321");
		Gui.click(view, "Porównaj ilościowo");
		Gui.click(view, "Porównaj z tablicą błędów");
		// Odmowa przy nierownej liczbie obrazow zostawia wyniki i nazwy z udanego porownania
		Gui.pick(view, "Otwórz Serię porównywaną", "Otwórz Obraz", user, user2);
		assertEquals("Różna ilość obrazów w tablicach", Gui.clickForMessage(view, "Porównaj ilościowo"));
		assertEquals("Różna ilość obrazów w tablicach", Gui.clickForMessage(view, "Porównaj z tablicą błędów"));
		// Deleted first so that the PDF read below is the one this save writes.
		File report = new File("Jan Kowalski 654321.pdf");
		report.delete();
		Gui.click(view, "Zapisz wyniki do pliku");
		List<String> lines;
		try (PDDocument document = PDDocument.load(report)) {
			// Splitting on \R gives one entry per text line, so each check below must match a
			// whole line.
			lines = Arrays.asList(new PDFTextStripper().getText(document).split("\\R"));
		}
		// The header line carries the name, surname and index typed in the student window.
		assertTrue(lines.contains("Ocena Pracy studenta: Jan Kowalski 654321"));
		assertTrue(lines.contains("Obraz1 - obraz.png"));
		assertTrue(lines.contains("Obraz binarny1-obraz.png:"));
		// etykieta w raporcie, okno wynikow, etykieta w oknie
		Object[][] shown = {{"Piksele zgodne: ", AmountResultsWindow.class, "Piksele w tym samym odcieniu szarości: "},
				{"Piksele niezgodne pon. 10%: ", AmountResultsWindow.class, "Piksele z różnicą w odcieniu poniżej 10%: "},
				{"Piksele niezgodne 10%-20%: ", AmountResultsWindow.class, "Piksele z różnicą w odcieniu w przedziale 10-20%: "},
				{"Piksele niezgodne 20%-30%: ", AmountResultsWindow.class, "Piksele z różnicą w odcieniu w przedziale 20-30%: "},
				{"Piksele niezgodne 30%-40%: ", AmountResultsWindow.class, "Piksele z różnicą w odcieniu w przedziale 30-40%: "},
				{"Piksele niezgodne 40%-50%: ", AmountResultsWindow.class, "Piksele z różnicą w odcieniu w przedziale 40-50%: "},
				{"Piksele niezgodne pow. 50%: ", AmountResultsWindow.class, "Piksele z różnicą w odcieniu powyżej 50%: "},
				{"Metryka Euklidesa: ", AmountResultsWindow.class, "Metryka Euklidesa: "},
				{"Metryka Czebyszewa: ", AmountResultsWindow.class, "Metryka Czebyszewa: "},
				{"Metryka Manhattan: ", AmountResultsWindow.class, "Metryka Manhattan: "},
				{"Piksele prawdziwie pozytywne(%): ", ErrorTablesWindow.class, "Piksele prawdziwie pozytywne(%): "},
				{"Piksele prawidziwie negatywne(%): ", ErrorTablesWindow.class, "Piksele prawidziwie negatywne(%): "},
				{"Piksele falszywie pozytywne(%): ", ErrorTablesWindow.class, "Piksele fałszywie pozytywne(%): "},
				{"Piksele falszywie negatywne(%): ", ErrorTablesWindow.class, "Piksele fałszywie negatywne(%): "},
				{"Piksele niebinarne(%): ", ErrorTablesWindow.class, "Piksele niebinarne(%): "}};
		// Each report line must be the report label followed by exactly the text the matching
		// result window shows, so the PDF and the windows must format numbers alike.
		for (Object[] result : shown) {
			// The cast holds because the table's second column contains only window classes.
			Window window = Gui.shown((Class<? extends Window>) result[1]);
			String line = result[0] + Gui.value(window, (String) result[2]);
			assertTrue(lines.contains(line), line);
		}
	}

	@Test
	void enlargingShowsTheSelectedImageWithItsHistogram() throws Exception {
		MainWindow view = openPair(user, reference);
		// Nothing is selected yet, so enlarging is refused with the no-images message.
		assertEquals("Nie wybrano obrazów.", Gui.clickForMessage(view, "Powiększ zaznaczony obraz"));
		// Index 0 of list two is the reference image, so the enlarged pixels must equal REFERENCE.
		Gui.edt(() -> view.getListTwo().setSelectedIndex(0));
		Gui.click(view, "Powiększ zaznaczony obraz");
		FullScaleImageWindow full = Gui.shown(FullScaleImageWindow.class);
		assertArrayEquals(REFERENCE, enlarged());
		assertSame(full.getHistogramComponent(), Gui.find(full, HistogramComponent.class, null));
		// getValues gives counts per grey level. REFERENCE has five 0s (indices 0 and 6–9), five
		// 255s (indices 1–5) and one 128 (index 10).
		int[] histogram = full.getBigImageComponent().getValues();
		assertEquals(5, histogram[0]);
		assertEquals(1, histogram[128]);
		assertEquals(5, histogram[255]);
	}

	@Test
	void enlargingADifferenceImageShowsThatFile() throws Exception {
		MainWindow view = Gui.start();
		// The difference-image item opens its own chooser, whose button has a different label. The
		// picked file is shown without passing through the lists.
		Gui.pick(view, "Powiększ obraz różnicowy", "Powiększ Obraz różnicowy", grey30);
		assertArrayEquals(new int[] {30, 30, 30}, enlarged());
		assertNull(Gui.shown(ExpandImageWindow.class));
	}

	/**
	 * Sets the slider and applies it. The old enlargement window must then be disposed, so the
	 * returned levels come from the enlargement window still visible after the change.
	 */
	static int[] brightness(int value) throws Exception {
		FullScaleImageWindow full = Gui.shown(FullScaleImageWindow.class);
		Gui.click(full, "Dostosuj poziom jasności");
		BrightnessAdjustWindow window = Gui.shown(BrightnessAdjustWindow.class);
		Gui.edt(() -> Gui.find(window, JSlider.class, null).setValue(value));
		Gui.click(window, "Zastosuj");
		assertFalse(window.isVisible());
		assertFalse(full.isDisplayable());
		return enlarged();
	}

	@Test
	void brightnessShiftsEveryEnlargedImageOnce() throws Exception {
		MainWindow view = Gui.start();
		Gui.pick(view, "Otwórz Obraz porównywany", "Otwórz Obraz", grey90);
		Gui.edt(() -> view.getListOne().setSelectedIndex(0));
		Gui.click(view, "Powiększ zaznaczony obraz");
		// 90 − 40 = 50.
		assertArrayEquals(new int[] {50, 50, 50}, brightness(-40));
		Gui.pick(view, "Powiększ obraz różnicowy", "Powiększ Obraz różnicowy", grey30);
		// 30 + 20 = 50 holds only if the earlier −40 is not applied again to this second image. A
		// shift carried over would give 10.
		assertArrayEquals(new int[] {50, 50, 50}, brightness(20));
	}

	@Test
	void stretchingShowsStretchedLevelsAndLeavesTheListImage() throws Exception {
		// ramp (50, 100, 150) is compared against a flat 100 reference. The Euclidean metric taken
		// before stretching is compared with the one taken after it.
		MainWindow view = openPair(ramp, grey100);
		Gui.click(view, "Porównaj ilościowo");
		String before = Gui.value(Gui.shown(AmountResultsWindow.class), "Metryka Euklidesa: ");
		Gui.edt(() -> view.getListOne().setSelectedIndex(0));
		Gui.click(view, "Powiększ zaznaczony obraz");
		Gui.click(Gui.shown(FullScaleImageWindow.class), "Rozciągnij poziomy szarości");
		// (100 − 50) · 255 / 100 = 127.5, which appears as 127.
		assertArrayEquals(new int[] {0, 127, 255}, enlarged());
		Gui.click(view, "Porównaj ilościowo");
		// An unchanged metric shows that stretching altered only the displayed image, not the one
		// held in list one.
		assertEquals(before, Gui.value(Gui.shown(AmountResultsWindow.class), "Metryka Euklidesa: "));
	}

	@Test
	void savingWritesTheDisplayedImage() throws Exception {
		MainWindow view = Gui.start();
		Gui.pick(view, "Powiększ obraz różnicowy", "Powiększ Obraz różnicowy", ramp);
		// Stretching before saving lets the check tell the displayed levels 0, 127, 255 apart from
		// the file's original 50, 100, 150.
		Gui.click(Gui.shown(FullScaleImageWindow.class), "Rozciągnij poziomy szarości");
		Gui.click(Gui.shown(FullScaleImageWindow.class), "Zapisz obraz");
		SaveAsWindow save = Gui.shown(SaveAsWindow.class);
		// The name is typed without an extension; the file then appears as zapisany.png in the
		// working directory.
		Gui.edt(() -> Gui.find(save, JTextField.class, null).setText("zapisany"));
		File saved = new File("zapisany.png");
		saved.delete();
		Gui.click(save, "Zapisz");
		assertArrayEquals(new int[] {0, 127, 255}, Gui.greys(ImageIO.read(saved)));
		assertFalse(save.isVisible());
	}

	@ParameterizedTest
	@CsvSource({"Instrukcja, Views.ManualWindow, INSTRUKCJA UŻYTKOWNIKA", "O Programie, Views.AboutWindow, To jest"})
	void helpWindowShowsAndHides(String item, Class<? extends Window> type, String text) throws Exception {
		MainWindow view = Gui.start();
		Gui.click(view, item);
		Window window = Gui.shown(type);
		assertTrue(Gui.find(window, JTextArea.class, null).getText().startsWith(text));
		Gui.click(window, "Ok");
		assertFalse(window.isVisible());
	}

	@Test
	void exitEndsTheProgramWithStatusZero() throws Exception {
		// Exiting needs a JVM of its own, since System.exit would otherwise end the whole test
		// run. The child runs ExitLauncher with this JVM's java binary and class path.
		Process program = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
				System.getProperty("java.class.path"), "ExitLauncher").inheritIO().start();
		// waitFor returns false if the child is still running after 60 seconds. Status 0 means
		// Zakończ ended the program, because ExitLauncher itself exits with 1 once the click
		// returns.
		assertTrue(program.waitFor(60, TimeUnit.SECONDS));
		assertEquals(0, program.exitValue());
	}
}
