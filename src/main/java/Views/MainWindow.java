/*
 * Builds the program's main frame: a menu bar, two stacked panels of image thumbnails and a bottom
 * button, all created and laid out once in the constructor. The window does no work of its own.
 * Another object attaches ActionListeners through the addListener methods and reaches the two
 * thumbnail lists through the getters to fill or read them. The upper list holds the compared
 * images and the lower one holds the reference images. The constructor does not make the frame
 * visible or set a close operation, so both are left to whoever creates it.
 */
package Views;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

//This is a main window class representing program front end.
public class MainWindow extends JFrame {

    //menu
    private JMenuBar bar;
    private JMenu file;
    private JMenuItem openExaminedImageItem;
    private JMenuItem openExaminedSeriesItem;
    private JMenuItem openReferenceImageItem;
    private JMenuItem openReferenceSeriesItem;
    private JMenuItem expandExamineImageItem;
    private JMenuItem exitItem;
    private JMenu examine;
    private JMenuItem amountExamineItem;
    /**
     * A JMenu rather than a JMenuItem, so it opens a nested submenu holding the three difference
     * modes and has no listener method of its own.
     */
    private JMenu imageExamineItem;
    private JMenuItem imageExamineAbsoluteItem;
    private JMenuItem imageExamineOrgToRefItem;
    private JMenuItem imageExamineRefToOrgItem;
    private JMenuItem tableExamineItem;
    private JMenuItem examinationResultsItem;
    private JMenu help;
    private JMenuItem manualItem;
    private JMenuItem aboutItem;

    //image viewer panel
    private JPanel imagePanel;
    /**
     * Two rows and one column, so the upper and lower panels always share the height equally,
     * whatever their contents.
     */
    private GridLayout imageLayout;
    private JPanel upperPanel;
    private JPanel lowerPanel;
    //scroll panes
    private JLabel comparedLabel;
    private JLabel referenceLabel;
    private JScrollPane scrollPaneOne;
    private JScrollPane scrollPaneTwo;
    /**
     * Thumbnails of the compared images, shown in the upper panel and returned by getListOne.
     */
    private ImageList list1;
    /**
     * Thumbnails of the reference images, shown in the lower panel and returned by getListTwo.
     */
    private ImageList list2;

    //bottom panel
    private JPanel bottomPanel;
    private JButton expandImageButton;

    /**
     * Every component is created and placed here, so every field is non-null once construction
     * ends; the listener methods rely on that.
     */
    public MainWindow() {
        setTitle("Praca Inżynierska");
        setSize(new Dimension(800, 800));
        //menu
        bar = new JMenuBar();
        file = new JMenu("Plik");
        openExaminedImageItem = new JMenuItem("Otwórz Obraz porównywany");
        openExaminedSeriesItem = new JMenuItem("Otwórz Serię porównywaną");
        openReferenceImageItem = new JMenuItem("Otwórz Obraz wzorcowy");
        openReferenceSeriesItem = new JMenuItem("Otwórz Serię wzorcową");
        expandExamineImageItem = new JMenuItem("Powiększ obraz różnicowy");
        exitItem = new JMenuItem("Zakończ");
        examine = new JMenu("Zbadaj");
        amountExamineItem = new JMenuItem("Porównaj ilościowo");
        imageExamineItem = new JMenu("Porównaj obrazowo");
        imageExamineAbsoluteItem = new JMenuItem("Różnica z wartością bezwględną");
        imageExamineOrgToRefItem = new JMenuItem("Różnica (rezultat - wzorcowy)");
        imageExamineRefToOrgItem = new JMenuItem("Różnica (wzorcowy - rezultat)");
        tableExamineItem = new JMenuItem("Porównaj z tablicą błędów");
        examinationResultsItem = new JMenuItem("Zapisz wyniki do pliku");
        help = new JMenu("Pomoc");
        manualItem = new JMenuItem("Instrukcja");
        aboutItem = new JMenuItem("O Programie");

        // The order of the add calls is the order shown in the menu; the separators split it into
        // open-compared, open-reference and other actions.
        file.add(openExaminedImageItem);
        file.add(openExaminedSeriesItem);
        file.addSeparator();
        file.add(openReferenceImageItem);
        file.add(openReferenceSeriesItem);
        file.addSeparator();
        file.add(expandExamineImageItem);
        file.add(exitItem);

        examine.add(amountExamineItem);
        examine.add(imageExamineItem);
        // The three difference items are added to the submenu, not to the examine menu directly.
        imageExamineItem.add(imageExamineAbsoluteItem);
        imageExamineItem.add(imageExamineOrgToRefItem);
        imageExamineItem.add(imageExamineRefToOrgItem);
        examine.add(tableExamineItem);
        examine.add(examinationResultsItem);

        help.add(manualItem);
        help.add(aboutItem);

        bar.add(file);
        bar.add(examine);
        bar.add(help);

        //imagePanel
        imagePanel = new JPanel();
        imageLayout = new GridLayout(2, 1);
        upperPanel = new JPanel();
        lowerPanel = new JPanel();
        comparedLabel = new JLabel("Obrazy porównywane");
        referenceLabel = new JLabel("Obrazy wzorcowe");
        list1 = new ImageList();
        list2 = new ImageList();
        // Each list sits in a scroll pane because ImageList wraps thumbnails horizontally with a
        // visible row count of 0, so a long series grows beyond the panel and has to scroll.
        scrollPaneOne = new JScrollPane(list1);
        scrollPaneTwo = new JScrollPane(list2);

        imagePanel.setLayout(imageLayout);
        // PAGE_AXIS stacks the children top to bottom: a 5-pixel spacer, the label, another
        // spacer, then the scrolling list.
        upperPanel.setLayout(new BoxLayout(upperPanel, BoxLayout.PAGE_AXIS));
        upperPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        upperPanel.add(comparedLabel);
        upperPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        upperPanel.add(scrollPaneOne);
        // The empty 10-pixel border keeps the two halves from touching each other and the frame
        // edge.
        upperPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        lowerPanel.setLayout(new BoxLayout(lowerPanel, BoxLayout.PAGE_AXIS));
        lowerPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        lowerPanel.add(referenceLabel);
        lowerPanel.add(Box.createRigidArea(new Dimension(0, 5)));
        lowerPanel.add(scrollPaneTwo);
        lowerPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        imagePanel.add(upperPanel);
        imagePanel.add(lowerPanel);

        //bottomPanel
        bottomPanel = new JPanel();
        expandImageButton = new JButton("Powiększ zaznaczony obraz");

        bottomPanel.add(expandImageButton);

        // The bar is added to the north region of the content pane like an ordinary component, not
        // installed with setJMenuBar, so it takes space from the same BorderLayout as the image
        // and bottom panels.
        add(bar, BorderLayout.NORTH);
        add(imagePanel, BorderLayout.CENTER);
        add(bottomPanel, BorderLayout.SOUTH);
    }

