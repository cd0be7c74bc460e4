/*
 * Builds an "ADD material" window with an ADD button along the bottom and a centre grid whose
 * first row holds the column headers Material, Factor NR, Factor EPDM and Comment. The constructor
 * sets up the frame first, then the centre grid.
 */
package gui;

import gui_elements.FloatPCTextField;
import gui_elements.PCButton;
import gui_elements.PCComboBox;
import gui_elements.PCLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MaterialsAdd {

	private Color background = new Color(198, 226, 255);

	private JFrame mainFrame = new JFrame();
	private JPanel centerPanel = new JPanel();
	
	private PCButton saveButton = new PCButton("ADD");
	
	private PCComboBox materialBox = new PCComboBox();
	private FloatPCTextField factorNR =	new FloatPCTextField();
	private FloatPCTextField factorEPDM = new FloatPCTextField();
	
	public MaterialsAdd(){
		createMainFrame();
		createCenterPanel();
		
		
	}
	
	private void createMainFrame(){
		mainFrame.setTitle("ADD material");
		mainFrame.setLayout(new BorderLayout());
		mainFrame.add(saveButton, BorderLayout.SOUTH);
		
		// Closing frees this window without ending the application.
		mainFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		mainFrame.setLocationRelativeTo(null);	// centers window!
	}
	
	private void createCenterPanel(){
		mainFrame.add(centerPanel, BorderLayout.CENTER);
		
		String[] columnLabels = {"Material", "Factor NR", "Factor EPDM", "Comment"};
		// The column count equals the header count, so the headers fill the first row and any
		// later components wrap into rows of four.
		centerPanel.setLayout(new GridLayout(0, columnLabels.length,0,5));
		
		for(int i=0; i<columnLabels.length;i++){
			PCLabel title = new PCLabel(columnLabels[i]);
			title.setBackground(background);
			title.setHorizontalAlignment(SwingConstants.CENTER);
			// Swing labels paint their background colour only when opaque.
			title.setOpaque(true);
			centerPanel.add(title);
		}				
	}
}
