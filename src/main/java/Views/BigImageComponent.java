/*
 * Wraps a BufferedImage and draws it at offset (15, 15). At construction it counts how many pixels
 * have each red-channel value from 0 to 255, so the counts can feed a histogram.
 */
package Views;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

public class BigImageComponent extends JComponent{
	
	private BufferedImage image;
	private int[] valuesTable;
	private int[][] imageTable;
	private long imageSize;
	
	public BigImageComponent(BufferedImage image){
		super();
		this.image = image;
		valuesTable = new int[256];
		this.imageSize = image.getHeight() * image.getWidth();
		imageTable = new int[image.getWidth()][image.getHeight()];
		countImage(image.getHeight(), image.getWidth());
	}
	
	@Override
	public void paintComponent(Graphics g){
		g.drawImage(image, 15, 15, null);
	}
	
	public BufferedImage getImage(){
		return image;
	}
	
	public long getImageSize(){
		return imageSize;
	}
	
	public int[] getValues(){
		return valuesTable;
	}

	// Builds a 256-level histogram from the red channel of the image
	public void countImage(int height, int width) {

		for(int i = 0; i < width; i++){
			for(int j = 0; j < height; j++){
				// Shifting by 16 and masking keeps only the red byte of the packed ARGB value, so
				// 0xFF336699 gives 0x33 = 51.
				imageTable[i][j] = (image.getRGB(i, j)>>16) & 0xff;
			}
		}

		// Each of the 256 passes scans the whole image, so valuesTable[k] ends up holding the
		// number of pixels whose red value is k; counts are added to whatever the table already
		// holds.
		for(int k = 0; k < 256; k++){
			for(int i = 0; i < width; i++){
				for(int j = 0; j < height; j++){
					if(imageTable[i][j] == k){
						valuesTable[k] = valuesTable[k]+1;
					}
				}
			}
		}
	}
}
