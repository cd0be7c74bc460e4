package model;

/**
 * Both conversion methods must use the same per-polymer factor so that one undoes the other.
 */
public interface Material { // stellt die Schnittstelle des Fillers und der Chemikalien zu anderen Bausteinen her
    public Material getMaterial(); // Klasse

    public String getMaterialName(); // Name
    
    public float getFactorNR(); // NR

    public float getFactorEPDM(); // EPDM

    public String getComment(); // Bemerkung

    public void setMaterialName(String newName);

    /**
     * The name is spelled setFacorNR, and implementations must match it.
     */
    public void setFacorNR(float newFactor);

    public void setFactorEPDM(float newFactor);

    public void setComment(String newComment);

    public float phrToSha(float phr, Polymer polymer); // Umrechnung phr in sha

    public float shaToPhr(float sha, Polymer polymer); // Umrechnung sha in phr

}
