/*
 * Keeps materials in a linked list ordered by descending NR factor, finds them by exact name and
 * hands phr/sha conversion to the found material. Lookups walk the list in order, so with
 * duplicate names the first one in sort order wins.
 */
package model;

import java.io.Serializable;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public class MaterialList implements Serializable {

    protected LinkedList<Material> materialList = new LinkedList<Material>();

    public void addMaterial(Material m) { // Material hinzufügen und die Liste absteigend nach NR-Faktor sortieren
        this.materialList.add(m);
        // Sorting after every add keeps the descending NR order; equal NR factors keep insertion
        // order because List.sort is stable.
        this.materialList.sort(Comparator.comparing(Material::getFactorNR).reversed());
        System.out.println(m.getMaterialName() + " in MaterialList hinzugefügt");
    }

    public void removeMaterial(Material m) {
        this.materialList.remove(m);
    }

    public ListIterator<Material> materialIterator() {
        return this.materialList.listIterator();
    }

    public Material findMaterial(String materialName) {
        String currentName = "";
        for (ListIterator<Material> it = materialIterator(); it.hasNext(); ) {
            Material currentMaterial = it.next();
            currentName = currentMaterial.getMaterialName();
            if(currentName.equals(materialName)) {
                return currentMaterial;
            }
        }
        // A missing or null name ends here, and both conversion methods pass this exception on.
        throw new NoSuchElementException();
    }

    public float phrToSha(String materialName, Polymer polymer, float phr) {
        Material m = findMaterial(materialName);
        float sha = m.phrToSha(phr, polymer);
        return sha;
    }

    public float shaToPhr(String materialName, Polymer polymer, float sha) {
        Material m = findMaterial(materialName);
        float phr = m.shaToPhr(sha, polymer);
        return phr;
    }
}
