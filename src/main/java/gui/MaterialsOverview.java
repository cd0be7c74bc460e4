/*
 * Builds a window that lists materials as rows of read-only fields, with name and the two factors
 * in a three-column centre grid and the comment in a one-column east grid, plus an editable input
 * row kept at the bottom of both grids. The constructor builds the frame first and then the
 * panels, because each panel attaches itself to mainFrame, and addDialog appends the input row
 * last. addMaterialData adds one row and re-appends the input row, while removeAllMaterialData
 * clears back to the headers; both keep rowNumber, which drives the window height, in step.
 * Getters hand out the buttons and input fields, and setStatusMessage writes the line above the
 * buttons.
 */
package gui;

import gui_elements.FloatPCTextField;
import gui_elements.PCButton;
import gui_elements.PCLabel;
import gui_elements.PCTextField;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class MaterialsOverview {

    private Color background = new Color(198, 226, 255);
    /* MainFrame */
    private JFrame mainFrame;
    /**
     * Row count used for sizing: it starts at 2, goes up by one per added material, and
     * removeAllMaterialData always brings it back to 2.
     */
    private int rowNumber = 2;

    /* Center Panel */
    private JPanel centerPanel;
    private PCTextField newMaterial = new PCTextField();
    private FloatPCTextField factorNR = new FloatPCTextField();
    private FloatPCTextField factorEPDM = new FloatPCTextField();
    private PCTextField comment = new PCTextField();

    /* East Panel */
    private JPanel eastPanel;

    /* South Panel */
    private JPanel southPanel;

    PCLabel statusMessage = new PCLabel("");
    private PCButton addButton = new PCButton("ADD material");
    private PCButton modifyButton = new PCButton("Modify/Delete material");

    /**
     * The frame starts at a fixed 551 by 226 size and is centred on screen; later adds resize it.
     */
    public MaterialsOverview() {

        createMainFrame();
        createCenterPanel();
        createEastPanel();
        createSouthPanel();

        addDialog();

        mainFrame.setSize(new Dimension(551, 226));
        mainFrame.setLocationRelativeTo(null);
        mainFrame.setVisible(true);
    }

    private void createMainFrame() {
        mainFrame = new JFrame();
        mainFrame.setTitle("Materials Overview");
        mainFrame.setLayout(new BorderLayout());
        mainFrame.setDefaultCloseOperation(
                JFrame.DISPOSE_ON_CLOSE);
        mainFrame.getRootPane().setBorder(
                BorderFactory.createCompoundBorder(
                        BorderFactory.createLineBorder(
                                new Color(100, 100, 100), 2),
                        BorderFactory.createEmptyBorder(10, 5, 5, 5))
        );
        /* Set app icon: */
        try {
            // Prints the resolved URL of icon.png, which is looked up next to this class; an
            // IOException while reading leaves the frame with its default icon.
            System.out.println(getClass().getResource("icon.png"));
            Image image = ImageIO.read(getClass().getResource("icon.png"));
            mainFrame.setIconImage(image);
        } catch (IOException e) {
            System.out.println("Can't find logo.");
            e.printStackTrace();
        }
    }

    private void createCenterPanel() {

        String[] columnLabels = {"Material",
                "Factor NR",
                "Factor EPDM"};
        centerPanel = new JPanel();
        // Zero rows with three columns makes the grid grow one row per three components, so every
        // row added here must supply exactly three centre components.
        centerPanel.setLayout(
                new GridLayout(0, columnLabels.length, 0, 5));

        for (int i = 0; i < columnLabels.length; i++) {
            PCLabel title = new PCLabel(columnLabels[i]);
            title.setBackground(background);
            title.setHorizontalAlignment(SwingConstants.CENTER);
            title.setOpaque(true);
            centerPanel.add(title);
        }
        mainFrame.add(centerPanel, BorderLayout.CENTER);
    }

    private void createEastPanel() {
        eastPanel = new JPanel();
        // A single column means each added component becomes a new comment row, lining up with the
        // centre grid's rows.
        eastPanel.setLayout(
                new GridLayout(0, 1, 5, 5));
        PCLabel titleComment = new PCLabel("Comment");
        titleComment.setBackground(background);
        titleComment.setOpaque(true);
        eastPanel.add(titleComment);

        mainFrame.add(eastPanel, BorderLayout.EAST);
    }

    private void createSouthPanel() {
        southPanel = new JPanel();
        // Two columns give the status message beside an empty spacer label, with the two buttons
        // on the row below.
        southPanel.setLayout(new GridLayout(0, 2, 5, 5));
        southPanel.setBorder(BorderFactory
                .createEmptyBorder(5, 0, 0, 0));
        statusMessage.setBorder(null);
        southPanel.add(statusMessage);
        southPanel.add(new JLabel(""));
        southPanel.add(addButton);
        southPanel.add(modifyButton);
        mainFrame.add(southPanel, BorderLayout.SOUTH);
    }

    /**
     * Appends a read-only row: three fields go to the centre grid and the fourth, which is also
     * unfocusable and left-aligned, goes to the east grid, so both grids keep the same row count.
     */
    public void addMaterialData(String name, float factorNR,
                                float factorEPDM, String comment) {

        PCTextField[] addField = new PCTextField[4];
        for (int i = 0; i < addField.length - 1; i++) {
            addField[i] = new PCTextField();
            addField[i].setEditable(false);
            centerPanel.add(addField[i]);
        }
        addField[addField.length - 1] = new PCTextField();
        addField[addField.length - 1].setEditable(false);
        addField[addField.length - 1].setFocusable(false);
        addField[addField.length - 1].setHorizontalAlignment(
                SwingConstants.LEFT);
        eastPanel.add(addField[addField.length - 1]);

        addField[0].setText(name);
        // Float.toString shows 1.5f as 1.5 and 2f as 2.0.
        addField[1].setText(Float.toString(factorNR));
        addField[2].setText(Float.toString(factorEPDM));
        addField[3].setText(comment);

        rowNumber++;

        // y size of mainframe = borderVisible + title + columnLabel + nRows
        if (rowNumber < 4) {
            mainFrame.setSize(new Dimension(
                    (int) mainFrame.getPreferredSize().getWidth(),
                    100 + (53) * rowNumber));
        } else {
            mainFrame.setSize(mainFrame.getPreferredSize());
        }
        // Swing removes a component from its container before adding it again, so re-adding the
        // input components moves them to the end and the input row stays below the new data row.
        addDialog();
        mainFrame.setLocationRelativeTo(null);
    }

    /**
     * Removes every centre component after the three headers and every east component after the
     * "Comment" title, then puts the input row back, so an empty list still shows it.
     */
    public void removeAllMaterialData() {

        Component[] compArrayCenter = centerPanel.getComponents();
        for (int i = 3; i < compArrayCenter.length; i++) {
            centerPanel.remove(compArrayCenter[i]);
        }
        Component[] compArrayEast = eastPanel.getComponents();
        for (int i = 1; i < compArrayEast.length; i++) {
            eastPanel.remove(compArrayEast[i]);
            // Each removed east component counts once, including the comment input field, and the
            // increment after the loop restores that one; for example, two materials take
            // rowNumber from 4 down to 1 and then back to 2.
            rowNumber--;

        }
        rowNumber++;
        addDialog();
        // Laid out and painted once the caller has added the rows again.
        centerPanel.revalidate();
        eastPanel.revalidate();
        mainFrame.repaint();
    }

    /**
     * Must run after createCenterPanel and createEastPanel; the same four input components are
     * reused on every call rather than recreated, so any text typed into them is kept.
     */
    private void addDialog() {
        centerPanel.add(newMaterial);
        centerPanel.add(factorNR);
        centerPanel.add(factorEPDM);
        comment.setHorizontalAlignment(SwingConstants.LEFT);
        eastPanel.add(comment);

    }

    public PCButton getAddButton() {
        return addButton;
    }

    public PCButton getModifyButton() {
        return modifyButton;
    }

    public PCTextField getMaterialField() {
        return newMaterial;
    }

    public FloatPCTextField getFactorNRField() {
        return factorNR;
    }

    public FloatPCTextField getFactorEPDMField() {
        return factorEPDM;
    }

    public PCTextField getCommentField() {
        return comment;
    }

    public JFrame getMainFrame() {
        return mainFrame;
    }

    /**
     * Sets the colour and then the text; an empty string blanks the line but keeps its cell in the
     * south grid.
     */
    public void setStatusMessage(String messageText, Color color) {
        statusMessage.setForeground(color);
        statusMessage.setText(messageText);
    }

}
