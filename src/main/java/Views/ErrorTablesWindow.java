/*
 * Lays out ErrorTablePanel rows the same way the amount results window lays out its panels: a
 * vertically stacked, scrollable list of per-image panels, with a close button whose behaviour the
 * caller supplies.
 */
package Views;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class ErrorTablesWindow extends JFrame{
	
	JPanel errorTablesPanel;
	JScrollPane scrollPane;
	GridLayout resultsWindowLayout;
	ErrorTablePanel[] panelList;
	JButton closeButton;
	
	public ErrorTablesWindow(){
		super();
		setTitle("Tablice błędów dla obrazów binarnych");
		setSize(950, 500);
		
		errorTablesPanel = new JPanel();
		errorTablesPanel.setLayout(new BoxLayout(errorTablesPanel, BoxLayout.PAGE_AXIS));
		scrollPane = new JScrollPane(errorTablesPanel);
		
		JPanel buttonPanel = new JPanel();
		
		closeButton = new JButton("Zamknij");
		buttonPanel.add(closeButton);
		
		add(scrollPane, BorderLayout.CENTER);
		add(buttonPanel, BorderLayout.SOUTH);
	}
	
	/**
	 * Clears earlier panels, then creates amount new ones titled 1 to amount; panelList[i] holds
	 * the panel titled i+1. getPanels returns null until this has run.
	 */
	public void setPanels(int amount){
		if(errorTablesPanel.getComponents() != null){
			errorTablesPanel.removeAll();
		}
		panelList = new ErrorTablePanel[amount];
		for(int i = 0; i < amount; i++){
			ErrorTablePanel panel = new ErrorTablePanel(i+1);
			errorTablesPanel.add(panel);
			panelList[i] = panel;
		}
	}
	
	public ErrorTablePanel[] getPanels(){
		return panelList;
	}
	
	public void addListenerCloseButton(ActionListener actionListener){
		closeButton.addActionListener(actionListener);
	}
}
