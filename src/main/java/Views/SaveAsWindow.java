package Views;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Asks for the name under which the displayed image is saved; ".png" is appended by the model.
 */
public class SaveAsWindow extends JFrame{
	
	JPanel panel;
	JLabel nameDescription;
	JTextField name;
	JPanel lowerPanel;
	JButton saveButton;
	
	public SaveAsWindow(){
		super();
		setTitle("Zapisz obraz");
		setSize(500, 120);
		setLocationRelativeTo(null);
		
		panel = new JPanel();
		nameDescription = new JLabel("Podaj nazwę pliku (bez rozszerzenia): ");
		name = new JTextField(20);
		panel.add(nameDescription);
		panel.add(name);
		
		lowerPanel = new JPanel();
		saveButton = new JButton("Zapisz");
		lowerPanel.add(saveButton);
		
		// JobsTest types into the first JTextField it finds here, which is this name field.
		add(panel, BorderLayout.CENTER);
		add(lowerPanel, BorderLayout.SOUTH);
	}
	
	public void addSaveAsListener(ActionListener actionListener){
		saveButton.addActionListener(actionListener);
	}
	
	/**
	 * Returns the typed file name in place of the component name.
	 */
	@Override
	public String getName(){
		// Overrides Component.getName, so anything asking this window for its component name gets
		// the typed text, possibly empty.
		return name.getText();
	}
}
