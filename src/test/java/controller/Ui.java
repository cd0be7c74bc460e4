package controller;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Test helper: finds windows and components as a user sees them, closes windows without
 * System.exit and answers modal dialogs from another thread. Tests run in target/test-work.
 */
public class Ui {
    /**
     * Relative, so it resolves against the working folder the tests run in.
     */
    public static final File LIST = new File("material_list/materials.ab");

    /** Disposes every window and removes the stored list, so each test starts in a fresh folder. */
    public static void reset() {
        for (Window w : Window.getWindows()) {
            w.dispose();
        }
        // The result is ignored because the file may not exist; this also removes the empty folder
        // failedStoreIsReported leaves here.
        LIST.delete();
    }

    public static JFrame frame(String title) {
        for (Window w : Window.getWindows()) {
            // Only visible frames count, so a disposed window with the same title is never
            // returned; the first match wins.
            if (w instanceof JFrame && w.isVisible() && title.equals(((JFrame) w).getTitle())) {
                return (JFrame) w;
            }
        }
        throw new AssertionError("No window " + title);
    }

    /** All components of a type, in the order the containers hold them. */
    public static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        // Depth first, each container before its children, which fixes the order tests index into.
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container) child, type));
            }
        }
        return found;
    }

    public static List<String> texts(Container c) {
        List<String> texts = new ArrayList<String>();
        for (JTextField f : all(c, JTextField.class)) {
            texts.add(f.getText());
        }
        return texts;
    }

    /** Fills the editable text fields in order: the input row of a window. */
    public static void type(Container c, String... values) {
        int i = 0;
        for (JTextField f : all(c, JTextField.class)) {
            // Read-only fields are skipped; extra values are ignored and missing ones leave fields
            // as they are.
            if (f.isEditable() && i < values.length) {
                f.setText(values[i++]);
            }
        }
    }

    public static void click(Container c, String text) {
        for (AbstractButton b : all(c, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                b.doClick();
                return;
            }
        }
        throw new AssertionError("No button " + text);
    }

    /** Disposes the window like its close box and waits until its windowClosed handlers ran. */
    public static void close(Window w) throws Exception {
        w.dispose();
        // An empty task returns once events queued earlier, such as windowClosed, have run.
        // invokeAndWait must not be called on the event thread.
        SwingUtilities.invokeAndWait(() -> { });
        SwingUtilities.invokeAndWait(() -> { }); // and the layout they asked for
    }

    /** Waits for the next modal dialog, presses the named button and hands back its pane. */
    public static CompletableFuture<JOptionPane> answer(String button) {
        // Runs on a pool thread because the test thread stays blocked while the modal dialog is
        // open.
        return CompletableFuture.supplyAsync(() -> {
            // 100 tries at 100 ms give about 10 seconds before failing.
            for (int tries = 0; tries < 100; tries++) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        // The button is pressed on the event thread. The first showing dialog is
                        // taken, and its pane is returned before the click has run.
                        SwingUtilities.invokeLater(() -> click((Container) w, button));
                        return all((Container) w, JOptionPane.class).get(0);
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    break;
                }
            }
            throw new AssertionError("No dialog");
        });
    }
}
