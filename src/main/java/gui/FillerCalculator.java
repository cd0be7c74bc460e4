/*
 * Swing panel for filler conversions between Shore A hardness change and phr change, laid out as a
 * form on the left and a five-line save history on the right. The form holds the input field,
 * polymer and filler combo boxes, a read-only output field, a switch button and a save button.
 * This class computes nothing itself; it only swaps the direction labels and records history
 * lines, and hands out the input, boxes, output and buttons through getters.
 */
package gui;

import gui_elements.FloatPCTextField;
import gui_elements.PCButton;
import gui_elements.PCComboBox;
import gui_elements.PCLabel;
import gui_elements.PCTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import model.Polymer;

public class FillerCalculator {

	private JPanel fillerPanel = new JPanel(new BorderLayout());
	private Color backgroundColor = new Color(198, 226, 255);

	/**
	 * Two columns: the form on the left and the save slots on the right.
	 */
	private JPanel centerPanel = new JPanel(new GridLayout(0, 2));
	private PCButton editMaterialsButton = new PCButton("Edit materials");
	
	private JPanel leftPanel;
	/**
	 * Index 0 labels the input and index 3 the output; switchAction swaps these two texts to
	 * reverse the conversion direction.
	 */
	private String[] labelText = { "\u0394Shore A", "Polymer", "Filler", "\u0394PHR" };
	private PCLabel[] labels = new PCLabel[labelText.length];
	private FloatPCTextField input = new FloatPCTextField();
	private PCComboBox polymer = new PCComboBox(Polymer.valuesAsString());
	/**
	 * Starts with no items, so getSelectedItem may be null until it is filled.
	 */
	private PCComboBox filler = new PCComboBox();
	private PCTextField output = new PCTextField();
	private PCButton switchButton = new PCButton("ShA\u2194PHR");
	private PCButton saveButton = new PCButton("save");
	
	private JPanel rightPanel;
	/**
	 * History lines, index 0 newest; saveAction shifts older ones down.
	 */
	private PCLabel[] saveSlot = new PCLabel[5];

	public FillerCalculator() {

		fillerPanel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(new Color(100, 100, 100), 2),
				BorderFactory.createEmptyBorder(10, 5, 20, 5)));

		fillerPanel.setBackground(backgroundColor);
		fillerPanel.add(editMaterialsButton, BorderLayout.SOUTH);
		
		centerPanel.setBackground(backgroundColor);
		centerPanel.setBorder(BorderFactory.createEmptyBorder(0, 0, 5, 0));
		fillerPanel.add(centerPanel, BorderLayout.CENTER);
		
		createLeftPanel();
		createRightPanel();
	}

	private void createLeftPanel() {
		// Label and control pairs, one per row; the last row holds the switch and save buttons.
		leftPanel = new JPanel(new GridLayout(0, 2, 5, 5));
		leftPanel.setBackground(backgroundColor);

		for (int i = 0; i < labelText.length; i++) {
			labels[i] = new PCLabel("");
			labels[i].setText(labelText[i]);
		}

		output.setBackground(Color.YELLOW);
		output.setFocusable(false);

		leftPanel.add(labels[0]); // dShA
		leftPanel.add(input);
		leftPanel.add(labels[1]); // Polymer
		leftPanel.add(polymer);
		leftPanel.add(labels[2]); // Filler
		filler.setFont(new Font("Tahoma", Font.PLAIN, 18));
		leftPanel.add(filler);
		leftPanel.add(labels[3]); // dPHR
		leftPanel.add(output);
		leftPanel.add(switchButton);
		switchButton.addActionListener(new switchAction());
		leftPanel.add(saveButton);
		saveButton.addActionListener(new saveAction());
	
 		centerPanel.add(leftPanel);
	}

	private class switchAction extends AbstractAction {

		switchAction() {
			super("switch");
		}

		@Override
		public void actionPerformed(ActionEvent e) {

			// swap input and output labels
			String buffer = labels[0].getText();
			labels[0].setText(labels[3].getText());
			labels[3].setText(buffer);

			// trigger recalculation
			String bufferInput = input.getText();
			input.setText(" ");
			input.setText(bufferInput);
		}
	}

	private class saveAction extends AbstractAction {

		saveAction() {
			super("save");
		}

		@Override
		public void actionPerformed(ActionEvent e) {	
			
			// shift saved entries down by one slot
			for(int i=saveSlot.length; i>1; i--){
				saveSlot[i-1].setText(saveSlot[i-2].getText());
			}
			
			// collect current values
			String[] inputData = new String[6];
			// An empty combo box returns a null selection, and toString on it throws; the message
			// then goes into slot 0 while the shifted entries stay.
			try {
			inputData[0] = input.getText();
			// When labels[0] still reads ΔShore A, the input is Shore A and the output is phr;
			// after a switch the units are reversed.
			inputData[1] = (labels[0].getText().equals("\u0394Shore A"))? "ShA" : "phr";
			inputData[2] = output.getText();
			inputData[3] = (labels[0].getText().equals("\u0394Shore A"))? "phr" : "ShA";
			inputData[4] = polymer.getSelectedItem().toString();
			inputData[5] = filler.getSelectedItem().toString();
			} catch (NullPointerException ex) {
				saveSlot[0].setText("Missing input value!");
				return;
			}

			// Format: "input unit ↔ output unit (polymer / filler)".
			String saveString = inputData[0] +" "+ inputData[1] + " \u2194 " +
					inputData[2] + " "+ inputData[3] + " (" +inputData[4] + " / " + inputData[5] + ")";		
			saveSlot[0].setText(saveString);
		}
	}
	
	private void createRightPanel(){
		// One row per save slot.
		rightPanel = new JPanel(new GridLayout(saveSlot.length, 0, 5, 5));
		rightPanel.setBackground(backgroundColor);
		Font labelFont = new Font("Tahoma", Font.PLAIN, 15);
		
		for(int i=0; i < saveSlot.length; i++){
			saveSlot[i]= new PCLabel(" ");
			saveSlot[i].setHorizontalAlignment(SwingConstants.CENTER);
			saveSlot[i].setFont(labelFont);
			rightPanel.add(saveSlot[i]);
		}
		centerPanel.add(rightPanel);
	}

	public JPanel getFillerCalculatorPanel() {
		return fillerPanel;
	}

	public PCLabel getInputLabel() {
		return labels[0];
	}

	public FloatPCTextField getInput() {
		return input;
	}

	public PCComboBox getPolymerBox() {
		return polymer;
	}

	public PCComboBox getFillerBox() {
		return filler;
	}

	public PCTextField getOutput() {
		return output;
	}

	public PCButton getSwitchButton() {
		return switchButton;
	}
	
	public PCButton getEditMaterialsButton(){
		return editMaterialsButton;
	}
	
	/**
	 * Returns only the newest slot, index 0.
	 */
	public PCLabel getSaveSlot(){
		return saveSlot[0];
	}

}
