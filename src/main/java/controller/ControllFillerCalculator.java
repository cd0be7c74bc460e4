package controller;

import gui.FillerCalculator;
import gui.MaterialsOverview;

import gui_elements.PCComboBox;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.text.DecimalFormat;
import java.util.Iterator;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import model.Material;
import model.MaterialList;
import model.Polymer;

import persistence.MaterialListException;
import persistence.MaterialPersistence;

public class ControllFillerCalculator {
/**
 * Controller for the FillerCalculator view:
 * loads the material list, fills the combo boxes
 * and wires up input and buttons (initController).
 */
	private MaterialList model;

	private FillerCalculator viewFillerCalculator;
	private String MATERIALLIST_DEFAULT_NAME = "materials.ab";
	private MaterialPersistence persistence;
	private boolean boxListenersAdded = false;

	/**
	 * Order matters: the model must be loaded before the combo box is filled, and checkMaterials
	 * reads the filled box to decide whether input is editable.
	 */
	public ControllFillerCalculator(FillerCalculator viewFillerCalculator) throws MaterialListException {
		
		this.viewFillerCalculator = viewFillerCalculator;
		initPersistence();

		initFillerBox();
		initController();
		checkMaterials();
	}
	
	
	
	/**
	 * Loads the list from material_list/materials.ab when that file exists, otherwise starts an
	 * empty list; a failed load propagates out of the constructor.
	 */
	public void initPersistence() throws MaterialListException {
		
		String listDirPath = "material_list";
		File listDir = new File(listDirPath);
		// mkdir's result is ignored, so an existing directory is fine and a failure only shows up
		// later when storing.
		listDir.mkdir();
		
		String listPath = listDirPath + "/" + MATERIALLIST_DEFAULT_NAME;
		persistence = new MaterialPersistence(listPath);
		File listFile = new File(listPath);	
		
		if(listFile.exists()) {
			System.out.println("Material list found, load list.");
			model = persistence.loadList();
			
		}else {
			System.out.println("Material list not found, create new list.");
			model = new MaterialList();
		}
	}

