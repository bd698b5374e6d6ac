/*
 * Presents a slider from -150 to 150, starting at 0, with an apply button below it. The caller
 * attaches the apply action and reads the chosen offset with getSliderValue.
 */
package Views;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSlider;

public class BrightnessAdjustWindow extends JFrame{
	
	JPanel centerPanel;
	JSlider brightnessSlider;
	JPanel lowerPanel;
	JButton confirmButton;
	
	public BrightnessAdjustWindow(){
		super();
		setTitle("Dostosowanie poziomów szarości");
		setSize(800, 200);
		setLocationRelativeTo(null);
		
		brightnessSlider = new JSlider(-150, 150, 0);
		brightnessSlider.setMajorTickSpacing(10);
        brightnessSlider.setPaintTicks(true);
        // With snapping on and major ticks every 10, the knob settles on multiples of 10, such as
        // -40 or 120, when released.
        brightnessSlider.setSnapToTicks(true);
        brightnessSlider.setPaintLabels(true);
        
        lowerPanel = new JPanel();
        confirmButton = new JButton("Zastosuj");
        lowerPanel.add(confirmButton);
        
        add(brightnessSlider, BorderLayout.CENTER);
        add(lowerPanel, BorderLayout.SOUTH);
	}
	
	public void addListenerConfirmOperation(ActionListener actionListener){
		confirmButton.addActionListener(actionListener);
	}
	
	public int getSliderValue(){
		return brightnessSlider.getValue();
	}
}
