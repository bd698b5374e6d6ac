/*
 * Shows a fixed, read-only user manual in a scrollable text area with an Ok button underneath. The
 * text describes each menu entry and the bottom button of the main window. Closing is left to
 * whatever listener is registered for the button.
 */
package Views;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ManualWindow extends JFrame {

    JTextArea text;
    JScrollPane scrollPane;
    JButton closeButton;

    public ManualWindow() {
        setTitle("Instrukcja");
        // 580 pixels is narrower than the longest manual lines, so those lines can only be seen by
        // scrolling horizontally.
        setSize(580, 400);

        // Line breaks are written into the text with \n, and the area has no line wrapping turned
        // on, so each long line stays one row and the scroll pane shows a horizontal bar when
        // needed.
        text = new JTextArea("INSTRUKCJA UŻYTKOWNIKA\n\n" +
                "Otwórz Obraz porównywany - Ten przycisk pozwala otworzyć jeden obraz przygotowany przez\n" +
                "studenta. Obraz pojawi się w górnym panelu aplikacji.\n\n" +
                "Otwórz Serię porównywaną - Ten przycisk pozwala otworzyć wiele obrazów przygotowanych przez\n" +
                "studenta. Obrazy pojawią się w górnym panelu aplikacji.\n\n" +
                "Otwórz Obraz wzorcowy - Ten przycisk pozwala otworzyć jeden obraz będący wzorcem dla\n" +
                "operacji porównania. Obraz pojawi się w dolnym panelu aplikacji.\n\n" +
                "Otwórz Serię wzorcową - Ten przycisk pozwala otworzyć wiele obrazów będących wzorcem dla\n" +
                "operacji porównania. Obrazy pojawią się w dolnym panelu aplikacji.\n\n" +
                "Powiększ obraz różnicowy - Po kliknięciu tego przycisku będziemy mogli wybrać obraz\n" +
                "z dysku i obejrzeć go w pełnej wielkości. Domyślnie ta operacja ma służyć do powiększania\n" +
                "obrazów różnicowych.\n\n" +
                "Zakończ - Ten przycisk zamyka aplikację.\n\n" +
                "Porównaj ilościowo - Naciśnięcie tego przycisku spowoduje rozpoczęcie procedury porównania\n" +
                "ilościowego i wyświetlenie wyników w nowym oknie. Ze względu na mechanizm porównania ważne\n" +
                "jest by kolejność obrazów porównywanych i wzorcowych była taka sama.\n\n" +
                "Porównaj obrazowo - Naciśnięcie tego przycisku umożliwi nam wybór sposobu porównania\n" +
                "obrazów. Rezultatem porównania będzie nowy obraz zapisany w katalogu \"Obrazy różnicowe\".\n\n" +
                "Porównaj z Tablicą błędów - Naciśnięcie tego przycisku spowoduje rozpoczęcie procedury \n" +
                "porównania z tablicą błędów. Jest ona wykorzystywana do porównywania obrazów binarnych.\n" +
                "Wynik wyświetli się w nowym oknie.\n\n" +
                "Zapisz wyniki do pliku - Naciśnięcie tego przycisku spowoduje zapisanie wyników porównań\n" +
                "do pliku nazwanego imieniem, nazwiskiem i numerem indeksu podanym w momencie \n" +
                "uruchomienia aplikacji.\n\n" +
                "Powiększ zaznaczony obraz - Operacja ta pozwala nam powiększyć zaznaczony obraz z jednego\n" +
                "z paneli. Obraz zostanie wyświetlony razem z histogramem. Będzie można przeprowadzić na nim\n" +
                "także operację zmiany jasności i rozciągnięcia poziomów szarości wpływające na jego czytelność.");
        // Read-only so the manual cannot be changed, though text can still be selected and copied.
        text.setEditable(false);
        scrollPane = new JScrollPane(text);
        scrollPane.setSize(new Dimension(250, 100));

        // The button does nothing by itself; a listener added through addListenerCloseButton must
        // hide or dispose the frame.
        closeButton = new JButton("Ok");

        add(scrollPane, BorderLayout.CENTER);
        add(closeButton, BorderLayout.SOUTH);
    }

    /**
     * Adds a listener and does not replace earlier ones, so each registered listener runs on every
     * click.
     */
    public void addListenerCloseButton(ActionListener listenerForCloseButton) {
        closeButton.addActionListener(listenerForCloseButton);
    }
}
