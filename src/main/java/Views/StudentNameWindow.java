/*
 * Collects a student's first name, surname and index number in three text fields. It joins them
 * into one string that a listener registered on the save button can read. The fields are placed in
 * a single FlowLayout panel above the button.
 */
package Views;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

//Following class represents a window used to create a filename under which results will be saved.
public class StudentNameWindow extends JFrame {

    private JLabel nameDescription;
    private JTextField name;
    private JLabel surnameDescription;
    private JTextField surname;
    private JLabel indexDescription;
    private JTextField index;

    private JPanel panel;
    private JPanel closePanel;

    private JButton closeButton;

    public StudentNameWindow() {
        // The trailing spaces make each label wider, which changes where FlowLayout wraps the
        // labels and fields in the 700-pixel frame.
        nameDescription = new JLabel("Podaj imię ocenianego studenta (bez polskich znaków):                     ");
        name = new JTextField(20);
        surnameDescription = new JLabel("Podaj nazwisko ocenianego studenta (bez polskich znaków):           ");
        surname = new JTextField(20);
        indexDescription = new JLabel("Podaj numer indeksu ocenianego studenta (bez polskich znaków): ");
        index = new JTextField(20);

        panel = new JPanel();
        closePanel = new JPanel();

        closeButton = new JButton("Zapisz");

        panel.add(nameDescription);
        panel.add(name);
        panel.add(surnameDescription);
        panel.add(surname);
        panel.add(indexDescription);
        panel.add(index);

        closePanel.add(closeButton);

        add(panel, BorderLayout.CENTER);
        add(closePanel, BorderLayout.SOUTH);

        setSize(700, 150);
    }

    //getter for student name
    public String getStudentName() {
        // Joins the three raw field texts with single spaces and does not trim or check them; for
        // example A, B and 12 give "A B 12", and three empty fields give a string of two spaces.
        return name.getText() + " " + surname.getText() + " " + index.getText();
    }

    //listener for close button
    public void addCloseListener(ActionListener listenerForCloseButton) {
        // Only registers the listener; the window does not close or save anything on its own when
        // the button is pressed.
        closeButton.addActionListener(listenerForCloseButton);
    }
}
