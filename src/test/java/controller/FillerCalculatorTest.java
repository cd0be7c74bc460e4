package controller;

import static org.junit.Assert.assertEquals;

import gui.FillerCalculator;

import java.util.Arrays;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FillerCalculatorTest {

    @Before
    @After
    public void fresh() {
        Ui.reset();
    }

    /** Joined as main.Main joins them: the controller loads material_list/materials.ab. */
    static FillerCalculator start() throws Exception {
        FillerCalculator view = new FillerCalculator();
        new ControllFillerCalculator(view);
        return view;
    }

    static JFrame editMaterials(FillerCalculator view) {
        view.getEditMaterialsButton().doClick();
        return Ui.frame("Materials Overview");
    }

    @Test
    public void storedListComesBackOnNextStart() throws Exception {
        JFrame overview = editMaterials(start());
        Ui.type(overview, "N550", "2.5", "3", "fine");
        Ui.click(overview, "ADD material");
        Ui.close(overview);

        FillerCalculator next = start();
        assertEquals("N550", next.getFillerBox().getItemAt(0));
        assertEquals(Arrays.asList("N550", "2.5", "3.0", "", "", "", "fine", ""),
                Ui.texts(editMaterials(next)));
    }

    @Test
    public void closingOverviewWhileCalculatorHoldsNumberKeepsList() throws Exception {
        FillerCalculator view = start();
        JFrame overview = editMaterials(view);
        Ui.type(overview, "N550", "2.5", "3");
        Ui.click(overview, "ADD material");
        Ui.close(overview);
        view.getInput().setText("10");
        assertEquals("4", view.getOutput().getText());

        overview = editMaterials(view);
        Ui.type(overview, "Kaolin", "1.2", "1.5");
        Ui.click(overview, "ADD material");
        Ui.close(overview);
        assertEquals(2, view.getFillerBox().getItemCount());
        FillerCalculator next = start(); // loads the stored file
        assertEquals("N550", next.getFillerBox().getItemAt(0));
        assertEquals("Kaolin", next.getFillerBox().getItemAt(1));
    }

    @Test
    public void failedStoreIsReported() throws Exception {
        FillerCalculator view = start();
        Ui.LIST.mkdir(); // a folder where the file belongs cannot be written
        Ui.close(editMaterials(view));
        assertEquals("Error saving materials!", view.getSaveSlot().getText());
    }
}
