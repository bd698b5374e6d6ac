/*
 * Wraps a JFileChooser, set to allow multiple selections and with its own buttons hidden, in an
 * always-on-top frame. A separate button below triggers the caller's listener, which then reads
 * the selection with the single-file or series getter.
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

//This is a class used to open a window for choosing images
public class OpenImageWindow extends JFrame {

    private JFileChooser chooser;
    private FileNameExtensionFilter filter1;
    private FileNameExtensionFilter filter2;
    private JButton imageOpen;
    private JPanel panel;


    public OpenImageWindow() {
        setTitle("Otwórz obraz");
        setSize(400, 300);
        setAlwaysOnTop(true);
        // The chooser starts in the process's working directory.
        chooser = new JFileChooser(".");
        filter1 = new FileNameExtensionFilter("JPEG file", "jpg");
        filter2 = new FileNameExtensionFilter("PNG file", "png");
        chooser.setFileFilter(filter1);
        // Called after the JPEG filter, so the PNG filter is the one active when the window opens.
        chooser.setFileFilter(filter2);
        // With its own approve and cancel buttons hidden, the chooser is read only when the
        // imageOpen listener calls a getter.
        chooser.setControlButtonsAreShown(false);

        imageOpen = new JButton("Otwórz Obraz");

        panel = new JPanel();
        panel.add(imageOpen);

        add(chooser, BorderLayout.CENTER);
        add(panel, BorderLayout.SOUTH);

        chooser.setMultiSelectionEnabled(true);
    }

    //addListener for Open image button
    public void addListenerForImageOpen(ActionListener listenerForOpenImages) {
        imageOpen.addActionListener(listenerForOpenImages);
    }

    //getters for single file
    public File getChooserFile() {
        // Returns a single file, which may be null if nothing is selected.
        return chooser.getSelectedFile();
    }

    //getter for series of files
    public File[] getChooserSeries() {
        // Returns all selected files.
        return chooser.getSelectedFiles();
    }
}
