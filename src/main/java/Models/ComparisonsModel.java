package Models;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Pixel comparisons that read only the red channel, so the inputs are expected to be greyscale.
 */
public class ComparisonsModel {

	// Zliczanie pikseli zgodnych i roznice w poszczegolnych przedzialach
	public double[] amountCompareImages(BufferedImage userImage, BufferedImage referenceImage) {

		// Size comes from the user image, so the reference image must be at least as wide and tall
		// or getRGB throws.
		int h = userImage.getHeight(null);
		int w = userImage.getWidth(null);
		// The int product is converted to double only after multiplying. With a zero-sized image
		// every result is NaN, because 0/0.
		double size = w * h;
		double compare[] = new double[7];
		double result[] = new double[7];
		result[0] = 0d;
		result[1] = 0d;
		result[2] = 0d;
		result[3] = 0d;
		result[4] = 0d;
		result[5] = 0d;
		result[6] = 0d;
		for (int i = 0; i < w; i++) { // petla po kolumnach
			for (int j = 0; j < h; j++) { // petla po wierszach
				Color obraz = new Color(userImage.getRGB(i, j)); // pobranie rgb (tak samo teraz czerwonego)
				Color obrazReferencyjny = new Color(referenceImage.getRGB(i, j));
				int roznica = Math.abs(obraz.getRed() - obrazReferencyjny.getRed());
				// Bins: 0, 1-24, 25-49, 50-74, 75-99, 100-124, then 125 and above. The order of
				// the checks matters because each later branch relies on the earlier ones failing.
				if (roznica == 0) {
					compare[0]++;
				} else if (roznica < 25) {
					compare[1]++;
				} else if (roznica >= 25 && roznica < 50) {
					compare[2]++;
				} else if (roznica >= 50 && roznica < 75) {
					compare[3]++;
				} else if (roznica >= 75 && roznica < 100) {
					compare[4]++;
				} else if (roznica >= 100 && roznica < 125) {
					compare[5]++;
				} else {
					compare[6]++;
				}
			}
		}
		System.out.println("size: " + size);
		for (int z = 0; z < 7; z++) {
			// Converts a count to a percentage of all pixels. For example, 2500 of 10000 pixels
			// gives 25.0.
			result[z] = (compare[z] / size) * 100;
		}
		System.out.println("rezultat 0: " + result[0]);
		System.out.println("rezultat 1: " + result[1]);
		System.out.println("rezultat 2: " + result[2]);
		System.out.println("rezultat 3: " + result[3]);
		System.out.println("rezultat 4: " + result[4]);
		System.out.println("rezultat 5: " + result[5]);
		System.out.println("rezultat 6: " + result[6]);
		return result; // rozmiar obrazu w tym przypadku to tyle samo ile liczba pixeli;
	}

