package Controllers;

import Models.MainModel;

import Views.AboutWindow;
import Views.AmountResultPanel;
import Views.AmountResultsWindow;
import Views.BrightnessAdjustWindow;
import Views.ErrorTablePanel;
import Views.ErrorTablesWindow;
import Views.ExpandImageWindow;
import Views.FullScaleImageWindow;
import Views.ImageList;
import Views.MainWindow;
import Views.ManualWindow;
import Views.OpenImageWindow;
import Views.SaveAsWindow;
import Views.StudentNameWindow;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;

// Controller dla głównego okna aplikacji.
// W Konstruktorze przyjmuje instancję okna i przypina do niego wszystkie listenery
public class MainController
{
    // KOMPONENTY WIDOKÓW
    
    private MainWindow mainView;
    private StudentNameWindow studentNameWindow;
    private OpenImageWindow openImageWindow;
    private ExpandImageWindow expandImageWindow;
    private AmountResultsWindow amountResultsWindow;
    private ErrorTablesWindow errorTablesWindow;
    private ManualWindow manualWindow;
    private AboutWindow aboutWindow;
    private BrightnessAdjustWindow brightnessAdjustWindow;
    /**
     * This is null until an image is first opened in full scale, and it is replaced after each
     * stretch or brightness change.
     */
    private FullScaleImageWindow fullScaleImageWindow;
    private SaveAsWindow saveWindow;
    
    // Komponenty modelu aplikacji
    private MainModel mainModel;
    
    // Wartości modelu
    private int mode;  // rodzaj listy, do którego aktualnie dodawane są pliki
    private int imageIndex1;  // indeks obrazu zdefiniowanego przez użytkownika (0)
    private int imageIndex2;  // indeks obrazu wzorcowego (1)
    /**
     * This is the last left-list index opened in full scale, compared with the current selection
     * to detect a change.
     */
    private int changedIndex1;  // indeks obrazu do wybranego po naciśnięciu przycisku powiększenia obrazu (0)
    /**
     * This is the last right-list index opened in full scale, used the same way as changedIndex1.
     */
    private int changedIndex2;  // indeks obrazu do wybranego po naciśnięciu przycisku powiększenia obrazu (1)
    
    int canvasHeight;  // zmienne pomocnicze
    /**
     * This holds the chooser's selection only for a single handler call and is reset to null
     * afterwards.
     */
    private File[] fileList;  // tablica ścieżek do plików przekazywanych do otwierania
    private ArrayList<BufferedImage> userImages;  // tablica obrazów z pierwszej listy
    private ArrayList<BufferedImage> referenceImages;  // tablica obrazów z drugiej listy
    /**
     * This is shared by the open handlers and holds the last image that was read.
     */
    BufferedImage tempImage;  // obraz, który jest dodawany do wybranej listy/rozszerzany
    
    // ZMIENNE ZWIĄZANE Z KREATOREM PDF
    
    private String studentName;  // nazwa studenta
    private String[] resultAmountName;  // tablica nazw elementów do zestawienia wielkości ilorazów
    private String[] resultBinaryName;  // tablica nazw elementów do zestawienia tablic pomyłek
    /**
     * This holds the copy of the ratio values that is written into totalAmountResult.
     */
    private double[] examinationResult;  // tablica pomocnicza do przechowywania wartości ilorazów
    /**
     * This is filled by the ratio examination and read by the PDF report, with row i matching
     * resultAmountName[i].
     */
    private double[][] totalAmountResult;  // tablica przechowywująca wyniki wielkości ilorazów
    /**
     * This is filled by the error-table examination and read by the PDF report, with row i
     * matching resultBinaryName[i].
     */
    private double[][] totalBinaryResult;  // tablica przechowywująca wyniki tablic pomyłek
    private int resultBinarySize;  // rozmiar tablicy zestawień tablic pomyłek
    private int resultAmountSize;  // rozmiar tablicy zestawień ilorazów
    