	/**
	 * used methods from model (gets list per iterator, then
	 * iterates through list to read filler material names per 
	 * addItem => name (String) added to FillerBox    
	 * = view
	 */
	private void initFillerBox() {
		// Items are removed before refilling because this method runs again each time the overview
		// window closes.
		PCComboBox fillerBox = viewFillerCalculator.getFillerBox();
		fillerBox.removeAllItems();

		Iterator<Material> iteratorMat = model.materialIterator();
		Material materialChoice = null;

		while (iteratorMat.hasNext()) {
			materialChoice = iteratorMat.next();
			fillerBox.addItem(materialChoice.getMaterialName());
		}

		// The box listeners are added on the first call only; later calls just refill the box.
		if (boxListenersAdded)
			return;
		boxListenersAdded = true;

		/**
		 * to read out input, combobox-selection and calculate out =>new ItemListener
		 * 
		 * calculated method: calculation => see initController: if <insert> +
		 * is numerical=> calc ->result; 
		 */
		
		fillerBox.addItemListener(new ItemListener() {

			// Setting the same text fires the input's document listener, so a new selection
			// recalculates without new input. Only SELECTED: removeAllItems fires DESELECTED
			// after the selection is gone.
			@Override
			public void itemStateChanged(ItemEvent e) {
				// re-set the input text to trigger the recalculation of the output
				if (e.getStateChange() == ItemEvent.SELECTED)
					viewFillerCalculator.getInput().setText(viewFillerCalculator.getInput().getText());
			}

		});
		

		PCComboBox polymerBox = viewFillerCalculator.getPolymerBox();
		polymerBox.addItemListener(new ItemListener() {

			@Override
			public void itemStateChanged(ItemEvent e) {
				// re-set the input text to trigger the recalculation of the output
				viewFillerCalculator.getInput().setText(viewFillerCalculator.getInput().getText());
			}

		});
	}

	
	/**
	 * Registers the input listener and the edit button; the output colour shows state: yellow for
	 * empty, red for unparsable, green for a result.
	 */
	private void initController() {

		/*
		 * Document listener on the input: every change of the input text
		 * recalculates the output.
		 * 
		 * Empty input clears the output; input that is no Float shows "#invalid#".
		 */
		viewFillerCalculator.getInput().getDocument().addDocumentListener(new DocumentListener() {

			@Override
			public void insertUpdate(DocumentEvent e) {

				// Float.valueOf accepts forms such as "1e2" or "5f", and trailing spaces, so these
				// count as valid numbers.
				Float inFloat;
				
				if (viewFillerCalculator.getInput().getText().equals("")) {
					viewFillerCalculator.getOutput().setText("");
					viewFillerCalculator.getOutput().setBackground(Color.yellow);
					return;
				}

				try {
					inFloat = (Float.valueOf(viewFillerCalculator.getInput().getText()));
				} catch (NumberFormatException f) {
					viewFillerCalculator.getOutput().setText("#invalid#");
					viewFillerCalculator.getOutput().setBackground(new Color(255, 69, 0)); // red
					return;
				}

				// The input label selects the direction: a Shore A difference gives PHR, anything
				// else is read as PHR and gives Shore A.
				String label = viewFillerCalculator.getInputLabel().getText();
				// Typing needs a selection: with an empty box checkMaterials locks and clears the
				// input, and the filler box recalculates only once an item is selected.
				String inMaterial = viewFillerCalculator.getFillerBox().getSelectedItem().toString();
				Polymer polymer = Polymer.valueOf(viewFillerCalculator.getPolymerBox().getSelectedItem().toString());
				// Rounds to one decimal, e.g. 12.46 shows as "12.5" and 3.0 as "3".
				DecimalFormat df = new DecimalFormat("#.#"); // how to round the values

				viewFillerCalculator.getOutput().setBackground(new Color(67, 205, 128)); // green
				
				if (label.equals("\u0394Shore A")) { // PHR calculation
					viewFillerCalculator.getOutput().setText(
							df.format(model.shaToPhr(inMaterial, polymer, inFloat)).replace(",", "."));

				} else { // Shore A calculation
					viewFillerCalculator.getOutput().setText(
							df.format(model.phrToSha(inMaterial, polymer, inFloat)).replace(",", "."));
					// replace comma with point so the output is the same for every locale

				}
			}

			
			@Override
			public void removeUpdate(DocumentEvent e) {
				// Removal and attribute changes recalculate the same way as insertion.
				insertUpdate(e);
			}

			
			@Override
			public void changedUpdate(DocumentEvent e) {
				insertUpdate(e);
			}

		});

		/**
		 * Button Action Listener: (on Main_Frame) 
		 * => call other GUI (MaterialOverview) with its controller =>
		 * if MaterialOverview-GUI is closed => window Listener => 
		 * updates list combobox via initFillerBox() => checkMaterials to disable 
		 * insert field if comboBox = empty => saves new list into file
		 */
		
		
		viewFillerCalculator.getEditMaterialsButton().addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				
				MaterialsOverview matOverview = new MaterialsOverview();
				// The list is stored only when the overview window fires windowClosed, so all
				// edits from that session are saved together.
				matOverview.getMainFrame().addWindowListener(new WindowAdapter() {
					
					@Override
					public void windowClosed(WindowEvent f) {

						initFillerBox();			
						checkMaterials();
						
						try {				
							persistence.storeList(model);
							System.out.println("Material list stored successfully.");
						} catch (MaterialListException e) {
							// On a failed save the in-memory list keeps the edits; only this label
							// reports the error.
							viewFillerCalculator.getSaveSlot().setText("Error saving materials!");
							e.printStackTrace();
						}
					}
				});
			// controller for the MaterialsOverview view
			new ControllMaterialsOverview(model, matOverview);
						
			}	
		});
	}	

	/**
	 * Locks and clears input while the list is empty so the calculation never runs without a filler.
	 */
	private void checkMaterials() {
		PCComboBox fillerBox = viewFillerCalculator.getFillerBox();
		
		if(fillerBox.getItemCount() == 0) {
			viewFillerCalculator.getInput().setEditable(false);
			viewFillerCalculator.getInput().setText("");
			viewFillerCalculator.getSaveSlot().setText("Add material first!");
			
		}else {
			viewFillerCalculator.getInput().setEditable(true);
			viewFillerCalculator.getSaveSlot().setText("");
		}
		
	}
}
