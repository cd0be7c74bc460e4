/*
 * Builds and immediately shows a "Modify materials" window. The form holds a filler combo box,
 * name, NR and EPDM factor fields, a comment field, a delete button and a status label, with Save
 * and Close buttons along the bottom. Close is the only button wired here: it disposes the window.
 * The combo box, fields, the delete and save buttons, the status label and the frame are handed
 * out through getters. The constructor builds all parts before sizing, because the frame size
 * comes from its preferred size.
 */
package gui;

import gui_elements.FloatPCTextField;
import gui_elements.PCButton;
import gui_elements.PCComboBox;
import gui_elements.PCLabel;
import gui_elements.PCTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class MaterialsModify {

	private Color background = new Color(198, 226, 255);

	private JFrame mainFrame = new JFrame();
	private JPanel centerPanel = new JPanel();

	private PCComboBox fillerBox = new PCComboBox();
	private PCTextField nameTextField = new PCTextField();
	private FloatPCTextField factorNRField = new FloatPCTextField();
	private FloatPCTextField factorEPDMField = new FloatPCTextField();
	private PCTextField commentField = new PCTextField();
	private PCButton deleteButton = new PCButton("DELETE");
	private PCLabel statusLabel = new PCLabel("");

	private JPanel southPanel = new JPanel();
	private PCButton saveButton = new PCButton("SAVE");
	private PCButton cancelButton = new PCButton("Close");

	public MaterialsModify() {
		createMainFrame();
		createCenterPanel();
		createSouthPanel();
		
		// Prints preferred sizes to standard output.
		System.out.println("MainFrame: "+ mainFrame.getPreferredSize());
		System.out.println("CenterPanel: " + centerPanel.getPreferredSize());
		// The preferred size covers every component only after both panels are added; 150 px width
		// and 50 px height are added as margin. Centering follows sizing so it uses the final
		// size.
		mainFrame.setSize(new Dimension((int)mainFrame.getPreferredSize().getWidth()+150,
				(int)mainFrame.getPreferredSize().getHeight()+50));
		mainFrame.setLocationRelativeTo(null);
		mainFrame.setVisible(true);
	}

	private void createMainFrame() {
		mainFrame.setTitle("Modify materials");
		mainFrame.setLayout(new BorderLayout());
		// Closing frees this window without ending the application.
		mainFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		
		// A grey line plus inner padding around the whole window content.
		mainFrame.getRootPane().setBorder(
				BorderFactory.createCompoundBorder(
						BorderFactory.createLineBorder(new Color(100,100,100), 2),
					BorderFactory.createEmptyBorder(10, 5, 5, 5)));
		
		// icon.png is looked up relative to this class's package; on an IOException the window
		// keeps the default icon and the error is printed.
		try {
			System.out.println(getClass().getResource("icon.png"));
			Image image = ImageIO.read(getClass().getResource("icon.png"));
			mainFrame.setIconImage(image);
		} catch (IOException e) {
			System.out.println("Can't find logo.");
			e.printStackTrace();
		}
	}

	private void createCenterPanel() {
		mainFrame.add(centerPanel, BorderLayout.CENTER);

		// Two columns: each label sits beside its field, and the last row pairs the delete button
		// with the status label.
		centerPanel.setLayout(new GridLayout(0, 2, 5, 5));

		centerPanel.add(new PCLabel("Filler"));
		centerPanel.add(fillerBox);

		centerPanel.add(new PCLabel("Name"));
		centerPanel.add(nameTextField);

		centerPanel.add(new PCLabel("Factor NR"));
		centerPanel.add(factorNRField);

		centerPanel.add(new PCLabel("Factor EPDM"));
		centerPanel.add(factorEPDMField);

		centerPanel.add(new PCLabel("Comment"));
		centerPanel.add(commentField);
		deleteButton.setBackground(new Color(165, 42, 42));
		centerPanel.add(deleteButton);
		centerPanel.add(statusLabel);
	}

	private void createSouthPanel() {
		mainFrame.add(southPanel, BorderLayout.SOUTH);

		southPanel.setLayout(new GridLayout(0, 2, 5, 5));

		saveButton.setBackground(new Color(0,100,0));
		southPanel.add(saveButton);
		
		// Close disposes the frame, the same as closing the window.
		cancelButton.addActionListener(new ActionListener(){			
			@Override
			public void actionPerformed(ActionEvent e) {
				mainFrame.dispose();		
			}	
		});
		southPanel.add(cancelButton);
		
		// The top gap separates the Save and Close buttons from the form.
		southPanel.setBorder(BorderFactory.createEmptyBorder(20, 0, 0, 0));
	}

	public PCComboBox getFillerBox() {
		return fillerBox;
	}

	public PCTextField getNameTextField() {
		return nameTextField;
	}

	public FloatPCTextField getFactorNRField() {
		return factorNRField;
	}

	public FloatPCTextField getFactorEPDMField() {
		return factorEPDMField;
	}

	public PCTextField getCommentField() {
		return commentField;
	}

	public PCButton getDeleteButton() {
		return deleteButton;
	}

	public PCButton getSaveButton() {
		return saveButton;
	}
	
	public PCLabel getStatusLabel(){
		return statusLabel;
	}
	
	/**
	 * Gives callers the frame itself, for example to dispose or reposition it.
	 */
	public JFrame getMainFrame(){
		return mainFrame;
	}
}
