/*
 * Checked exception built from a message or a wrapped cause.
 */
package persistence;

public class MaterialListException extends Exception {
    MaterialListException(String msg) {
        super(msg);
    }

    MaterialListException(Throwable throwable) {
        super(throwable);
    }
}
