/*
 * Provides a string combo box in the shared 22-point font, created either empty or with an initial
 * item list.
 */
package gui_elements;

import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class PCComboBox extends JComboBox<String> {

    Font font = new Font("Tahoma", Font.PLAIN, 22);

    public PCComboBox() {
        setFont(font);
        ListCellRenderer renderer = getRenderer();
        // Items are centred only when the look and feel supplies a BasicComboBoxRenderer; any
        // other renderer keeps its own alignment.
        if (renderer instanceof BasicComboBoxRenderer) {
            ((BasicComboBoxRenderer) renderer).setHorizontalAlignment(SwingConstants.CENTER);
        }
    }

    public PCComboBox(String[] items) {
        super(items);
        setFont(font);
        ListCellRenderer renderer = getRenderer();
        if (renderer instanceof BasicComboBoxRenderer) {
            ((BasicComboBoxRenderer) renderer).setHorizontalAlignment(SwingConstants.CENTER);
        }
    }

}
