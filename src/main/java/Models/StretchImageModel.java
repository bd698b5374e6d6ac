/*
 * Performs linear contrast stretching on a grayscale image using only its red channel. It copies
 * the red values into a table, builds a 256-bin histogram, and takes the lowest and highest levels
 * present as min and max. It then maps every pixel from [min, max] onto [0, 255] and writes it as
 * a gray pixel with equal red, green and blue.
 */
package Models;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;

public class StretchImageModel {
		
	/**
	 * Writes into a new image and returns it, so the given image stays as it was.
	 */
	public BufferedImage stretching(BufferedImage image) throws IOException {
		int max = 0;
		// min starts at the top and max at the bottom, so any level present replaces them. For an
		// image with no pixels, max stays 0 and min stays 255.
		int min = 255;
		int width = image.getWidth();
		int height = image.getHeight();
		//obrazy
		int[][] mainImageTable = new int[width][height];
		BufferedImage modifiedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		
	// wczytanie rgb z pliku do tablicy pikseli
			for (int i = 0; i < width; i++) {
				for (int j = 0; j < height; j++) {
					Color imageColor = new Color(image.getRGB(i, j));
					mainImageTable[i][j] = imageColor.getRed();
				}
			}
	// inicjalizacja tablicy wartosci	
		int[] valuesTable = new int[256];
		// Counts each level with a full pass over the image, giving 256 passes in total.
		for (int k = 0; k < 256; k++) {
			for (int i = 0; i < width; i++) {
				for (int j = 0; j < height; j++) {
					if (mainImageTable[i][j] == k) {
						valuesTable[k]++;
					}
				}
			}
		}
				
		//wyznacznie Max and Min
		for (int l = 0; l < 256; l++) {
			// The ascending scan keeps the last nonzero bin, so max is the highest level present.
			// The descending scan below leaves min at the lowest.
			if (valuesTable[l] > 0) {
				max = l;
			}
		}
		for (int l = 255; l >= 0; l--) {
			if (valuesTable[l] > 0) {
				min = l;
			}
		}
		
		System.out.println(max);
		System.out.println(min);
		
		// rozciaganie
		for (int i = 0; i < width; i++) {
			for (int j = 0; j < height; j++) {

				if (mainImageTable[i][j] < min) {
					mainImageTable[i][j] = 0;

					int RGB = mainImageTable[i][j];

					RGB = new Color(RGB, RGB, RGB).getRGB();

					modifiedImage.setRGB(i, j, RGB);

				} else if (mainImageTable[i][j] >= min && mainImageTable[i][j] <= max) {
					// When every pixel has the same level, max - min is 0. Dividing by 1 instead
					// maps each pixel to (v - min) * 255 = 0, so a flat image turns black.
					if (max - min == 0) {
						mainImageTable[i][j] = (mainImageTable[i][j] - min) * 255 / 1;
					}else {
						// Integer division truncates: with min 50 and max 150, a value of 100
						// gives 50 * 255 / 100 = 127, while min maps to 0 and max to 255.
						mainImageTable[i][j] = (mainImageTable[i][j] - min) * 255 / (max - min);
					}
					

					int RGB = mainImageTable[i][j];

					RGB = new Color(RGB, RGB, RGB).getRGB();

					modifiedImage.setRGB(i, j, RGB);

				} else if (mainImageTable[i][j] > max) {
					mainImageTable[i][j] = 255;

					int RGB = mainImageTable[i][j];

					RGB = new Color(RGB, RGB, RGB).getRGB();

					modifiedImage.setRGB(i, j, RGB);

				}
			}

		}

		return modifiedImage;
		
	}
	
}
