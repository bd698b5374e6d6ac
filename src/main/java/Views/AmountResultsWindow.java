/*
 * Holds a variable number of AmountResultPanel instances, stacked vertically in a scrolling area,
 * with a close button below. setPanels must be called before getPanels, which otherwise returns
 * null. Each call discards the old panels and builds new ones numbered from 1.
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

public class AmountResultsWindow extends JFrame{
	
	JPanel resultsWindowPanel;
	JScrollPane scrollPane;
	GridLayout resultsWindowLayout;
	AmountResultPanel[] panelList;
	JButton closeButton;
	
	
	public AmountResultsWindow(){
		super();
		setTitle("Procentowy wynik porównania");
		setSize(950, 500);
		
		resultsWindowPanel = new JPanel();
		resultsWindowPanel.setLayout(new BoxLayout(resultsWindowPanel, BoxLayout.PAGE_AXIS));
		scrollPane = new JScrollPane(resultsWindowPanel);
		
		JPanel buttonPanel = new JPanel();
		
		closeButton = new JButton("Zamknij");
		buttonPanel.add(closeButton);
		
		add(scrollPane, BorderLayout.CENTER);
		add(buttonPanel, BorderLayout.SOUTH);
	}
	
	/**
	 * For amount 3 the window ends up with panels titled 1, 2 and 3, stored at indexes 0-2. Amount
	 * 0 leaves it empty, and a negative amount throws when the array is created.
	 */
	public void setPanels(int amount){
		if(resultsWindowPanel.getComponents() != null){
			resultsWindowPanel.removeAll();
		}
		panelList = new AmountResultPanel[amount];
		for(int i = 0; i < amount; i++){
			AmountResultPanel panel = new AmountResultPanel(i+1);
			resultsWindowPanel.add(panel);
			panelList[i] = panel;
		}
	}
	
	public AmountResultPanel[] getPanels(){
		return panelList;
	}
	
	public void addListenerCloseButton(ActionListener actionListener){
		closeButton.addActionListener(actionListener);
	}
}
