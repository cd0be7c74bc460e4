/*
 * Shows every material of the shared list in the overview table and lets the user add fillers or
 * open the modify window. The table is never edited row by row: after each add and after the
 * modify window closes, it is cleared and rebuilt from the list, so it always follows the list's
 * order.
 */
package controller;

import gui.MaterialsModify;
import gui.MaterialsOverview;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Iterator;

import model.Filler;
import model.Material;
import model.MaterialList;

public class ControllMaterialsOverview {

	/**
	 * This is the same list object the caller holds, so adds made here change it directly and
	 * nothing has to be handed back.
	 */
	private MaterialList model;
	private MaterialsOverview viewMaterialsOverview;

	ControllMaterialsOverview(MaterialList model, MaterialsOverview viewMaterialsOverview) {

		this.model = model;
		this.viewMaterialsOverview = viewMaterialsOverview;
		addAllData();
		initController();
	}

	/**
	 * Appends one row per material in iterator order; callers clear the table first, or rows would
	 * repeat.
	 */
	private void addAllData() {
		Iterator<Material> matIterator = model.materialIterator();

		Material current;

		while (matIterator.hasNext()) {
			current = matIterator.next();
			viewMaterialsOverview.addMaterialData(current.getMaterialName(), current.getFactorNR(),
					current.getFactorEPDM(), current.getComment());

		}
	}
	public void initController() {

		viewMaterialsOverview.getAddButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
				String mName = viewMaterialsOverview.getMaterialField().getText();
				// An empty name is rejected before any parsing, so it gets its own message instead
				// of the factor error.
				if(mName.equals("")){
					viewMaterialsOverview.setStatusMessage("Error. Insert material!", Color.RED);
					return;
				}
				// Float.valueOf throws NumberFormatException on empty or non-numeric text such as
				// "abc"; the catch below then reports the factor error, and nothing is added
				// because addMaterial comes after both parses.
				float factorNR = Float.valueOf(viewMaterialsOverview.getFactorNRField().getText());
				float factorEPDM = Float.valueOf(viewMaterialsOverview.getFactorEPDMField().getText());					
				String comment = viewMaterialsOverview.getCommentField().getText();
				model.addMaterial(new Filler(mName, factorNR, factorEPDM, comment));
				// The table is rebuilt rather than appended to, so it shows the list exactly as
				// addMaterial left it.
				viewMaterialsOverview.removeAllMaterialData();
				addAllData();
				viewMaterialsOverview.setStatusMessage(mName + " added.", Color.BLUE);
				// The fields are cleared only on success, so a failed entry stays in place to be
				// corrected.
				viewMaterialsOverview.getMaterialField().setText("");
				viewMaterialsOverview.getFactorNRField().setText("");
				viewMaterialsOverview.getFactorEPDMField().setText("");
				viewMaterialsOverview.getCommentField().setText("");
				}
				 catch (NumberFormatException f) {
					System.out.println(f.getMessage()); 
					viewMaterialsOverview.setStatusMessage("Error. Insert factor!", Color.RED);
					return;
					}
			}
			
		});

		//ModifyButton ActionListener
		viewMaterialsOverview.getModifyButton().addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				MaterialsModify modifyGUI = new MaterialsModify();
				// Both windows edit the same list object; the overview table is rebuilt when the
				// modify window closes.
				new ControllModifyMaterials(model, modifyGUI);
				
				modifyGUI.getMainFrame().addWindowListener(new WindowAdapter() {
					
					@Override
					public void windowClosed(WindowEvent f) {
						viewMaterialsOverview.removeAllMaterialData();
						addAllData();
					}
				});	

			}
			
		});
	}	
}
