/*
 * Builds a PDF report with PDFBox from precomputed result arrays. CreateDocument splits the amount
 * results and the binary results into pages of up to four entries each, with amount pages first,
 * and saves the file under the given student identifier plus .pdf. preparePage opens each page's
 * content stream in text mode. The two set...ContentStream methods each write one entry at the
 * current text position. CreateDocument must end the text and close the stream before adding the
 * page. One counter indexes both a name array and its result rows, so names and rows must line up.
 */
package Models;

import java.io.IOException;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

public class PDFReportModel {

	/**
	 * amountLength and binLength give how many rows to print from each array. Each result array
	 * and its name array must hold at least that many entries, or indexing throws.
	 */
	public void CreateDocument(String NumberOfStudent, String[] resultAmountName, String[] resultBinaryName,
			double[][] amountResults, double[][] binResults, int amountLength, int binLength) throws IOException {
		// deklaracja dokumentu
		PDDocument PDFReport = new PDDocument();
		// ustawienie nazwy dokumentu
		PDFReport.getDocumentInformation().setTitle(NumberOfStudent);
		
		int amountLeft = amountLength;
		int binLeft = binLength;
		int amountPageCounter = 0;
		int binPageCounter = 0;
		int initial = 0;
		int counter = 0;
		// po 4 wyniki na strone
		while (amountLeft > 0) {
			amountLeft -= 4;
			amountPageCounter++;
		}
		while (binLeft > 0) {
			binLeft -= 4;
			binPageCounter++;
		}
		for (int i = 0; i < amountPageCounter; i++) {
			PDPage page = new PDPage();

			PDPageContentStream contentStream = preparePage(PDFReport, page);
			// The title line is written only on the first amount page. If amountLength is 0 there
			// is no amount page, so the report gets no title line.
			if (initial == 0) {
				contentStream.showText("Ocena Pracy studenta: " + NumberOfStudent);
				contentStream.newLine();
				initial = 1;
			}

			// A full page prints four entries and reduces amountLength by four, so the last page
			// prints what is left. With 10 results the pages get 4, 4 and 2 entries, and counter
			// ends at 10.
			if (amountLength > 4) {
				for (int j = 0; j < 4; j++) {
					setAmountContentStream(contentStream, counter, resultAmountName, amountResults);
					counter++;
					amountLength--;
				}
			} else {
				for (int j = 0; j < amountLength; j++) {
					setAmountContentStream(contentStream, counter, resultAmountName, amountResults);
					counter++;
				}
			}
			// preparePage leaves the stream in text mode, so endText must come before close. The
			// page is added only after its content is complete.
			contentStream.endText(); // zatrzymanie tekstu
			contentStream.close(); // zamkniecie strumienia strony
			PDFReport.addPage(page); // dodanie jednej strony z calym tekstem tam
		}
		// counter restarts because the binary arrays are indexed from zero, independently of the
		// amount arrays.
		counter = 0;
		for (int k = 0; k < binPageCounter; k++) {
			PDPage page = new PDPage();
			PDPageContentStream contentStream = preparePage(PDFReport, page);
			if (binLength > 4) {
				for (int l = 0; l < 4; l++) {
					setBinaryContentStream(contentStream, counter, resultBinaryName, binResults);
					counter++;
					binLength--;
				}
			} else {
				for (int l = 0; l < binLength; l++) {
					setBinaryContentStream(contentStream, counter, resultBinaryName, binResults);
					counter++;
				}
			}
			contentStream.endText(); // zatrzymanie tekstu
			contentStream.close(); // zamkniecie strumienia strony
			PDFReport.addPage(page); // dodanie jednej strony z calym tekstem tam
		}
		// The path is relative, so the file lands in the working directory. The document is closed
		// after saving.
		PDFReport.save(NumberOfStudent + ".pdf");
		PDFReport.close();
	}