    // Konstruktor kontrolera dla głównego okna aplikacji.
    public MainController(MainModel mainModel, MainWindow mainView, StudentNameWindow studentNameWindow)
    {
        // Inicjalizacja okien aplikacji
        this.mainView = mainView;
        this.mainModel = mainModel;
        this.studentNameWindow = studentNameWindow;
        
        this.openImageWindow = new OpenImageWindow();
        this.expandImageWindow = new ExpandImageWindow();
        this.amountResultsWindow = new AmountResultsWindow();
        this.errorTablesWindow = new ErrorTablesWindow();
        this.manualWindow = new ManualWindow();
        this.aboutWindow = new AboutWindow();
        this.brightnessAdjustWindow = new BrightnessAdjustWindow();
        
        // The save window is created once and reused for every full-scale window. The full-scale
        // window itself is created later, on demand.
        this.saveWindow = new SaveAsWindow();
        
        // Przypisanie wartości
        this.mode = 0;
        // -1 means "no image selected", matching what getSelectedIndex returns for an empty
        // selection.
        this.imageIndex1 = -1;
        this.imageIndex2 = -1;
        // The changed indices start at -1 so that the first selection with both lists set counts
        // as a change.
        this.changedIndex1 = -1;
        this.changedIndex2 = -1;
        
        // These arrays run in parallel with the view lists: element i is the image for entry i of
        // the list on the same side.
        this.userImages = new ArrayList<>();
        this.referenceImages = new ArrayList<>();
        
        // Daj listenery
        this.studentNameWindow.addCloseListener(new ListenerForStudentNameClose());
        this.mainView.addListenerOpenExaminedImageItem(new ListenerForOpenExaminedImage());
        this.mainView.addListenerOpenExaminedSeriesItem(new ListenerForOpenExaminedSeries());
        this.mainView.addListenerOpenReferenceImageItem(new ListenerForOpenReferenceImage());
        this.mainView.addListenerOpenReferenceSeriesItem(new ListenerForOpenReferenceSeries());
        this.mainView.addListenerOpenExpandExamineImageItem(new ListenerForExpandDifferenceImageWindow());
        this.mainView.addListenerExitItem(new ListenerForExit());
        
        this.openImageWindow.addListenerForImageOpen(new ListenerForImageOpen());
        this.expandImageWindow.addListenerForImageOpen(new ListenerForExpandDifferenceImageAction());
        
        this.mainView.addListenerAmountExamineItem(new ListenerForAmountExamine());
        
        this.mainView.addListenerImageExamineAbsoluteItem(new ListenerForDifferenceAbsoluteExamine());
        this.mainView.addListenerImageExamineOrgToRefItem(new ListenerForDifferenceOrgToRefExamine());
        this.mainView.addListenerImageExamineRefToOrgItem(new ListenerForDifferenceRefToOrgExamine());
        this.mainView.addListenerTableExamineItem(new ListenerForErrorTableExamine());
        
        this.mainView.addListenerManualItem(new ListenerForManual());
        this.mainView.addListenerAboutItem(new ListenerForAbout());
        
        this.amountResultsWindow.addListenerCloseButton(new ListenerForAmountResultsWindowClose());
        this.errorTablesWindow.addListenerCloseButton(new ListenerForErrorTableClose());
        this.manualWindow.addListenerCloseButton(new ListenerForCloseManual());
        this.aboutWindow.addListenerCloseButton(new ListenerForCloseAbout());
        this.brightnessAdjustWindow.addListenerConfirmOperation(new ListenerForConfirmOperation());
        
        this.mainView.addListenerExaminationResultsItem(new ListenerForExaminationReport());
        
        this.mainView.addListenerExpandImage(new ListenerForExpandImage());
        
        this.saveWindow.addSaveAsListener(new ListenerForSaveAction());
    }
    
    // Listener przypisany do przycisku ustawiającego nazwę student
    class ListenerForStudentNameClose implements ActionListener
    {
        // Przy naciśnięciu przenosi nazwę studenta pobraną z okna podawania do atrybutu
        // i zamyka okno podawania
        @Override
        public void actionPerformed(ActionEvent event)
        {
            // The name is taken only when this window is closed through its listener, and the
            // report uses it later.
            studentName = studentNameWindow.getStudentName();
            studentNameWindow.setVisible(false);
        }
    }
    
    // Listener dla trypu otwierającego obraz do analizy
    class ListenerForOpenExaminedImage implements ActionListener
    {
        // Przy naciśnięciu otwiera okno otwierania obrazu i ustawia tryb na 1
        @Override
        public void actionPerformed(ActionEvent event)
        {
            openImageWindow.setVisible(true);
            // The mode only records which list the next confirmation in openImageWindow will fill.
            mode = 1;
        }
    }
    
    // Listener dla trybu otwierającego serię obrazów do analizy
    class ListenerForOpenExaminedSeries implements ActionListener
    {
        // Przy naciśnięciu otwiera okno otwierania obrazu i ustawia tryb na 2
        @Override
        public void actionPerformed(ActionEvent event)
        {
            openImageWindow.setVisible(true);
            mode = 2;
        }
    }
    
