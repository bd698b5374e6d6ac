/*
 * Shows a BufferedImage at (15, 15), first shrinking it to fit a given canvas. changeComponent
 * stores the image, scales it if needed and repaints, and getImage returns the copy that may have
 * been resized.
 */
package Views;

import java.awt.AlphaComposite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class ImageComponent extends JPanel{
	
	BufferedImage image;
	
	@Override
	protected void paintComponent(Graphics g){
		super.paintComponent(g);
		g.drawImage(image, 15, 15, this);
	}
	
	public void changeComponent(BufferedImage newImage, int canvasHeight, int canvasWidth){
		image = newImage;
		scaleImage(image.getHeight(), image.getWidth(), canvasHeight, canvasWidth);
		repaint();
	}
	
	public BufferedImage getImage(){
		return image;
	}
	
	/**
	 * Only the longer side is checked against the canvas. For example, an 800x600 image on a
	 * 500-wide canvas gets a ratio of 0.625 and becomes 500x375. Square images, and images whose
	 * longer side already fits the canvas, are left as they are.
	 */
	private void scaleImage(int imageHeight, int imageWidth, int canvasHeight, int canvasWidth)
    {
		if(imageHeight>imageWidth && imageHeight>canvasHeight){
			double dheight = imageHeight;
			double ratio = canvasHeight/dheight;
			int newWidth = (int)(ratio*imageWidth);
			image = resizeImage(image, newWidth, canvasHeight);
		}
		else if(imageWidth>imageHeight && imageWidth>canvasWidth){
			double dwidth = imageWidth;
			double ratio = canvasWidth/dwidth;
			int newHeight = (int)(ratio*imageHeight);
			image = resizeImage(image, canvasWidth, newHeight);

		}
    }
	
	private BufferedImage resizeImage(Image image, int width, int height) {
	    // TYPE_INT_RGB has no alpha channel, and the Src composite copies source pixels over the
	    // destination unchanged.
	    BufferedImage bufferedImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	    Graphics2D graphics2D = bufferedImage.createGraphics();
	    graphics2D.setComposite(AlphaComposite.Src);

	    graphics2D.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
	    graphics2D.setRenderingHint(RenderingHints.KEY_RENDERING,RenderingHints.VALUE_RENDER_QUALITY);
	    graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);

	    graphics2D.drawImage(image, 0, 0, width, height, null);
	    graphics2D.dispose();

	    return bufferedImage;
	}
}
