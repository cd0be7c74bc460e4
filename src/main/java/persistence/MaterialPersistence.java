/*
 * Saves and loads one MaterialList to and from the file at a fixed path with Java object
 * serialization. Each store overwrites the whole file with a single object, and a load reads that
 * one object back. Any read, write or class-lookup failure is reported as MaterialListException,
 * and so is a file whose object is not a MaterialList.
 */
package persistence;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import model.MaterialList;

/**
 * Keeps the material list in one file, written with Java object serialization.
 */
public class MaterialPersistence {
    private String path;

    public MaterialPersistence(String path) {
        this.path = path;
    }

    public MaterialList loadList() throws MaterialListException {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(path))) {
            Object list = in.readObject();
            // instanceof is false for null, so a file holding a serialized null is refused here as
            // well.
            if (!(list instanceof MaterialList)) {
                throw new MaterialListException(path + " holds no material list.");
            }
            return (MaterialList) list;
        } catch (IOException | ClassNotFoundException e) { // Datei fehlt, ist defekt oder unbekannt
            throw new MaterialListException(e);
        }
    }

    public void storeList(MaterialList list) throws MaterialListException {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path))) {
            out.writeObject(list);
        } catch (IOException e) {
            throw new MaterialListException(e);
        }
    }
}