    // Listener dla trybu otwierającego obraz do porównania
    class ListenerForOpenReferenceImage implements ActionListener
    {
        // Przy naciśnięciu otwiera okno otwierania obrazu i ustawia tryb na 3
        @Override
        public void actionPerformed(ActionEvent event)
        {
            openImageWindow.setVisible(true);
            mode = 3;
        }
    }
    
    // Listener dla trybu otwierającego serię obrazów do porównania
    class ListenerForOpenReferenceSeries implements ActionListener
    {
        // Przy naciśnięciu otwiera okno otwierania obrazu i ustawia tryb na 4
        @Override
        public void actionPerformed(ActionEvent event)
        {
            openImageWindow.setVisible(true);
            mode = 4;
        }
    }
    
    // Listener powodujący otwarcie wybranych przy użyciu okna wyboru plików
    class ListenerForImageOpen implements ActionListener
    {
        // Przy naciśnięciu wybiera pliki wybrane przez użytkownika z okna wyboru plików
        // oraz przekazuje odpowiednie z nich do odpowiednich list w zależności od wybranego trybu
        @Override
        public void actionPerformed(ActionEvent event)
        {
            // The chooser's selection is read once here and cleared at the end, so each
            // confirmation works only on the files picked for that opening.
            fileList = openImageWindow.getChooserSeries();

            // mode is set by the four menu listeners: 1 and 2 fill the left (user) list, 3 and 4
            // the right (reference) list. 1 and 3 take only the first chosen file, while 2 and 4
            // take all of them. Any other value, including the initial 0, adds nothing.
            if(mode == 1) // Otwieranie pliku do lewej listy
            {
                // Opening always replaces the list instead of appending to it. The view list and
                // the image array are cleared together so their indices stay aligned.
                if(mainView.getListOne().checkSize() > 0) // Wyczyszczenie listy, jeżeli zawiera już obrazy
                {
                    mainView.getListOne().clearList();
                    userImages.clear();
                }
                
                // dodanie obrazu do listy i tablicy obrazów
                try
                {
                    tempImage = ImageIO.read(fileList[0]);
                    userImages.add(tempImage);
                    mainView.getListOne().addImage(fileList[0]);
                } 
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            if(mode == 2) // Otwieranie kilku plików do lewej listy
            {
                if(mainView.getListOne().checkSize() > 0)  // Wyczyszczenie listy, jeżeli zawiera już obrazy
                {
                    mainView.getListOne().clearList();
                    userImages.clear();
                }
                
                // dodanie wszystkich obrazów do listy i tablicy obrazów
                for(int i = 0; i < fileList.length; i++)
                {
                    try
                    {
                        tempImage = ImageIO.read(fileList[i]);
                        userImages.add(tempImage);
                        mainView.getListOne().addImage(fileList[i]);
                    } 
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            
            if(mode == 3) // Otwieranie pliku do prawej listy
            {
                if(mainView.getListTwo().checkSize() > 0)  // Wyczyszczenie listy, jeżeli zawiera już obrazy
                {
                    mainView.getListTwo().clearList();
                    referenceImages.clear();
                }
                
                // dodanie obrazu do listy i tablicy obrazów
                try
                {
                    tempImage = ImageIO.read(fileList[0]);
                    referenceImages.add(tempImage);
                    mainView.getListTwo().addImage(fileList[0]);
                    // This prints the first name in the reference list to standard output.
                    System.out.println(mainView.getListTwo().getElementName(0));
                } 
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            
            if(mode == 4) // Otwieranie kilku plików do prawej listy
            {
                if(mainView.getListTwo().checkSize() > 0)  // Wyczyszczenie listy, jeżeli zawiera już obrazy
                {
                    mainView.getListTwo().clearList();
                    referenceImages.clear();
                }
                
                // dodanie wszystkich obrazów do listy i tablicy obrazów
                for(int i = 0; i < fileList.length; i++)
                {
                    try
                    {
                        tempImage = ImageIO.read(fileList[i]);
                        referenceImages.add(tempImage);
                        mainView.getListTwo().addImage(fileList[i]);
                    } 
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
            
            // Przywrócić tablicę ścieżek do nulla
            fileList = null;
            // Ukryć okno wyboru plików
            openImageWindow.setVisible(false);
        }
    }
    
    // Listener przypisany do przycisku otwierającego okienko powiększania obrazu
    class ListenerForExpandDifferenceImageWindow implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            expandImageWindow.setVisible(true);
        }
    }
    
    // Listener przypisany do przycisku otwierającego obraz z okna powiększania obrazów.
    class ListenerForExpandDifferenceImageAction implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            fileList = expandImageWindow.getChooserSeries();
            BufferedImage image;
            
            try
            {
                // Only the first chosen file is opened. fileList is cleared right after a
                // successful read.
                image = ImageIO.read(fileList[0]);
                fileList = null;
                
                // The image is loaded from a file rather than from the lists, so only the
                // left-side marker is updated to the current selection.
                changedIndex1 = imageIndex1;
                
                // Each full-scale window is a new instance, so its listeners must be attached
                // again every time one is created.
                fullScaleImageWindow = new FullScaleImageWindow(image);
                
                fullScaleImageWindow.addListenerImageBrightnessWindow(new ListenerForImageBrightnessWindow());
                fullScaleImageWindow.addListenerStretchImage(new ListenerForStretchImage());
                fullScaleImageWindow.addListenerSaveImage(new ListenerForSaveWindow());
                
                expandImageWindow.setVisible(false);
                fullScaleImageWindow.setVisible(true);
                
            } 
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    // Listener zamykający program
    class ListenerForExit implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            // Opcje zamknięcia programu wywołane za pomocą listenera
            mainModel.getOperationsModel().closeProgram();
        }
    }
    
    // Listener przypinany do przycisku porównującego wielkości ilorazów
    // Listener porównuje wybrane przez użytkownika elementy i umieszcza je w okienku podsumowującym
    // oraz w tablicy dla dalszej analizy. Jeżeli ilość wybranych obrazów jest nierówna lub nie ma obrazów
    // zostanie zwrócony komunikat błędu
    class ListenerForAmountExamine implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            // Zmienne pomocnicze
            ImageList listOne = mainView.getListOne();
            ImageList listTwo = mainView.getListTwo();
            
            if(listOne.checkSize() == 0 || listTwo.checkSize() == 0)
            {
                JOptionPane.showMessageDialog(mainView, "Nie wybrano obrazów.", "Okienko błędu", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                if(listOne.checkSize() == listTwo.checkSize())
                {
                    amountResultsWindow.setPanels(listOne.checkSize()); // zeskalowanie wyświetlających paneli w okienku podsumowywującym w zależności od ilości wybranych plików
                    
                    AmountResultPanel[] panelList = amountResultsWindow.getPanels();  // przypisanie do zmiennej pomocniczej
                    
                    // The report's loops are bounded by this size, which always equals the number
                    // of rows allocated on the next line.
                    resultAmountSize = listOne.checkSize();  // zapisanie rozmiaru wektora wyników
                    // One row per image pair and ten columns: 0-6 hold the seven values from
                    // amountCompareImages, 7-9 the Euclidean, Manhattan and Chebyshev metrics. For
                    // example, three pairs give a 3x10 array that the PDF report reads together
                    // with resultAmountSize.
                    totalAmountResult = new double[resultAmountSize][10];
                    resultAmountName = new String[resultAmountSize];
                    
                    // Pairs are matched by position, so userImages.get(i) and
                    // referenceImages.get(i) must be the images shown at row i of each list.
                    for(int i = 0; i < listOne.checkSize(); i++)
                    {
                        resultAmountName[i] = listOne.getElementName(i);
                        
                        System.out.println("nazwa elementu: " + resultAmountName[i]);
                        
                        // The comparison runs twice for each pair: result fills the panel fields,
                        // while examinationResult fills the row kept for the report.
                        double[] result = mainModel.getComparisonsModel().amountCompareImages(userImages.get(i), referenceImages.get(i));
                        examinationResult = mainModel.getComparisonsModel().amountCompareImages(userImages.get(i), referenceImages.get(i));
                        
                        panelList[i].setField1(result[0]);
                        panelList[i].setField2(result[1]);
                        panelList[i].setField3(result[2]);
                        panelList[i].setField4(result[3]);
                        panelList[i].setField5(result[4]);
                        panelList[i].setField6(result[5]);
                        panelList[i].setField7(result[6]);
                        
                        // Each metric is computed here for display and computed again below for
                        // the stored row.
                        panelList[i].setEuklidesField(mainModel.getOperationsModel().euklidesMetric(userImages.get(i), referenceImages.get(i)));
                        panelList[i].setManhattanField(mainModel.getOperationsModel().manhattanMetric(userImages.get(i), referenceImages.get(i)));
                        panelList[i].setCzebyszewField(mainModel.getOperationsModel().czebyszewMetric(userImages.get(i), referenceImages.get(i)));
                        
                        totalAmountResult[i][0] = examinationResult[0];
                        totalAmountResult[i][1] = examinationResult[1];
                        totalAmountResult[i][2] = examinationResult[2];
                        totalAmountResult[i][3] = examinationResult[3];
                        totalAmountResult[i][4] = examinationResult[4];
                        totalAmountResult[i][5] = examinationResult[5];
                        totalAmountResult[i][6] = examinationResult[6];
                        
                        totalAmountResult[i][7] = mainModel.getOperationsModel().euklidesMetric(userImages.get(i), referenceImages.get(i));
                        totalAmountResult[i][8] = mainModel.getOperationsModel().manhattanMetric(userImages.get(i), referenceImages.get(i));
                        totalAmountResult[i][9] = mainModel.getOperationsModel().czebyszewMetric(userImages.get(i), referenceImages.get(i));
                    }

                    amountResultsWindow.setVisible(true);
                }
                else
                {
                    JOptionPane.showMessageDialog(mainView, "Różna ilość obrazów w tablicach", "Okienko błędu", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }
    
    // Listener przypinany do pozycji menu rysowania różnicy bezwzględnej
    // Rysuje różnicę bezwględna elementów dla elementów wybranych przez użytkownika
    class ListenerForDifferenceAbsoluteExamine implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            // zmienne pomocnicze
            ImageList listOne = mainView.getListOne();
            ImageList listTwo = mainView.getListTwo();
            
            if(listOne.checkSize() == 0 || listTwo.checkSize() == 0)  // jeżeli listy są puste zwróć komunikat błędu
            {
                JOptionPane.showMessageDialog(mainView, "Nie wybrano obrazów.", "Okienko błędu", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                if(listOne.checkSize() == listTwo.checkSize())  // jeżeli listy są tego samego rozmiaru porównuje obrazy parami
                {
                    // The output directories are created before any file in them is written.
                    mainModel.getOperationsModel().createCatalogs();  // stwórz potrzebne katalogi
                    
                    for(int i = 0; i < listOne.checkSize(); i++)
                    {
                        // Output files are named by pair index only, so each run overwrites files
                        // with the same index from the previous run, for example file0.png.
                        File file = new File("ObrazyRoznicowe/Absolute/file" + i + ".png");
                        
                        mainModel.getComparisonsModel().absoluteCompareImages(userImages.get(i), referenceImages.get(i), file);
                    }
                    
                    JOptionPane.showMessageDialog(mainView, "Operacja zakończona.", "Okienko informacyjne", JOptionPane.INFORMATION_MESSAGE);
                }
                else  // zwróc komunikat o braku równej ilości elementów
                {
                    JOptionPane.showMessageDialog(mainView, "Różna ilość obrazów w tablicach", "Okienko błędu", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }
    
    // Listener przypinany do pozycji menu rysującej różnicę Origin to Reference
    // Listener dla obrazów wybranych przez użytkownika rysuje ich różnicę OriginToReference
    class ListenerForDifferenceOrgToRefExamine implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            ImageList listOne = mainView.getListOne();
            ImageList listTwo = mainView.getListTwo();
            
            if(listOne.checkSize() == 0 || listTwo.checkSize() == 0)
            {
                JOptionPane.showMessageDialog(mainView, "Nie wybrano obrazów.", "Okienko błędu", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                if(listOne.checkSize() == listTwo.checkSize())
                {
                    mainModel.getOperationsModel().createCatalogs();
                    
                    for(int i = 0; i < listOne.checkSize(); i++)
                    {
                        // This follows the same index-based naming as the absolute difference, in
                        // its own directory.
                        File file = new File("ObrazyRoznicowe/OriginalToReference/file" + i + ".png");
                        
                        mainModel.getComparisonsModel().orgToRefCompareImages(userImages.get(i), referenceImages.get(i), file);
                    }
                    
                    JOptionPane.showMessageDialog(mainView, "Operacja zakończona.", "Okienko informacyjne", JOptionPane.INFORMATION_MESSAGE);
                }
                else
                {
                    JOptionPane.showMessageDialog(mainView, "Różna ilość obrazów w tablicach", "Okienko błędu", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }
    
    // Listener przypinany do pozycji menu rysującej róznicę Reference to Origin
    class ListenerForDifferenceRefToOrgExamine implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            ImageList listOne = mainView.getListOne();
            ImageList listTwo = mainView.getListTwo();
            
            if(listOne.checkSize() == 0 || listTwo.checkSize() == 0)
            {
                JOptionPane.showMessageDialog(mainView, "Nie wybrano obrazów.", "Okienko błędu", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                if(listOne.checkSize() == listTwo.checkSize())
                {
                    mainModel.getOperationsModel().createCatalogs();
                    
                    for(int i = 0; i < listOne.checkSize(); i++)
                    {
                        // This follows the same index-based naming as the absolute difference, in
                        // its own directory.
                        File file = new File("ObrazyRoznicowe/ReferenceToOriginal/file" + i + ".png");
                        
                        mainModel.getComparisonsModel().refToOrgCompareImages(userImages.get(i), referenceImages.get(i), file);
                    }
                    
                    JOptionPane.showMessageDialog(mainView, "Operacja zakończona.", "Okienko informacyjne", JOptionPane.INFORMATION_MESSAGE);
                }
                else
                {
                    JOptionPane.showMessageDialog(mainView, "Różna ilość obrazów w tablicach", "Okienko błędu", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }
    
    // Listener przypinany do pozycji komparującej tablice błędów
    // Listener umieszcza wyniki w tablicy wynikowej i w odpowiadających panelach
    // Listener zwraca komunikat błędu jeżeli wybrano nieodpowiednią ilość obrazów
    class ListenerForErrorTableExamine implements ActionListener
    {
        // Przy naciśnięciu porównuje wybrane obrazy parami i otwiera okienko tablic błędów z wynikami.
        // Jeżeli ilość wybranych elementów jest nierówna, zostanie zwrócony komunikat błędu 
        @Override
        public void actionPerformed(ActionEvent event)
        {
            ImageList listOne = mainView.getListOne();
            ImageList listTwo = mainView.getListTwo();
            
            if(listOne.checkSize() == 0 || listTwo.checkSize() == 0)
            {
                JOptionPane.showMessageDialog(mainView, "Nie wybrano obrazów.", "Okienko błędu", JOptionPane.ERROR_MESSAGE);
            }
            else
            {
                if(listOne.checkSize() == listTwo.checkSize())
                {
                    errorTablesWindow.setPanels(listOne.checkSize());
                    ErrorTablePanel[] panelList = errorTablesWindow.getPanels();
                    
                    // Kept in step with totalBinaryResult so that the report reads exactly
                    // resultBinarySize rows.
                    resultBinarySize = listOne.checkSize();
                    // One row per image pair with five columns, the five values returned by
                    // errorTableCompareImages, in the same order as the panel fields.
                    totalBinaryResult = new double[resultBinarySize][5];
                    resultBinaryName = new String[resultBinarySize];
                    
                    for(int i = 0; i < listOne.checkSize(); i++)
                    {
                        resultBinaryName[i] = listOne.getElementName(i);
                        
                        double[] result = mainModel.getComparisonsModel().errorTableCompareImages(userImages.get(i), referenceImages.get(i));
                        
                        panelList[i].setField1(result[0]);
                        panelList[i].setField2(result[1]);
                        panelList[i].setField3(result[2]);
                        panelList[i].setField4(result[3]);
                        panelList[i].setField5(result[4]);
                        
                        totalBinaryResult[i][0] = result[0];
                        totalBinaryResult[i][1] = result[1];
                        totalBinaryResult[i][2] = result[2];
                        totalBinaryResult[i][3] = result[3];
                        totalBinaryResult[i][4] = result[4];
                    }
                    
                    errorTablesWindow.setVisible(true);
                }
                else
                {
                    JOptionPane.showMessageDialog(mainView, "Różna ilość obrazów w tablicach", "Okienko błędu", JOptionPane.ERROR_MESSAGE);
                }
            }
        }
    }
    
    // Listener zamykający okienko zestawienia wyników ilorazów
    class ListenerForAmountResultsWindowClose implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            amountResultsWindow.setVisible(false);
        }
    }
    
    // Listener zamykający okienko zestawienia tablic pomyłek
    class ListenerForErrorTableClose implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            errorTablesWindow.setVisible(false);
        }
    }
    
    // Listener przypinany do przycisku w menu okna głównego
    // Listener powoduje powiększenie obrazu użytkownika i/lub wzorca na całe okno
    // jeżeli nie ma wybranych obrazów, wyświetlany jest komunikat błędu
    class ListenerForExpandImage implements ActionListener
    {
        // Przy naciśnięciu zwraca indeksy zaznaczonych obrazów z list.
        // Jeżeli któryś indeks jest różny niż -1 (oznacza zaznaczenie) to odpowiadający mu obraz
        // zostaje powiększony. Jeżeli żaden indeks nie jest różny od -1 zwracany jest komunikat błędu
        @Override
        public void actionPerformed(ActionEvent event)
        {
            // getSelectedIndex returns -1 when nothing is selected in that list, and every branch
            // below depends on that value.
            imageIndex1 = mainView.getListOne().getSelectedIndex();
            imageIndex2 = mainView.getListTwo().getSelectedIndex();
                     
            // Brak wybranych obrazow
            if(imageIndex1 == -1 && imageIndex2 == -1)
            {
            	JOptionPane.showMessageDialog(mainView, "Nie wybrano obrazów.", "Okienko błędu", JOptionPane.ERROR_MESSAGE);
            }
            
            // Tylko zaznaczy się obraz z lewej listy
            if(imageIndex1 != -1 && imageIndex2 == -1)
            {
            	// Only one image is selected, so that image is opened directly and its index is
            	// remembered for the comparison made when both lists have a selection.
            	fullScaleImageWindow = new FullScaleImageWindow(userImages.get(imageIndex1));
            	changedIndex1 = imageIndex1;
                
                
            	fullScaleImageWindow.addListenerImageBrightnessWindow(new ListenerForImageBrightnessWindow());
                fullScaleImageWindow.addListenerStretchImage(new ListenerForStretchImage());
                fullScaleImageWindow.addListenerSaveImage(new ListenerForSaveWindow());
            	
            	fullScaleImageWindow.setVisible(true);
            }
            
            // Tylko zaznaczony sie obraz z prawej listy
            if(imageIndex1 == -1 && imageIndex2 != -1)
            {
            	fullScaleImageWindow = new FullScaleImageWindow(referenceImages.get(imageIndex2));
            	changedIndex2 = imageIndex2;
                
                fullScaleImageWindow.addListenerImageBrightnessWindow(new ListenerForImageBrightnessWindow());
                fullScaleImageWindow.addListenerStretchImage(new ListenerForStretchImage());
                fullScaleImageWindow.addListenerSaveImage(new ListenerForSaveWindow());
            	
            	fullScaleImageWindow.setVisible(true);
            }
            
            // Zaznaczety sa obrazki z obu list
            if(imageIndex1 != -1 && imageIndex2 != -1)
            {
            	// sprawdzenie czy nastapila zmiana obrazka roboczego
            	if(changedIndex1 != imageIndex1 && changedIndex2 == imageIndex2)
            	{
            		fullScaleImageWindow = new FullScaleImageWindow(userImages.get(imageIndex1));
            		changedIndex1 = imageIndex1;
                    
                    fullScaleImageWindow.addListenerImageBrightnessWindow(new ListenerForImageBrightnessWindow());
                    fullScaleImageWindow.addListenerStretchImage(new ListenerForStretchImage());
                    fullScaleImageWindow.addListenerSaveImage(new ListenerForSaveWindow());
                	
            		fullScaleImageWindow.setVisible(true);
            	}
            	
            	// sprawdzenie czy nastapila zmiana obrazka wzorca
            	if(changedIndex1 == imageIndex1 && changedIndex2 != imageIndex2)
            	{
            		fullScaleImageWindow = new FullScaleImageWindow(referenceImages.get(imageIndex2));
            		changedIndex2 = imageIndex2;
                    
                    fullScaleImageWindow.addListenerImageBrightnessWindow(new ListenerForImageBrightnessWindow());
                    fullScaleImageWindow.addListenerStretchImage(new ListenerForStretchImage());
                    fullScaleImageWindow.addListenerSaveImage(new ListenerForSaveWindow());
                	
            		fullScaleImageWindow.setVisible(true);
            	}
            	
            	// nastapila zmiana obu obrazow
            	if(changedIndex1 != imageIndex1 && changedIndex2 != imageIndex2)
            	{
            		fullScaleImageWindow = new FullScaleImageWindow(referenceImages.get(imageIndex2));
            		changedIndex2 = imageIndex2;
                    
                    fullScaleImageWindow.addListenerImageBrightnessWindow(new ListenerForImageBrightnessWindow());
                    fullScaleImageWindow.addListenerStretchImage(new ListenerForStretchImage());
                    fullScaleImageWindow.addListenerSaveImage(new ListenerForSaveWindow());
                	
            		fullScaleImageWindow.setVisible(true);
            	}
            	
            	else
            	{
            		changedIndex1 = imageIndex1;
            		changedIndex2 = imageIndex2;
            	}
            }
        }
    }
    
    // Listener uruchamiający pomoc
    class ListenerForManual implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            manualWindow.setVisible(true);
        }
    }
    
    // Listener zamykający pomoc
    class ListenerForCloseManual implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            manualWindow.setVisible(false);
        }
    }
    
    // Listener uruchamiający okno informacji o programie
    class ListenerForAbout implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            aboutWindow.setVisible(true);
        }
    }
    
    // Listener zamykający okno informacji o programie
    class ListenerForCloseAbout implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            aboutWindow.setVisible(false);
        }
    }
    
    // Listener tworzący raport PDF na podstawie danych wprowadzonych do programu
    class ListenerForExaminationReport implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            try
            {
                // This passes whatever the last examinations stored. Before any examination, or
                // before the name window is confirmed, these fields are still null or 0.
                mainModel.getPDFReportModel().CreateDocument(studentName, resultAmountName, resultBinaryName, totalAmountResult, totalBinaryResult, resultAmountSize, resultBinarySize);
                System.out.println("file created");
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    
    // Listener przypinany do przycisku korygowania jasności elementu.
    // Listener otwiera okno nastawy jasności
    class ListenerForImageBrightnessWindow implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            brightnessAdjustWindow.setVisible(true);
        }
    }

