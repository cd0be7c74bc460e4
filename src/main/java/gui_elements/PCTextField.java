/*
 * Provides a centred text field in the shared 22-point font and text colour, with no input
 * filtering, unlike FloatPCTextField.
 */
package gui_elements;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class PCTextField extends JTextField {
    Font font = new Font("Tahoma", Font.PLAIN, 22);
    Color textColor = new Color(39, 64, 139);

    public PCTextField() {
        setFont(font);
        setForeground(textColor);
        setHorizontalAlignment(SwingConstants.CENTER);
    }

}
