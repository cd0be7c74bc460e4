/*
 * Drives the filler calculator window through its real controller, as a user would. It checks
 * Shore A to phr conversion per polymer and filler, the saved-result slots, the locked input on an
 * empty material list, and that added materials come back through the stored list file on the next
 * start. Each test starts and ends with Ui.reset, which disposes all windows and deletes the list
 * file. start() then either writes a fresh file from the given fillers or leaves none, and the
 * controller loads whatever it finds.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gui.FillerCalculator;

import gui_elements.PCComboBox;
import gui_elements.PCLabel;

import java.awt.Color;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;

import model.Filler;
import model.MaterialList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import persistence.MaterialPersistence;

public class FillerCalculatorTest {
    /**
     * Its factors give the expected numbers below: 10 ShA is 10 / 2.5 = 4 phr in NR and 10 / 3 ≈
     * 3.3 phr in EPDM.
     */
    private static final Filler N550 = new Filler("N550", 2.5f, 3f, "");

    /**
     * Running before and after every test keeps windows and the list file of one test out of the
     * next.
     */
    @Before
    @After
    public void fresh() {
        Ui.reset();
    }

    /** Joined as main.Main joins them: the controller loads material_list/materials.ab. */
    static FillerCalculator start(Filler... stored) throws Exception {
        // With no fillers no file is written, and because reset deleted it, the controller starts
        // on an empty list.
        if (stored.length > 0) {
            MaterialList list = new MaterialList();
            for (Filler filler : stored) {
                list.addMaterial(filler);
            }
            // Creates just the single parent folder; the result is ignored because the folder may
            // already exist.
            Ui.LIST.getParentFile().mkdir();
            new MaterialPersistence(Ui.LIST.getPath()).storeList(list);
        }
        FillerCalculator view = new FillerCalculator();
        // The controller is kept only through the listeners it wires into the view.
        new ControllFillerCalculator(view);
        return view;
    }

    static JFrame editMaterials(FillerCalculator view) {
        view.getEditMaterialsButton().doClick();
        // The click opens the overview window, which is then looked up by its title.
        return Ui.frame("Materials Overview");
    }

    /** "Edit materials", one row typed and added, then the overview closed. */
    static void addMaterial(FillerCalculator view, String... row) throws Exception {
        JFrame overview = editMaterials(view);
        // Fills the editable fields in order: name, the two factors and, if given, the comment.
        Ui.type(overview, row);
        Ui.click(overview, "ADD material");
        // Closing the overview is what stores the list, as failedStoreIsReported shows.
        Ui.close(overview);
    }

    @Test
    public void shoreAGivesPhrForSelectedFillerAndPolymer() throws Exception {
        FillerCalculator view = start(N550, new Filler("Kaolin", 1.2f, 1.5f, ""));
        view.getInput().setText("10");
        assertEquals("4", view.getOutput().getText());
        view.getPolymerBox().setSelectedItem("EPDM");
        assertEquals("3.3", view.getOutput().getText());
        view.getFillerBox().setSelectedItem("Kaolin");
        // EPDM is still selected, so Kaolin gives 10 / 1.5 ≈ 6.7.
        assertEquals("6.7", view.getOutput().getText());

        // An empty input clears the output and marks it yellow, while text that is no number shows
        // "#invalid#" on orange red.
        view.getInput().setText("");
        assertEquals("", view.getOutput().getText());
        assertEquals(Color.yellow, view.getOutput().getBackground());
        view.getInput().setText("ten");
        assertEquals("#invalid#", view.getOutput().getText());
        assertEquals(new Color(255, 69, 0), view.getOutput().getBackground());
    }

    @Test
    public void switchReadsInputAsPhr() throws Exception {
        FillerCalculator view = start(N550);
        view.getInput().setText("4");
        // After the switch the input counts as phr: 4 phr × 2.5 = 10 ShA in NR.
        view.getSwitchButton().doClick();
        assertEquals("\u0394PHR", view.getInputLabel().getText());
        assertEquals("10", view.getOutput().getText());
    }

    @Test
    public void saveWritesNewestEntryFirst() throws Exception {
        FillerCalculator view = start(N550);
        view.getInput().setText("10");
        Ui.click(view.getFillerCalculatorPanel(), "save");
        view.getInput().setText("20");
        Ui.click(view.getFillerCalculatorPanel(), "save");
        // The labels at positions 4 to 8 in component order serve as the five save slots.
        List<PCLabel> slots = Ui.all(view.getFillerCalculatorPanel(), PCLabel.class).subList(4, 9);
        // The newest save goes to the top slot and pushes the older one down; 20 / 2.5 = 8 phr.
        assertEquals("20 ShA \u2194 8 phr (NR / N550)", slots.get(0).getText());
        assertEquals("10 ShA \u2194 4 phr (NR / N550)", slots.get(1).getText());

        Ui.reset();
        // Started again with no list file, so nothing can be computed and saving reports the
        // missing input.
        view = start();
        Ui.click(view.getFillerCalculatorPanel(), "save");
        assertEquals("Missing input value!", view.getSaveSlot().getText());
    }

    /**
     * The timeout ends the test if no dialog appears and the modal DELETE question keeps doClick
     * blocked.
     */
    @Test(timeout = 30000)
    public void emptyListLocksInputUntilMaterialAdded() throws Exception {
        FillerCalculator view = start();
        assertFalse(view.getInput().isEditable());
        assertEquals("Add material first!", view.getSaveSlot().getText());
        addMaterial(view, "N550", "2.5", "3");
        assertTrue(view.getInput().isEditable());
        assertEquals("", view.getSaveSlot().getText());

        // deleting the last material while the input holds a number locks and clears it again
        view.getInput().setText("10");
        JFrame overview = editMaterials(view);
        Ui.click(overview, "Modify/Delete material");
        JFrame modify = Ui.frame("Modify materials");
        Ui.all(modify, PCComboBox.class).get(0).setSelectedItem("N550");
        // The answer is armed before the click because the confirmation dialog is modal and
        // doClick does not return until it is answered.
        Ui.answer("Yes");
        Ui.click(modify, "DELETE");
        Ui.close(modify);
        // With no material left, only the four empty fields of the input row remain.
        assertEquals(Arrays.asList("", "", "", ""), Ui.texts(overview)); // the input row stays
        Ui.close(overview);
        assertFalse(view.getInput().isEditable());
        assertEquals("", view.getOutput().getText());
        // Changing the polymer on a locked, empty calculator must not throw.
        view.getPolymerBox().setSelectedItem("EPDM");
    }

    @Test
    public void storedListComesBackOnNextStart() throws Exception {
        addMaterial(start(), "N550", "2.5", "3", "fine");

        FillerCalculator next = start();
        assertEquals("N550", next.getFillerBox().getItemAt(0));
        // Factors come back as float text, so 3 reads 3.0.
        assertEquals(Arrays.asList("N550", "2.5", "3.0", "", "", "", "fine", ""),
                Ui.texts(editMaterials(next)));
    }

    @Test
    public void closingOverviewWhileCalculatorHoldsNumberKeepsList() throws Exception {
        FillerCalculator view = start();
        addMaterial(view, "N550", "2.5", "3");
        view.getInput().setText("10");
        assertEquals("4", view.getOutput().getText());

        // Adding a second material while the calculator shows a result must keep the first one in
        // the list and in the stored file.
        addMaterial(view, "Kaolin", "1.2", "1.5");
        assertEquals(2, view.getFillerBox().getItemCount());
        FillerCalculator next = start(); // loads the stored file
        assertEquals("N550", next.getFillerBox().getItemAt(0));
        assertEquals("Kaolin", next.getFillerBox().getItemAt(1));
    }

    @Test
    public void failedStoreIsReported() throws Exception {
        FillerCalculator view = start();
        Ui.LIST.mkdir(); // a folder where the file belongs cannot be written
        // The write fails on a folder and the calculator shows the error in its save slot.
        Ui.close(editMaterials(view));
        assertEquals("Error saving materials!", view.getSaveSlot().getText());
    }
}
