package Models;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

public class OperationsModel {

	// Metoda liczaca metryke Euklidesa
	public int euklidesMetric(BufferedImage userImage, BufferedImage referenceImage) {
		// zmienna glowna
		double eUsum = 0;
		// petla po kolumnach
		for (int i = 0; i < userImage.getWidth(); i++) {
			// petla po wierszach
			for (int j = 0; j < userImage.getHeight(); j++) {
				// pobranie informacji o rgb dla kazdego piksela rysunku
				Color imageColor = new Color(userImage.getRGB(i, j));
				// pobranie informacji o rgb dla kazdego piksela rysunku patternu
				Color referenceColor = new Color(referenceImage.getRGB(i, j));
				// obliczenie roznicy dla wartosci czerwonej (R)
				double difference = Math.pow((imageColor.getRed() - referenceColor.getRed()), 2);
				// dodawnie roznicy do zmiennej glownej
				eUsum += difference;
			}
		}
		// obliczenie pierwiastku sumy
		eUsum = Math.sqrt(eUsum);
		// zwrocenie wartosci po konwesji na integer
		return (int) eUsum;
	}

	// metoda liczaca metryke Manhattan
	public int manhattanMetric(BufferedImage userImage, BufferedImage referenceImage) {
		// zmienna glowna
		int mSum = 0;
		// petla po kolumnach
		for (int i = 0; i < userImage.getWidth(); i++) {
			// petla po wierszach
			for (int j = 0; j < userImage.getHeight(); j++) {
				// pobranie informacji o rgb dla kazdego piksela rysunku
				Color imageColor = new Color(userImage.getRGB(i, j));
				// pobranie informacji o rgb dla kazdego piksela rysunku patternu
				Color referenceColor = new Color(referenceImage.getRGB(i, j));
				// obliczenie roznicy dla wartosci czerwonej (R)
				int difference = Math.abs(imageColor.getRed() - referenceColor.getRed());
				// dodawnie roznicy do zmiennej glownej
				mSum += difference;
			}
		}
		// zwrocenie wartosci metryki
		return mSum;
	}

	// metoda liczaca metryke Czebyszewa
	public int czebyszewMetric(BufferedImage userImage, BufferedImage referenceImage) {
		// zmienna glowna
		int cMetric = 0;
		// petla po kolumnach
		for (int i = 0; i < userImage.getWidth(); i++) {
			// petla po wierszach
			for (int j = 0; j < userImage.getHeight(); j++) {
				// pobranie informacji o rgb dla kazdego piksela rysunku
				Color imageColor = new Color(userImage.getRGB(i, j));
				// pobranie informacji o rgb dla kazdego piksela rysunku patternu
				Color referenceColor = new Color(referenceImage.getRGB(i, j));
				// obliczenie roznicy dla wartosci czerwonej (R)
				int difference = Math.abs(imageColor.getRed() - referenceColor.getRed());
				// jesli roznica jest wieksza od akutalnego najwiekszego elementu
				if (difference > cMetric) {
					//zmiana wartosci najwiekszego elementu
					cMetric = difference;
				}
			}
		}
		// zwrocenie wartosci metryki
		return cMetric;
	}

	// Metoda zmieniajaca jasnosc obrazu
	public BufferedImage changeLightInImage(BufferedImage originalImage, int changeValue) {
		int h = originalImage.getHeight(null);
		int w = originalImage.getWidth(null);
		BufferedImage modifiedImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		int modifiedColor = 0;
		for (int i = 0; i < w; i++) { 
			for (int j = 0; j < h; j++) { 
				Color imageColor = new Color(originalImage.getRGB(i, j)); // pobranie rgb (tak samo teraz czerwonego)
				// A sum of exactly 255 falls through to the else branch and still gives 255.
				if (imageColor.getRed() + changeValue >= 0 && imageColor.getRed() + changeValue < 255) {
					modifiedColor = imageColor.getRed() + changeValue;
				} else if (imageColor.getRed() + changeValue < 0) {
					modifiedColor = 0;
				} else {
					modifiedColor = 255;
				}
				Color zmianaKolor = new Color(modifiedColor, modifiedColor, modifiedColor, 0xff); 
				int nowyKolor = zmianaKolor.getRGB(); // nowo wyliczona wartosc rgba
				modifiedImage.setRGB(i, j, nowyKolor);

			}


		}
		return modifiedImage;
	}

	// Metoda towrzaca odpowiednie katalogi
	public void createCatalogs() {
		File f = new File("ObrazyRoznicowe");
		if (!f.exists()) {
			try {
				Files.createDirectory(Paths.get("ObrazyRoznicowe"));
				Files.createDirectory(Paths.get("ObrazyRoznicowe/Absolute"));
				Files.createDirectory(Paths.get("ObrazyRoznicowe/OriginalToReference"));
				Files.createDirectory(Paths.get("ObrazyRoznicowe/ReferenceToOriginal"));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// Metoda zapisujaca obrazy w formacie PNG
	public void saveAs(BufferedImage resultImage, String resultFilePath) throws IOException {
		File resultFile = new File(resultFilePath + ".png");
		ImageIO.write(resultImage, "png", resultFile);
	}

	// Metoda zamykajca caly program
	public void closeProgram() {
		System.exit(0);
	}

}
