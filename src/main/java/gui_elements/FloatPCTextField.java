/*
 * Provides a text field that lets the user type only a signed decimal number, with the same font
 * and colour as the other fields. The key listener consumes any typed character that none of the
 * checks accepts, and Escape clears the field.
 */
package gui_elements;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class FloatPCTextField extends JTextField {
    Font font = new Font("Tahoma", Font.PLAIN, 22);
    Color textColor = new Color(39, 64, 139);

    public FloatPCTextField() {
        setFont(font);
        setForeground(textColor);
        setHorizontalAlignment(SwingConstants.CENTER);
        addKeyListener(new KeyAdapter() {

            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                    setText("");
                }
            }

            public void keyTyped(KeyEvent e) {
                char ch = e.getKeyChar();
                if ((!isNumber(ch)) && (!isValidSignal(ch)) &&
                        (!validatePoint(ch)) && (ch != KeyEvent.VK_BACK_SPACE)) {
                    e.consume();
                }
            }
        });
    }

    private boolean isNumber(char ch) {
        if ((ch >= '0') && (ch <= '9')) {
            return true;
        }
        return false;
    }

    /**
     * A minus is accepted only while the field is empty or blank, so it can only be the first
     * character.
     */
    private boolean isValidSignal(char ch) {
        if (((getText() == null) || "".equals(getText().trim())) && (ch == '-')) {
            return true;
        }
        return false;
    }

    /**
     * With an empty field, typing '.' writes "0." and returns false, so the typed point itself is
     * consumed; "-" becomes "-0." the same way, so typing ".5" gives 0.5. A second point is always
     * rejected.
     */
    private boolean validatePoint(char ch) {
        if ((ch == '.') && (!getText().contains("."))) {
            if ((getText() == null) || "".equals(getText().trim())) {
                setText("0.");
                return false;
            }
            if ("-".equals(getText())) {
                setText("-0.");
                return false;
            }
            return true;
        }
        return false;
    }
}
