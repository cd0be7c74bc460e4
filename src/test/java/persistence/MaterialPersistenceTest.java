/*
 * Writes plain text into a temporary file and expects loadList to refuse it, because those bytes
 * are no serialized object stream.
 */
package persistence;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class MaterialPersistenceTest {

    @Test(expected = MaterialListException.class)
    public void fileThatIsNoStoredListIsRefused() throws Exception {
        File file = File.createTempFile("materials", ".ab");
        file.deleteOnExit();
        Files.writeString(file.toPath(), "N550;2.5;3");
        new MaterialPersistence(file.getPath()).loadList();
    }
}
