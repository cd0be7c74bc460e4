/*
 * Creates the main application window, which holds a clickable title that opens an information
 * dialog and a vertical stack of panels supplied by callers. createPocketComponder must run before
 * addPanel, because addPanel uses the frame and centre panel that it creates. Each addPanel call
 * appends below the earlier panels, then resizes the frame to its preferred size and recentres it.
 * Closing the window ends the whole JVM.
 */
package gui;

import gui_elements.PCLabel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class PocketCompounder {

    private JFrame mainFrame;
    private JPanel centerPanel;

    public void createPocketComponder() {

        mainFrame = new JFrame("PocketCompounder");
        mainFrame.setLayout(new BorderLayout());

        /* Set app icon: */
        try {
            System.out.println(getClass().getResource("icon.png"));
            Image image = ImageIO.read(getClass().getResource("icon.png"));
            mainFrame.setIconImage(image);
        } catch (IOException e) {
            System.out.println("Can't find logo.");
            e.printStackTrace();
        }

        // The HTML anchor only makes the text look like a link; the mouse listener below handles
        // the click.
        PCLabel labelNorth = new PCLabel(
                "<html><a href=''>PocketCompounder V2.0</a></html>");
        labelNorth.setHorizontalAlignment(SwingConstants.CENTER);
        // Only the 70-pixel height matters, because the NORTH region stretches the label across
        // the frame's width.
        labelNorth.setPreferredSize(new Dimension(0, 70));
        labelNorth.setFont(new Font("Tahoma", Font.BOLD, 24));
        labelNorth.setCursor(Cursor.getPredefinedCursor(
                Cursor.HAND_CURSOR));
        labelNorth.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                String message = "App created by ExampleSoft. For further information vist \n\r" +
                        "www.examplesoft.example or contact info@examplesoft.example";
                try {
                    // The icon is read again on every click; if reading fails, no dialog is shown
                    // and the stack trace is printed.
                    ImageIcon icon = new ImageIcon(ImageIO.read(getClass().getResource("icon.png")));
                    JOptionPane.showMessageDialog(mainFrame, message,
                            "Pocket Compounder V2.0",
                            JOptionPane.INFORMATION_MESSAGE, icon);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        });
        mainFrame.add(labelNorth, BorderLayout.NORTH);

        centerPanel = new JPanel();
        centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));
        mainFrame.add(centerPanel, BorderLayout.CENTER);

        // System.exit also closes every other window, such as a MaterialsOverview, whose own close
        // operation only disposes that window.
        mainFrame.addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent ev) {
                System.exit(0);
            }
        });
        // The frame is shown before any panel is added, so it stays small until the first addPanel
        // call sizes it.
        mainFrame.setVisible(true);

    }

    public void addPanel(JPanel newPanel) {
        centerPanel.add(newPanel);
        mainFrame.setSize(
                mainFrame.getPreferredSize());
        mainFrame.setLocationRelativeTo(null);
    }

}
