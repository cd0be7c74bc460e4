/*
 * Provides labels in the shared 22-point font with an etched border, and setBold swaps in a bold
 * font of the same size.
 */
package gui_elements;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class PCLabel extends JLabel{
    Font font = new Font("Tahoma", Font.PLAIN, 22);
    Color textColor = new Color(39, 64, 139);
    public PCLabel(String labelText){
        super(labelText);
        setFont(font);
        setBorder(BorderFactory.createEtchedBorder());
    }

    public PCLabel(String labelText, int mode){
        super(labelText);
        setFont(font);
        // Only mode 1 centres the text; any other value keeps JLabel's default leading alignment.
        if (mode == 1) {
            setHorizontalAlignment(SwingConstants.CENTER);
        }
        setBorder(BorderFactory.createEtchedBorder());
    }

    public void setBold() {
        setFont(new Font("Tahoma", Font.BOLD, 22));
    }

}
