/*
 * Lists the two supported polymers and offers their names as strings.
 */
package model;

public enum Polymer {
    NR, EPDM;

    private Polymer polymer;

    public void setPolymer(Polymer polymer) {
        this.polymer = polymer;
    }
    
    public String returnPolymer() {
        // Calling this before setPolymer on the same constant throws NullPointerException, as the
        // field starts null.
        return polymer.toString();
    }

    public static String[] valuesAsString() {
        Polymer[] polymerArray = Polymer.values();
        String[] stringArray = new String[polymerArray.length];
        for (int i = 0; i < polymerArray.length; i++) {
            stringArray[i] = polymerArray[i].toString();
        }
        return stringArray;
    }
}