    //listeners for menu items
    public void addListenerOpenExaminedImageItem(ActionListener listenerForOpenExaminedImageItem) {
        openExaminedImageItem.addActionListener(listenerForOpenExaminedImageItem);
    }

    public void addListenerOpenExaminedSeriesItem(ActionListener listenerForOpenExaminedSeriesItem) {
        openExaminedSeriesItem.addActionListener(listenerForOpenExaminedSeriesItem);
    }

    public void addListenerOpenReferenceImageItem(ActionListener listenerForOpenReferenceImageItem) {
        openReferenceImageItem.addActionListener(listenerForOpenReferenceImageItem);
    }

    public void addListenerOpenReferenceSeriesItem(ActionListener listenerForOpenReferenceSeriesItem) {
        openReferenceSeriesItem.addActionListener(listenerForOpenReferenceSeriesItem);
    }

    /**
     * This attaches to the menu item for enlarging a difference image, not to the bottom button;
     * that button is wired separately by addListenerExpandImage.
     */
    public void addListenerOpenExpandExamineImageItem(ActionListener listenerForOpenExpandExamineImageItem) {
        expandExamineImageItem.addActionListener(listenerForOpenExpandExamineImageItem);
    }

    public void addListenerExitItem(ActionListener listenerForExitItem) {
        exitItem.addActionListener(listenerForExitItem);
    }

    public void addListenerAmountExamineItem(ActionListener listenerForAmountExamineItem) {
        amountExamineItem.addActionListener(listenerForAmountExamineItem);
    }

    public void addListenerImageExamineAbsoluteItem(ActionListener listenerForImageExamineAbsoluteItem) {
        imageExamineAbsoluteItem.addActionListener(listenerForImageExamineAbsoluteItem);
    }

    public void addListenerImageExamineOrgToRefItem(ActionListener listenerForImageExamineOrgToRefItem) {
        imageExamineOrgToRefItem.addActionListener(listenerForImageExamineOrgToRefItem);
    }

    public void addListenerImageExamineRefToOrgItem(ActionListener listenerForImageExamineRefToOrgItem) {
        imageExamineRefToOrgItem.addActionListener(listenerForImageExamineRefToOrgItem);
    }

    public void addListenerTableExamineItem(ActionListener listenerForTableExamineItem) {
        tableExamineItem.addActionListener(listenerForTableExamineItem);
    }

    public void addListenerExaminationResultsItem(ActionListener listenerForExaminationResultsItem) {
        examinationResultsItem.addActionListener(listenerForExaminationResultsItem);
    }

    public void addListenerManualItem(ActionListener listenerForManualItem) {
        manualItem.addActionListener(listenerForManualItem);
    }

    public void addListenerAboutItem(ActionListener listenerForAboutItem) {
        aboutItem.addActionListener(listenerForAboutItem);
    }

    //getters for image panels
    public ImageList getListOne() {
        // Returns the field itself, so items a caller adds or clears through it appear directly in
        // the displayed upper panel.
        return list1;
    }

    public ImageList getListTwo() {
        return list2;
    }

    //listener for expand image button
    public void addListenerExpandImage(ActionListener listenerForExpandImage) {
        // The button carries no knowledge of which list is selected; the listener has to query the
        // lists itself.
        expandImageButton.addActionListener(listenerForExpandImage);
    }
}
