/*
 * Draws a 256-bar histogram of per-level pixel counts on a white background. Each repaint converts
 * the counts to heights relative to the image size and rescales them so the tallest bar is
 * histogramHeight - 20 pixels high. It then draws bars 3 pixels wide from left to right, starting
 * at x = 5.
 */
package Views;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

public class HistogramComponent extends JComponent{
	
	protected static final int BAR_WIDTH = 3; 
	
	int histogramHeight;
	int[] valuesTable;
	double[] barHeights;
	long imageSize;
	int stripeAmount;
	int stripeWidth;
	double maxValue;
	Graphics2D g2d;
	int xOffset;
	int yOffset;
	int width;
	int height;
	Rectangle2D[] bars;
	
	public HistogramComponent(int histogramHeight, long imageSize, int[] valuesTable){
		super();
		this.histogramHeight = histogramHeight;
		this.imageSize = imageSize;
		this.valuesTable = valuesTable;
		barHeights = new double[256];
		stripeAmount = 256;
		stripeWidth = 768;
		maxValue = 0.0;
		xOffset = 5;
		yOffset = 5;
		// 778 minus both offsets gives 768, which is exactly 256 bars of BAR_WIDTH 3; with
		// histogramHeight 650 the drawing area is 640 high.
		width = 778-(xOffset*2);
		height = histogramHeight - (yOffset*2);
	}
	
	@Override
	protected void paintComponent(Graphics g){
		
		super.paintComponent(g);
		
		// For example, a height of 650 and 10,000 pixels give 0.065 per pixel, so a level holding
		// 100 pixels starts at a height of 6.5.
		double oneRatio = (double)histogramHeight/ (double)imageSize;
		Graphics2D g2d = (Graphics2D) g.create();
		
		g2d.clearRect(xOffset, yOffset, width, height);
		g2d.setColor(Color.WHITE);
		g2d.setPaint(Color.WHITE);
		g2d.drawRect(xOffset, yOffset, width, height);
		g2d.fillRect(xOffset, yOffset, width, height);
		
		bars = new Rectangle2D[stripeAmount+1];
		int xPos = xOffset;
		maxValue = 0.0;
		
		for (int j = 0; j < stripeAmount; j++) {
			barHeights[j] = valuesTable[j]*oneRatio;
			if(barHeights[j] > maxValue){
				maxValue = barHeights[j];
			}
		}
		
		// Stretch bars so the tallest one nearly fills the available height
		if(maxValue != histogramHeight-20){
			// If that 6.5 were the tallest bar, scaleRatio would be 630/6.5, about 96.9, and every
			// bar is scaled by it, which keeps their proportions.
			double scaleRatio = (histogramHeight-20)/ maxValue;
			for (int j = 0; j < stripeAmount; j++) {
				barHeights[j] = barHeights[j]*scaleRatio;
			}
		}
		
		for (int j = 0; j < stripeAmount; j++) {
			
			int yPos = (height+yOffset) - (int)barHeights[j];

			bars[stripeAmount] = new Rectangle2D.Float(xPos, yPos, BAR_WIDTH, (int)barHeights[j]);
			g2d.setPaint(Color.DARK_GRAY);
			g2d.fill(bars[stripeAmount]);
			g2d.setColor(Color.BLACK);
			g2d.draw(bars[stripeAmount]);
			
			xPos += BAR_WIDTH;
		}
		
		g2d.dispose();

	}
}