    // Listener przypinany do przycisku korygującego kontrast wybranego elementu
    // Listener koryguje kontrast wybranego obrazu.
    class ListenerForStretchImage implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            try 
            {
                // Stretching works on the image currently shown, which includes any earlier
                // brightness or stretch changes, not on the image stored in the lists.
                BufferedImage stretchedImage = mainModel.getStretchImageModel().stretching(fullScaleImageWindow.getBigImageComponent().getImage());
                
                // The old window is shut down before it is replaced, and the listeners are
                // attached to the new one because they do not carry over.
                fullScaleImageWindow.shutdown();
                fullScaleImageWindow = new FullScaleImageWindow(stretchedImage);
                fullScaleImageWindow.addListenerImageBrightnessWindow(new ListenerForImageBrightnessWindow());
                fullScaleImageWindow.addListenerStretchImage(new ListenerForStretchImage());
                fullScaleImageWindow.addListenerSaveImage(new ListenerForSaveWindow());
                fullScaleImageWindow.setVisible(true);
            } catch (IOException e) 
            {
                e.printStackTrace();
            }
        }
    }
    
    // Listener przypinany do przycisku potwierdzającego korygowanie jasności obrazu.
    // Listener dokonuje korekty jasności wyświetlanego obrazu o wartość ustawioną na suwaku.
    class ListenerForConfirmOperation implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            int value = brightnessAdjustWindow.getSliderValue();
            // The slider value is passed unchanged to changeLightInImage. The result replaces the
            // displayed image only, and userImages and referenceImages keep their originals.
            BufferedImage newBufImage = mainModel.getOperationsModel().changeLightInImage(fullScaleImageWindow.getBigImageComponent().getImage(), value);
            
            // The confirm listener is not attached again here because it belongs to the shared
            // brightnessAdjustWindow, not to the full-scale window.
            fullScaleImageWindow.shutdown();
            fullScaleImageWindow = new FullScaleImageWindow(newBufImage);
            fullScaleImageWindow.addListenerImageBrightnessWindow(new ListenerForImageBrightnessWindow());
            fullScaleImageWindow.addListenerStretchImage(new ListenerForStretchImage());
            fullScaleImageWindow.addListenerSaveImage(new ListenerForSaveWindow());
            fullScaleImageWindow.setVisible(true);
            
            brightnessAdjustWindow.setVisible(false);
        }
    }
    
    // Listener przypinany do przycisku zapisującego obraz.
    // listener uruchamia okienko, gdzie można wpisać nazwę zapisywanego obrazu
    class ListenerForSaveWindow implements ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            saveWindow.setVisible(true);
        }
    }
    
    // Listener przypisany do przycisku potwierdzające zapis pliku pod wybraną nazwą.
    // Listener zapisuje wyświetlany obraz pod wybraną nazwą i ukrywa okno zapisu
    class ListenerForSaveAction implements  ActionListener
    {
        @Override
        public void actionPerformed(ActionEvent event)
        {
            try
            {
                // The displayed image is saved, including brightness and stretch changes.
                // saveWindow.getName() supplies the target name.
                mainModel.getOperationsModel().saveAs(fullScaleImageWindow.getBigImageComponent().getImage(), saveWindow.getName());
            }
            catch(IOException e)
            {
                e.printStackTrace();
            }
            
            // The save window is hidden even when saving throws.
            saveWindow.setVisible(false);
        }
    }
    
}