	// porownywanie Obrazu referencyjnego oraz obrazu do porownania (roznica
	// bezwzgledna)
	public void absoluteCompareImages(BufferedImage userImage, BufferedImage referenceImage, File result) {
		int h = userImage.getHeight(null);
		int w = userImage.getWidth(null);
		BufferedImage resultImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < w; i++) { // petla po kolumnach
			for (int j = 0; j < h; j++) { // petla po wierszach
				Color obraz = new Color(userImage.getRGB(i, j)); // pobranie rgb (tak samo teraz czerwonego)
				Color obrazReferencyjny = new Color(referenceImage.getRGB(i, j));
				int roznica = Math.abs(obraz.getRed() - obrazReferencyjny.getRed());

				Color zamianaKolor = new Color(roznica, roznica, roznica, 0xff);
				int nowyKolor = zamianaKolor.getRGB(); // nowo wyliczona wartosc rgba
				resultImage.setRGB(i, j, nowyKolor);
			}
		}
		try {
			// Write errors are printed and not rethrown, so the caller cannot tell whether the
			// file was saved.
			ImageIO.write(resultImage, "png", result);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	// Porownywanie obraz do analizy z obrazem referencyjnym. (Original to
	// Reference)
	public void orgToRefCompareImages(BufferedImage userImage, BufferedImage referenceImage, File result) {
		int h = userImage.getHeight(null);
		int w = userImage.getWidth(null);
		BufferedImage resultImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < w; i++) { // petla po kolumnach
			for (int j = 0; j < h; j++) { // petla po wierszach
				Color obraz = new Color(userImage.getRGB(i, j)); // pobranie rgb (tak samo teraz czerwonego)
				Color obrazReferencyjny = new Color(referenceImage.getRGB(i, j));
				int roznica = obraz.getRed() - obrazReferencyjny.getRed();
				// Clamping keeps the value within 0-255, which the Color constructor requires.
				if (roznica < 0) {
					roznica = 0;
				}
				Color zamianaKolor = new Color(roznica, roznica, roznica, 0xff);
				int nowyKolor = zamianaKolor.getRGB(); // nowo wyliczona wartosc rgba
				resultImage.setRGB(i, j, nowyKolor);
			}
		}
		try {
			ImageIO.write(resultImage, "png", result);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// Porownywanie obraz referencyjny z obrazem do analizy (Reference to
	// Original).
	public void refToOrgCompareImages(BufferedImage userImage, BufferedImage referenceImage, File result) {

		int h = userImage.getHeight(null);
		int w = userImage.getWidth(null);
		BufferedImage resultImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < w; i++) { // petla po kolumnach
			for (int j = 0; j < h; j++) { // petla po wierszach
				Color obraz = new Color(userImage.getRGB(i, j)); // pobranie rgb
				Color obrazReferencyjny = new Color(referenceImage.getRGB(i, j));
				int roznica = obrazReferencyjny.getRed() - obraz.getRed();
				if (roznica < 0) {
					roznica = 0;
				}

				Color zamianaKolor = new Color(roznica, roznica, roznica, 0xff);
				int nowyKolor = zamianaKolor.getRGB(); // nowo wyliczona wartosc rgba
				resultImage.setRGB(i, j, nowyKolor);
			}
		}
		try {
			ImageIO.write(resultImage, "png", result);

		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	////////////////////////////////////////////
	// Other methods and help functions
	/////////////////////////////////////////

	// Liczenie procentowe wystapienia poszczegolnych pixeli
	public double[] errorTableCompareImages(BufferedImage userImage, BufferedImage referenceImage) {
		int h = userImage.getHeight(null);
		int w = userImage.getWidth(null);
		double size = w * h;
		double result[] = new double[5];
		double compare[] = new double[5];
		result[0] = 0;
		result[1] = 0;
		result[2] = 0;
		result[3] = 0;
		result[4] = 0;

		for (int i = 0; i < w; i++) { // petla po kolumnach
			for (int j = 0; j < h; j++) { // petla po wierszach
				Color obraz = new Color(userImage.getRGB(i, j)); // pobranie rgb (tak samo teraz czerwonego)
				Color obrazReferencyjny = new Color(referenceImage.getRGB(i, j));
				if (obraz.getRed() == 0) { // jezeli wartosc pixela obrazu do rozpoznania to czarny
					// Compares all colour channels, not just red, so a black pixel matches only a
					// fully equal reference pixel.
					if (obraz.equals(obrazReferencyjny)) { // jezeli obraz wzorcowy to czarny
						compare[0]++; // prawda pozytywna
					} else {
						compare[2]++; // falsywie pozytywne
					}
				}
				if (obraz.getRed() == 255) { // jezeli obraz do rozpoznania to bialy
					if (obraz.equals(obrazReferencyjny)) { // jezeli obraz wzorcowy to bialy
						compare[1]++; // prawda negatywna
					} else {
						compare[3]++; // falsywie negatywne
					}
				}
				// Every pixel falls into exactly one of the three branches, so the five
				// percentages add up to 100.
				if (obraz.getRed() > 0 && obraz.getRed() < 255) {
					compare[4]++; // nie binarne
				}
			}
		}
		System.out.println("size: " + size);
		for (int z = 0; z < 5; z++) {
			result[z] = (compare[z] / size) * 100;
		}
		return result; // rozmiar obrazu w tym przypadku to tyle samo ile liczba pixeli;

	}
}
