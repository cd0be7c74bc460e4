/*
 * Tests the materials overview and modify windows against a MaterialList held only in memory: row
 * order, checks on added entries, editing and renaming an entry, and confirming deletes. Windows
 * are wired to their controllers just as the calculator does. The checks read the text fields in
 * component order and use the last label as the status line.
 */
package controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import gui.MaterialsModify;
import gui.MaterialsOverview;

import gui_elements.PCComboBox;
import gui_elements.PCLabel;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import model.Filler;
import model.MaterialList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MaterialsTest {
    /**
     * JUnit builds a new test instance for every test, so each test gets its own empty list.
     */
    private MaterialList list = new MaterialList();

    @Before
    @After
    public void fresh() {
        Ui.reset();
    }

    /** Joined as ControllFillerCalculator joins them for "Edit materials". */
    private JFrame overview() {
        MaterialsOverview view = new MaterialsOverview();
        new ControllMaterialsOverview(list, view);
        return view.getMainFrame();
    }

    private static String status(JFrame frame) {
        List<PCLabel> labels = Ui.all(frame, PCLabel.class);
        // The status line is taken to be the last label in component order.
        return labels.get(labels.size() - 1).getText();
    }

    @Test
    public void overviewListsHighestNrFactorFirst() {
        list.addMaterial(new Filler("Kaolin", 1.2f, 1.5f, "clay"));
        list.addMaterial(new Filler("N550", 2.5f, 3f, "carbon"));
        list.addMaterial(new Filler("Chalk", 0.5f, 0.4f, ""));
        // Rows sort by NR factor, 2.5 > 1.2 > 0.5, not by the order added; the three empty fields
        // are the input row, followed by the comment column.
        assertEquals(Arrays.asList("N550", "2.5", "3.0", "Kaolin", "1.2", "1.5", "Chalk", "0.5",
                "0.4", "", "", "", "carbon", "clay", "", ""), Ui.texts(overview()));
    }

    @Test
    public void addNeedsNameAndFactors() {
        JFrame overview = overview();
        Ui.type(overview, "", "2.5", "3", "carbon");
        Ui.click(overview, "ADD material");
        assertEquals("Error. Insert material!", status(overview));
        Ui.type(overview, "N550", "", "3", "carbon");
        Ui.click(overview, "ADD material");
        assertEquals("Error. Insert factor!", status(overview));
        // Neither failed attempt may add anything to the list.
        assertFalse(list.materialIterator().hasNext());

        Ui.type(overview, "N550", "2.5", "3", "carbon");
        Ui.click(overview, "ADD material");
        assertEquals("N550 added.", status(overview));
        assertEquals(Arrays.asList("N550", "2.5", "3.0", "", "", "", "carbon", ""),
                Ui.texts(overview));
    }

    @Test
    public void modifySavesChangesAndOverviewShowsThemOnClose() throws Exception {
        list.addMaterial(new Filler("Kaolin", 1.2f, 1.5f, "clay"));
        JFrame overview = overview();
        Ui.click(overview, "Modify/Delete material");
        JFrame modify = Ui.frame("Modify materials");
        PCComboBox box = Ui.all(modify, PCComboBox.class).get(0);
        // With the empty entry selected SAVE has nothing to write and must not fail.
        Ui.click(modify, "SAVE"); // the empty entry: nothing to save
        box.setSelectedItem("Kaolin");
        // Selecting an entry copies its name, factors and comment into the fields.
        assertEquals(Arrays.asList("Kaolin", "1.2", "1.5", "clay"), Ui.texts(modify));

        Ui.type(modify, "Kaolin B", "", "1.8", "washed");
        Ui.click(modify, "SAVE");
        assertEquals("Error. Insert factor!", status(modify));
        // A rejected save leaves the stored entry as it was.
        assertEquals("clay", list.findMaterial("Kaolin").getComment());

        Ui.type(modify, "Kaolin B", "1.2", "1.8", "washed");
        Ui.click(modify, "SAVE");
        assertEquals("Changes saved.", status(modify));
        // After a rename the box follows the entry under its new name.
        assertEquals("Kaolin B", box.getSelectedItem());
        Ui.click(modify, "SAVE"); // again, under the new name
        Ui.close(modify);
        assertEquals(Arrays.asList("Kaolin B", "1.2", "1.8", "", "", "", "washed", ""),
                Ui.texts(overview));
        // A width above zero shows the overview was laid out again after the modify window closed;
        // this needs Ui.close to wait for the layout pass.
        assertTrue(Ui.all(overview, JTextField.class).get(0).getWidth() > 0); // laid out anew
    }

    @Test(timeout = 30000)
    public void deleteAsksFirst() throws Exception {
        list.addMaterial(new Filler("N550", 2.5f, 3f, ""));
        MaterialsModify view = new MaterialsModify();
        new ControllModifyMaterials(list, view);
        // If a question appeared here, doClick would block until the timeout.
        view.getDeleteButton().doClick(); // the empty entry: no question, nothing deleted

        view.getFillerBox().setSelectedItem("N550");
        // Armed before the click, since the modal question blocks doClick until answered.
        CompletableFuture<JOptionPane> no = Ui.answer("No");
        view.getDeleteButton().doClick();
        assertEquals("Delete N550?", no.get().getMessage());
        // Two items: the empty entry and N550, which "No" keeps.
        assertEquals(2, view.getFillerBox().getItemCount());

        Ui.answer("Yes");
        view.getDeleteButton().doClick();
        assertEquals("N550 deleted.", view.getStatusLabel().getText());
        // Only the empty entry is left.
        assertEquals(1, view.getFillerBox().getItemCount());
        assertFalse(list.materialIterator().hasNext());
    }
}
