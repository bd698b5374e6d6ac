/*
 * Embeds a file chooser in an always-on-top window and hides the chooser's own buttons, leaving a
 * single open button. Callers attach the open action, then read the selection from getChooserFile
 * or getChooserSeries.
 */
package Views;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.filechooser.FileNameExtensionFilter;

public class ExpandImageWindow extends JFrame{
	
	private JFileChooser chooser;
	private FileNameExtensionFilter filter1;
	private FileNameExtensionFilter filter2;
	private JButton imageOpen;
	private JPanel panel;
	
	public ExpandImageWindow(){
		super();
		setTitle("Otwórz obraz różnicowy");
		setSize(400, 300);
		setAlwaysOnTop(true);
		chooser = new JFileChooser(".");
		filter1 = new FileNameExtensionFilter("JPEG file", "jpg");
		filter2 = new FileNameExtensionFilter("PNG file", "png");
		// setFileFilter adds each filter to the choosable list and makes it the current one, so
		// after both calls PNG is the active filter and JPEG can still be selected.
		chooser.setFileFilter(filter1);
		chooser.setFileFilter(filter2);
		chooser.setControlButtonsAreShown(false);
		imageOpen = new JButton("Powiększ Obraz różnicowy");
		panel = new JPanel();
		panel.add(imageOpen);
		
		add(chooser, BorderLayout.CENTER);
		add(panel, BorderLayout.SOUTH);
		chooser.setMultiSelectionEnabled(true);
	}
	
	public void addListenerForImageOpen(ActionListener actionListener){
		imageOpen.addActionListener(actionListener);
	}
	
	public File getChooserFile(){
		return chooser.getSelectedFile();
	}
	
	public File[] getChooserSeries(){
		return chooser.getSelectedFiles();
	}
}
