/*
 * Lets the user pick a material from a combo box, then edit its name, factors and comment in place
 * or delete it after confirmation. The box starts with an empty entry that means nothing is
 * selected; choosing it clears the fields, and choosing a name copies that material's data into
 * them. Delete and save change the shared list directly and then refill the box, which fires the
 * selection listener again.
 */
package controller;

import gui.MaterialsModify;

import gui_elements.PCComboBox;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

import javax.swing.JOptionPane;
import javax.swing.SwingConstants;

import model.Material;
import model.MaterialList;

public class ControllModifyMaterials {

	private MaterialList model;
	private MaterialsModify view;

	
	public ControllModifyMaterials(MaterialList model, MaterialsModify view) {
		this.model = model;
		this.view = view;
	
		
	initFillerBox();
	
	initActionListener();
		
	}
	
	/**
	 * Called again after each delete or save; the leading empty string is the placeholder that the
	 * listener and the buttons treat as no selection.
	 */
	private void initFillerBox() {
		PCComboBox fillerBox = view.getFillerBox();
		fillerBox.removeAllItems();

		Iterator<Material> iteratorMat = model.materialIterator();
		Material materialChoice = null;
		
		fillerBox.addItem("");
		while (iteratorMat.hasNext()) {
			materialChoice = iteratorMat.next();
			fillerBox.addItem(materialChoice.getMaterialName());

		}
		
	}//closing initFillerBox
	
	private void initActionListener() {
		
		PCComboBox fillerBox = view.getFillerBox();
		
		fillerBox.addItemListener(new ItemListener() {
			
			@Override
			public void itemStateChanged(ItemEvent e) {
				// The listener runs for every item event, deselection included, and always reads
				// the box's current selection rather than the event's item.
				String selection;
				try{
					selection = fillerBox.getSelectedItem().toString();
				}catch(NullPointerException f) {
					return;
				}
				
				if(selection.equals("")) {
					view.getNameTextField().setText("");
					view.getFactorNRField().setText("");
					view.getFactorEPDMField().setText("");
					view.getCommentField().setText("");

				}else {
					view.getNameTextField().setText(model.findMaterial(selection).getMaterialName());
					// Factors are shown with Float.toString, so 2.0f appears as "2.0", which
					// Float.valueOf parses back when saving.
					view.getFactorNRField().setText(Float.toString(model.findMaterial(selection).getFactorNR()));
					view.getFactorEPDMField().setText(Float.toString(model.findMaterial(selection).getFactorEPDM()));
					view.getCommentField().setText(model.findMaterial(selection).getComment());
				}
			}
			
		}); //close addItemListener
		
		//Delete-Button:
		
		view.getDeleteButton().addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				String selection = view.getFillerBox().getSelectedItem().toString();
				if (selection.equals("")) 
					return;

				String message = ("Delete " + selection + "?");
				
				int n = JOptionPane.showConfirmDialog(
						view.getMainFrame(),
					    message,
					    "",
					    JOptionPane.YES_NO_OPTION);
				
				// No or closing the dialog leaves the list untouched.
				if (n == JOptionPane.YES_OPTION) {
					
					// The material is looked up by its shown name; refilling the box afterwards
					// drops the deleted name from the choices.
					model.removeMaterial(model.findMaterial(selection));
					initFillerBox();
					
					view.getStatusLabel().setHorizontalAlignment(SwingConstants.CENTER);
					view.getStatusLabel().setForeground(Color.red);
					view.getStatusLabel().setText(selection + " deleted.");		
				}			
			}
		});
		
		
		view.getSaveButton().addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				
				// The entry is changed in place, so the shared list sees the edits without
				// re-adding; the box is refilled afterwards so it shows the new name.
				String selection = view.getFillerBox().getSelectedItem().toString();
				if (selection.equals(""))
					return;
				// The object is kept so that, after the refill, its possibly new name can be
				// selected again.
				Material material = model.findMaterial(selection);
				float factorNR;
				float factorEPDM;
				// Both factors are read before anything is changed, so a non-numeric factor
				// leaves the entry as it was.
				try {
					factorNR = Float.valueOf(view.getFactorNRField().getText());
					factorEPDM = Float.valueOf(view.getFactorEPDMField().getText());
				} catch (NumberFormatException f) {
					view.getStatusLabel().setForeground(Color.red);
					view.getStatusLabel().setHorizontalAlignment(SwingConstants.CENTER);
					view.getStatusLabel().setText("Error. Insert factor!");
					return;
				}
				material.setMaterialName(view.getNameTextField().getText());
				material.setFacorNR(factorNR);
				material.setFactorEPDM(factorEPDM);
				material.setComment(view.getCommentField().getText());
				initFillerBox();
				// Selecting the edited entry makes the listener refill the fields from the list,
				// so the user sees what was stored.
				view.getFillerBox().setSelectedItem(material.getMaterialName());
				
				view.getStatusLabel().setForeground(Color.blue);
				view.getStatusLabel().setHorizontalAlignment(SwingConstants.CENTER);
				view.getStatusLabel().setText("Changes saved.");		
				
			}
		});
	
	}
}
