/*
 * Displays one image's comparison results as read-only text: seven rows give counts of pixels by
 * grey-shade difference band, and three rows give Euclidean, Chebyshev and Manhattan metric
 * values. The constructor builds the title, the band grid and the metric grid in that order.
 * Callers then fill each value through its own setter, which formats the double with
 * Double.toString.
 */
package Views;

import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class AmountResultPanel extends JPanel{
	
	JLabel titleLabel;
	JPanel labelPanel;
	JPanel resultsPanel;
	JPanel metricsPanel;
	JLabel text1;
	JLabel text2;
	JLabel text3;
	JLabel text4;
	JLabel text5;
	JLabel text6;
	JLabel text7;
	
	JTextField field1;
	JTextField field2;
	JTextField field3;
	JTextField field4;
	JTextField field5;
	JTextField field6;
	JTextField field7;
	
	JLabel euklidesLabel;
	JLabel czebyszewLabel;
	JLabel manhattanLabel;
	
	JTextField euklidesField;
	JTextField czebyszewField;
	JTextField manhattanField;
	
	/**
	 * GridLayout fills row by row, so adding each label directly before its field keeps the two
	 * paired in one row; the seven rows match the seven bands.
	 */
	GridLayout differenceLayout = new GridLayout(7, 2);
	GridLayout metricsLayout = new GridLayout(3, 2);
	
	/**
	 * number only sets the title. The panel keeps the default FlowLayout of JPanel, so the title,
	 * band grid and metric grid sit side by side and wrap when the window is narrow.
	 */
	public AmountResultPanel(int number){
		super();
		titleLabel = new JLabel("Obraz " + number);
		labelPanel = new JPanel();
		labelPanel.add(titleLabel);
		add(labelPanel);
		
		resultsPanel = new JPanel();
		text1 = new JLabel("Piksele w tym samym odcieniu szarości: ");
		text2 = new JLabel("Piksele z różnicą w odcieniu poniżej 10%: ");
		text3 = new JLabel("Piksele z różnicą w odcieniu w przedziale 10-20%: ");
		text4 = new JLabel("Piksele z różnicą w odcieniu w przedziale 20-30%: ");
		text5 = new JLabel("Piksele z różnicą w odcieniu w przedziale 30-40%: ");
		text6 = new JLabel("Piksele z różnicą w odcieniu w przedziale 40-50%: ");
		text7 = new JLabel("Piksele z różnicą w odcieniu powyżej 50%: ");
		
		field1 = new JTextField();
		// Disabled fields cannot be edited by the user but still accept setText, so they act as
		// output-only boxes.
		field1.setEnabled(false);
		field2 = new JTextField();
		field2.setEnabled(false);
		field3 = new JTextField();
		field3.setEnabled(false);
		field4 = new JTextField();
		field4.setEnabled(false);
		field5 = new JTextField();
		field5.setEnabled(false);
		field6 = new JTextField();
		field6.setEnabled(false);
		field7 = new JTextField();
		field7.setEnabled(false);
		
		// The order of adds matters: in label order the rows run from identical shade, through
		// under 10% and the 10% steps up to 40-50%, to over 50%.
		resultsPanel.setLayout(differenceLayout);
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
		resultsPanel.add(text6);
		resultsPanel.add(field6);
		resultsPanel.add(text7);
		resultsPanel.add(field7);
		
		add(resultsPanel);
		
		metricsPanel = new JPanel();
		euklidesLabel = new JLabel("Metryka Euklidesa: ");
		czebyszewLabel = new JLabel("Metryka Czebyszewa: ");
		manhattanLabel = new JLabel("Metryka Manhattan: ");
		
		euklidesField = new JTextField();
		euklidesField.setEnabled(false);
		czebyszewField = new JTextField();
		czebyszewField.setEnabled(false);
		manhattanField = new JTextField();
		manhattanField.setEnabled(false);
		
		metricsPanel.setLayout(metricsLayout);
		metricsPanel.add(euklidesLabel);
		metricsPanel.add(euklidesField);
		metricsPanel.add(czebyszewLabel);
		metricsPanel.add(czebyszewField);
		metricsPanel.add(manhattanLabel);
		metricsPanel.add(manhattanField);
		
		add(metricsPanel);
	}
	
	/**
	 * Double.toString writes very small or very large values in scientific form, so 0.0001 becomes
	 * "1.0E-4" while 12.5 stays "12.5"; no rounding is applied.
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
	public void setField6(double value){
		field6.setText(Double.toString(value));
	}
	public void setField7(double value){
		field7.setText(Double.toString(value));
	}
	public void setEuklidesField(double value){
		euklidesField.setText(Double.toString(value));
	}
	public void setCzebyszewField(double value){
		czebyszewField.setText(Double.toString(value));
	}
	public void setManhattanField(double value){
		manhattanField.setText(Double.toString(value));
	}
}
