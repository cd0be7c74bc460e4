/*
 * Builds a button with the shared 22-point Tahoma font, white text and a dark grey background, all
 * set once in the constructor.
 */
package gui_elements;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JButton;

public class PCButton extends JButton {

    Font font = new Font("Tahoma", Font.PLAIN, 22);
    Color backgroundColor = new Color(100, 100, 100);
    Color textColor = Color.WHITE;

    public PCButton(String label) {
        super(label);
        setFont(font);
        setBackground(backgroundColor);
        setForeground(textColor);
    }

}
