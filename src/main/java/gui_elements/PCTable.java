/*
 * Builds a table from row data and column titles, with 16-point fonts, 30-pixel rows, a header of
 * the same height and centred cell text.
 */
package gui_elements;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;

public class PCTable extends JTable {

    Font fontHeader = new Font("Tahoma", Font.BOLD, 16);
    Font fontContent = new Font("Tahoma", Font.PLAIN, 16);
    int rowHeight = 30;


    public PCTable(String[][] content, String[] titles) {
        super(content, titles);
        setFont(fontContent);
        setRowHeight(rowHeight);
        getTableHeader().setFont(fontHeader);
        getTableHeader().setPreferredSize(
                new Dimension(1, rowHeight));
        setPreferredScrollableViewportSize(
                new Dimension(1, (int) getMaximumSize().getHeight()));
        // The cast holds because JTable's default renderer for Object is a
        // DefaultTableCellRenderer, which is a JLabel; centring it affects every column that falls
        // back to that renderer.
        JLabel renderer =
                (JLabel) getDefaultRenderer(Object.class);
        renderer.setHorizontalAlignment(SwingConstants.CENTER);

    }
}
