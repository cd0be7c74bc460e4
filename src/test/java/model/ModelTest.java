/*
 * Checks the filler model's conversions and material lookup: phrToSha scales by the polymer's
 * factor, shaToPhr undoes it for every polymer, and findMaterial matches names case-sensitively,
 * throwing NoSuchElementException otherwise.
 */
package model;

import static org.junit.Assert.assertEquals;

import java.util.NoSuchElementException;

import org.junit.Test;

public class ModelTest {

    @Test
    public void phrAndShoreAUndoEachOtherPerPolymer() {
        Filler n550 = new Filler("N550", 2.5f, 3f, "");
        assertEquals(25f, n550.phrToSha(10f, Polymer.NR), 1e-4);
        assertEquals(30f, n550.phrToSha(10f, Polymer.EPDM), 1e-4);
        for (Polymer polymer : Polymer.values()) {
            assertEquals(7f, n550.shaToPhr(n550.phrToSha(7f, polymer), polymer), 1e-4);
        }
    }

    @Test(expected = NoSuchElementException.class)
    public void findMaterialRefusesUnknownName() {
        MaterialList list = new MaterialList();
        list.addMaterial(new Filler("N550", 2.5f, 3f, ""));
        list.findMaterial("n550");
    }
}
