/*
 * Holds one filler's name, comment and one conversion factor per polymer, and converts amounts
 * between phr and sha by multiplying or dividing with the factor of the given polymer.
 */
package model;

import java.io.Serializable;

public class Filler implements Material, Serializable {
    private String name;
    private float factorNR;
    private float factorEPDM;
    private String comment;

    public Filler(String name, float factorNR, float factorEPDM, String comment) {
        this.name = name;
        this.factorNR = factorNR;
        this.factorEPDM = factorEPDM;
        this.comment = comment;
        System.out.println(name + " als Filler angelegt.");
    }

    @Override
    public Material getMaterial() { // Klasse
        return this;
    }

    @Override
    public String getMaterialName() {
        return name;
    }

    @Override
    public float getFactorNR() {
        return factorNR;
    }

    @Override
    public float getFactorEPDM() {
        return factorEPDM;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public float phrToSha(float phr, Polymer polymer) {
        // Example: phr 10 with factorNR 1.5 gives sha 15; a null polymer matches neither branch
        // and returns 0.
        float sha = 0.0f;
        if (polymer == Polymer.NR) {
            sha = phr * factorNR;
        } else if (polymer == Polymer.EPDM) {
            sha = phr * factorEPDM;
        }
        return sha;
    }

    @Override
    public float shaToPhr(float sha, Polymer polymer) {
        // Inverse of phrToSha, so sha 15 with factorNR 1.5 returns 10; a factor of 0 gives
        // infinity, or NaN when sha is also 0.
        float phr = 0.0f;
        if (polymer == Polymer.NR) {
            phr = sha / factorNR;
        } else if (polymer == Polymer.EPDM) {
            phr = sha / factorEPDM;
        }
        return phr;
    }

    @Override
    public void setMaterialName(String newName) {
        name = newName;
    }

    @Override
    public void setFacorNR(float newFactorNR) {
        factorNR = newFactorNR;
    }

    @Override
    public void setFactorEPDM(float newFactorEPDM) {
        factorEPDM = newFactorEPDM;
    }

    @Override
    public void setComment(String newComment) {
        comment = newComment;
    }
}
