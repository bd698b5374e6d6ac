/*
 * Shows a fixed-size window with a read-only text block and an Ok button; the button does nothing
 * until a caller attaches a listener through addListenerCloseButton.
 */
package Views;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class AboutWindow extends JFrame{
	
	JPanel textPanel;
	JTextArea text;
	JButton closeButton;
	
	public AboutWindow(){
		super();
		setTitle("O programie");
		setSize(580, 105);
		textPanel = new JPanel();
		text = new JTextArea("To jest porówynwarka plików graficznych. Program napisany przez Jana Kowalskiego\n"
				+ "będący jego pracą inżynierską.");
		text.setEditable(false);
		textPanel.add(text);
		closeButton = new JButton("Ok");
		add(textPanel, BorderLayout.CENTER);
		add(closeButton, BorderLayout.SOUTH);
	}
	
	/**
	 * Closing the window is left to the supplied listener; several listeners may be added, and all
	 * of them run on a click.
	 */
	public void addListenerCloseButton(ActionListener actionListener){
		closeButton.addActionListener(actionListener);
	}
}