	// ustawienia strony
	public PDPageContentStream preparePage(PDDocument ReportPDF, PDPage page) throws IOException {
		// tworzenie strumienia zawartosci strony
		PDPageContentStream contentStream = new PDPageContentStream(ReportPDF, page);
		// odblokowanie tworzenia tekstu
		contentStream.beginText();
		// wskazanie czcionki i rozmiaru
		contentStream.setFont(PDType1Font.TIMES_ROMAN, 12);
		// ustawienie pozycji pierwszej linii
		contentStream.newLineAtOffset(25, 700);
		// ustawienie odleglosci pomiedzy liniami
		contentStream.setLeading(14.5f);
		// The returned stream is still in text mode at (25, 700) with 14.5-point leading. The
		// caller owns it and must call endText and close.
		return contentStream;
	}

	// ustawienie wypelnienia danymi
	public void setAmountContentStream(PDPageContentStream contentStream, int counter, String[] resultAmountName,
			double[][] amountResults) {

		// Each entry advances 12 lines, so four entries move 48 × 14.5 = 696 points down from the
		// start at y = 700. Each row needs at least ten values: 0 to 6 fill the seven band lines,
		// and 7, 8 and 9 are printed as the Euclidean, Manhattan and Chebyshev metrics, with
		// Chebyshev before Manhattan.
		try {

			contentStream.newLine();
			contentStream.showText("Obraz" + (counter + 1) + " - " + resultAmountName[counter]);
			contentStream.newLine();
			contentStream.showText("Piksele zgodne: " + amountResults[counter][0]);
			contentStream.newLine(); // nowa linia
			contentStream.showText("Piksele niezgodne pon. 10%: " + amountResults[counter][1]);
			contentStream.newLine(); // nowa linia
			contentStream.showText("Piksele niezgodne 10%-20%: " + amountResults[counter][2]);
			contentStream.newLine(); // nowa linia
			contentStream.showText("Piksele niezgodne 20%-30%: " + amountResults[counter][3]);
			contentStream.newLine(); // nowa linia
			contentStream.showText("Piksele niezgodne 30%-40%: " + amountResults[counter][4]);
			contentStream.newLine(); // nowa linia
			contentStream.showText("Piksele niezgodne 40%-50%: " + amountResults[counter][5]);
			contentStream.newLine(); // nowa linia
			contentStream.showText("Piksele niezgodne pow. 50%: " + amountResults[counter][6]);
			contentStream.newLine(); // nowa linia
			contentStream.showText("Metryka Euklidesa: " + amountResults[counter][7]);
			contentStream.newLine();
			contentStream.showText("Metryka Czebyszewa: " + amountResults[counter][9]);
			contentStream.newLine();
			contentStream.showText("Metryka Manhattan: " + amountResults[counter][8]);
			contentStream.newLine(); // nowa linia

		} catch (IOException e) {
			// An IOException skips only the rest of this entry, and CreateDocument carries on with
			// the next entry and page.
			e.printStackTrace();
		}

	}

	public void setBinaryContentStream(PDPageContentStream contentStream, int counter, String[] resultBinaryName,
			double[][] binResults) {
		// Each row needs at least five values, read in the order errorTableCompareImages fills
		// them: true positive, true negative, false positive, false negative and non-binary.
		try {
			contentStream.newLine();
			contentStream.showText("Obraz binarny" + (counter + 1) + "-" + resultBinaryName[counter] + ":");
			contentStream.newLine();
			contentStream.showText("Piksele prawdziwie pozytywne(%): " + binResults[counter][0]);
			contentStream.newLine();
			contentStream.showText("Piksele prawidziwie negatywne(%): " + binResults[counter][1]);
			contentStream.newLine();
			contentStream.showText("Piksele falszywie pozytywne(%): " + binResults[counter][2]);
			contentStream.newLine();
			contentStream.showText("Piksele falszywie negatywne(%): " + binResults[counter][3]);
			contentStream.newLine();
			contentStream.showText("Piksele niebinarne(%): " + binResults[counter][4]);
			contentStream.newLine();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
