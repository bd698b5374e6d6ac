/*
 * Builds the enlarged-image editor: a four-row menu on top with the title and three action
 * buttons, and below it the image in a scroll pane beside its red-channel histogram. The
 * constructor wraps the image in a BigImageComponent, whose counts and pixel total feed a
 * HistogramComponent 650 pixels tall. Callers wire the buttons through the addListener methods and
 * can swap the displayed picture with changeImage. getBigImageComponent and getHistogramComponent
 * still return the ones made at construction.
 */
package Views;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;

public class FullScaleImageWindow extends JFrame{
	
	JPanel mainMenuPanel;
	JPanel upperMenuPanel;
	JPanel centerMenuPanel;
	JPanel lowerMenuPanel;
	JPanel lowestMenuPanel;
	JPanel mainImagePanel;
	JSlider brightnessSlider;
	JLabel titleLabel;
	JButton strechImageButton;
	JButton imageBrightnessWindowButton;
	JButton saveImageButton;
	
	BigImageComponent bigImage;
	ImageIcon icon;
	JScrollPane scrollPane;
	HistogramComponent histogramComponent;
	GridLayout imagesLayout;
	
	public FullScaleImageWindow(BufferedImage image){
		super();
		setTitle("Obraz powiekszony");
		setSize(new Dimension(1600, 850));
		setLocationRelativeTo(null);
		
		// One row per menu panel, so the title and the three buttons stack vertically in rows of
		// equal height.
		mainMenuPanel = new JPanel(new GridLayout(4,1));
		upperMenuPanel = new JPanel();
		centerMenuPanel = new JPanel();
		lowerMenuPanel = new JPanel();
		lowestMenuPanel = new JPanel();
		titleLabel = new JLabel("Edycja obrazu");
		strechImageButton = new JButton("Rozciągnij poziomy szarości");
		imageBrightnessWindowButton = new JButton("Dostosuj poziom jasności");
		saveImageButton = new JButton("Zapisz obraz");
		mainImagePanel = new JPanel();
		imagesLayout = new GridLayout(1,2);
		mainImagePanel.setLayout(imagesLayout);
		
		// bigImage itself is never added to the window; it only supplies the image shown through
		// the ImageIcon and the histogram data.
		bigImage = new BigImageComponent(image);
		bigImage.setSize(650, 450);
		histogramComponent = new HistogramComponent(650, bigImage.getImageSize(), bigImage.getValues());
		
		upperMenuPanel.add(titleLabel);
		centerMenuPanel.add(imageBrightnessWindowButton);
		lowerMenuPanel.add(strechImageButton);
		lowestMenuPanel.add(saveImageButton);
		
		mainMenuPanel.add(upperMenuPanel);
		mainMenuPanel.add(centerMenuPanel);
		mainMenuPanel.add(lowerMenuPanel);
		mainMenuPanel.add(lowestMenuPanel);
		
		icon = new ImageIcon(bigImage.getImage());
		scrollPane = new JScrollPane(new JLabel(icon));
		// The scroll pane must be added first so it takes the left cell of the 1x2 grid and the
		// histogram takes the right one.
		mainImagePanel.add(scrollPane);
		
		mainImagePanel.add(histogramComponent);
		
		add(mainMenuPanel, BorderLayout.NORTH);
		add(mainImagePanel, BorderLayout.CENTER);
	}
	
	public void addListenerImageBrightnessWindow(ActionListener actionListener){
		imageBrightnessWindowButton.addActionListener(actionListener);
	}
	
	public void addListenerStretchImage(ActionListener actionListener){
		strechImageButton.addActionListener(actionListener);
	}
	
	public void addListenerSaveImage(ActionListener actionListener){
		saveImageButton.addActionListener(actionListener);
	}
	
	/**
	 * Replaces the scroll pane in mainImagePanel with one showing the new image. bigImage and
	 * histogramComponent are not changed here.
	 */
	public void changeImage(BigImageComponent newImageComponent){
		mainImagePanel.remove(scrollPane);
		icon = new ImageIcon(newImageComponent.getImage());
		scrollPane = new JScrollPane(new JLabel(icon));
		// Index 0 puts the new scroll pane back in the left cell, ahead of the histogram.
		mainImagePanel.add(scrollPane, 0);
		mainImagePanel.revalidate();
	}
	
	public void shutdown(){
		dispose();
	}
	
	public BigImageComponent getBigImageComponent(){
		return bigImage;
	}
	
	public HistogramComponent getHistogramComponent(){
		return histogramComponent;
	}

}
