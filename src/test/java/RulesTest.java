/*
 * Calls the model classes directly, with no windows, on one-pixel-high grey rows built by Gui.row
 * and read back with Gui.greys. The report test reads the written PDF page by page with PDFBox and
 * keeps only the title lines.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

import Models.ComparisonsModel;
import Models.OperationsModel;
import Models.PDFReportModel;
import Models.StretchImageModel;

/**
 * The rules the jobs rest on: the difference bands, brightness clamping, the stretch mapping and
 * the report's pages.
 */
class RulesTest {

	@Test
	void differenceBandsBreakEvery25Levels() {
		// Against a row of 13 zeros each value is its own difference. The pairs straddle the band
		// edges 25, 50, 75, 100 and 125.
		int[] differences = {0, 1, 24, 25, 49, 50, 74, 75, 99, 100, 124, 125, 255};
		double[] result = new ComparisonsModel().amountCompareImages(Gui.row(new int[13]), Gui.row(differences));
		// Band 0 holds only the 0 and band 1 holds 1 and 24, and so on up to band 6 with 125 and
		// 255. Each share is count / 13 · 100.
		double[] counts = {1, 2, 2, 2, 2, 2, 2};
		for (int band = 0; band < 7; band++) {
			assertEquals(counts[band] / 13 * 100, result[band], 1e-9);
		}
	}

	@Test
	void brightnessIsClampedTo0And255() {
		OperationsModel model = new OperationsModel();
		// +10 lifts 245 and 250 past 255, so both stop at 255.
		assertArrayEquals(new int[] {10, 110, 255, 255}, Gui.greys(model.changeLightInImage(Gui.row(0, 100, 245, 250), 10)));
		// −105 takes 100 to −5, which is held at 0, while 245 and 250 become 140 and 145.
		assertArrayEquals(new int[] {0, 0, 140, 145}, Gui.greys(model.changeLightInImage(Gui.row(0, 100, 245, 250), -105)));
	}

	@Test
	void stretchingMapsTheLowestLevelTo0AndTheHighestTo255() throws Exception {
		StretchImageModel model = new StretchImageModel();
		// Levels map by (v − 50) · 255 / 100, cut to a whole number: 75 gives 63.75, so 63.
		assertArrayEquals(new int[] {0, 127, 255, 63}, Gui.greys(model.stretching(Gui.row(50, 100, 150, 75))));
		// A flat row, where the lowest and highest levels coincide, maps to all 0.
		assertArrayEquals(new int[] {0, 0}, Gui.greys(model.stretching(Gui.row(70, 70))));
	}

	@Test
	void reportPutsFourResultsOnAPage() throws Exception {
		String[] amountNames = new String[8];
		String[] binaryNames = new String[5];
		Arrays.fill(amountNames, "a");
		Arrays.fill(binaryNames, "b");
		// Writes eight quantitative and five binary results, all zeros, as raport.pdf in the
		// working directory.
		new PDFReportModel().CreateDocument("raport", amountNames, binaryNames, new double[8][10], new double[5][5], 8, 5);
		List<List<String>> titles = new ArrayList<>();
		try (PDDocument document = PDDocument.load(new File("raport.pdf"))) {
			PDFTextStripper stripper = new PDFTextStripper();
			// Limiting the stripper to one page at a time keeps each page's title lines apart.
			for (int page = 1; page <= document.getNumberOfPages(); page++) {
				stripper.setStartPage(page);
				stripper.setEndPage(page);
				List<String> pageTitles = new ArrayList<>();
				for (String line : stripper.getText(document).split("\\R")) {
					if (line.startsWith("Obraz") || line.startsWith("Ocena")) {
						pageTitles.add(line);
					}
				}
				titles.add(pageTitles);
			}
		}
		// Four results fit on a page: the header shares page one with results 1–4, and the binary
		// results begin on page three.
		assertEquals(List.of(List.of("Ocena Pracy studenta: raport", "Obraz1 - a", "Obraz2 - a", "Obraz3 - a", "Obraz4 - a"),
				List.of("Obraz5 - a", "Obraz6 - a", "Obraz7 - a", "Obraz8 - a"),
				List.of("Obraz binarny1-b:", "Obraz binarny2-b:", "Obraz binarny3-b:", "Obraz binarny4-b:"),
				List.of("Obraz binarny5-b:")), titles);
	}
}
