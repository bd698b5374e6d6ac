/*
 * Displays five read-only percentages for one numbered binary image: true positive, true negative,
 * false positive, false negative and non-binary pixels. The rows are built once in the
 * constructor, and each setter writes its value into the matching field as Double.toString text.
 */
package Views;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class ErrorTablePanel extends JPanel{
	
	JLabel titleLabel;
	JPanel labelPanel;
	JPanel resultsPanel;

	JLabel text1;
	JLabel text2;
	JLabel text3;
	JLabel text4;
	JLabel text5;
	
	JTextField field1;
	JTextField field2;
	JTextField field3;
	JTextField field4;
	JTextField field5;

	
	/**
	 * Five rows by two columns; each label is added just before its field, so the pairs share a
	 * row in the order field1 to field5.
	 */
	GridLayout errorPanelLayout = new GridLayout(5, 2);

	
	public ErrorTablePanel(int number){
		super();
		titleLabel = new JLabel("Obraz binarny " + number);
		labelPanel = new JPanel();
		labelPanel.add(titleLabel);
		add(labelPanel);
		
		resultsPanel = new JPanel();
		text1 = new JLabel("Piksele prawdziwie pozytywne(%): ");
		text2 = new JLabel("Piksele prawidziwie negatywne(%): ");
		text3 = new JLabel("Piksele fałszywie pozytywne(%): ");
		text4 = new JLabel("Piksele fałszywie negatywne(%): ");
		text5 = new JLabel("Piksele niebinarne(%): ");

		
		field1 = new JTextField();
		// Disabling blocks user edits, while setText from the setters still works.
		field1.setEnabled(false);
		field2 = new JTextField();
		field2.setEnabled(false);
		field3 = new JTextField();
		field3.setEnabled(false);
		field4 = new JTextField();
		field4.setEnabled(false);
		field5 = new JTextField();
		field5.setEnabled(false);

		
		resultsPanel.setLayout(errorPanelLayout);
		resultsPanel.add(text1);
		resultsPanel.add(field1);
		resultsPanel.add(text2);
		resultsPanel.add(field2);
		resultsPanel.add(text3);
		resultsPanel.add(field3);
		resultsPanel.add(text4);
		resultsPanel.add(field4);
		resultsPanel.add(text5);
		resultsPanel.add(field5);

		
		add(resultsPanel);
	}
	
	/**
	 * field1 is the true-positive row. For example, 87.5 is shown as "87.5", with no rounding and
	 * no percent sign added.
	 */
	public void setField1(double value){
		field1.setText(Double.toString(value));
	}
	public void setField2(double value){
		field2.setText(Double.toString(value));
	}
	public void setField3(double value){
		field3.setText(Double.toString(value));
	}
	public void setField4(double value){
		field4.setText(Double.toString(value));
	}
	public void setField5(double value){
		field5.setText(Double.toString(value));
	}
}
