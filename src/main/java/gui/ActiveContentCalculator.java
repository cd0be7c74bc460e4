/*
 * Swing panel that converts a phr amount given at one active content into the phr needed at
 * another content, and tabulates the equivalent phr for contents from 100 % down to 40 %. Document
 * listeners on the three input fields all run one recalculation on every edit. It writes the table
 * values into the shared calcPHR array and sets the text and colour of the read-only result field:
 * yellow when empty, green for a result, red-orange for unparsable input. Focus listeners clear a
 * field when it is entered, which also triggers a recalculation.
 */
package gui;

import gui_elements.FloatPCTextField;
import gui_elements.PCLabel;
import gui_elements.PCTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class ActiveContentCalculator {

	private JPanel activeContentPanel = new JPanel(new BorderLayout());
	private Color backgroundColor = new Color(198, 226, 255);
	private JPanel northPanel = new JPanel();

	private FloatPCTextField activeContentIST = new FloatPCTextField();
	private FloatPCTextField activeContentSOLL = new FloatPCTextField();
	private FloatPCTextField phrIST = new FloatPCTextField();
	private FloatPCTextField phrSOLL = new FloatPCTextField();

	private JPanel southPanel = new JPanel();
	/**
	 * The first header labels the row; headers 1 to 7 are the contents matched by the factor (11 -
	 * i) / 10 in the listener, i.e. 1.0 down to 0.4.
	 */
	String[] title = { "[%]:", "100", "90", "80", "70", "60", "50", "40" };
	/**
	 * Single-row table data; the listener overwrites cells 1 to 7 in place and then repaints
	 * southPanel.
	 */
	String[][] calcPHR;
	PCTable table;
	JScrollPane tablePane;

	public ActiveContentCalculator() {

		activeContentPanel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(new Color(100, 100, 100), 2),
				BorderFactory.createEmptyBorder(20, 5, 10, 5)));

		activeContentPanel.setBackground(backgroundColor);

		createNorthPanel();
		createSouthPanel();

		activeContentPanel.add(northPanel, BorderLayout.CENTER);
		activeContentPanel.add(southPanel, BorderLayout.SOUTH);

	}

	private void createNorthPanel() {

		northPanel.setBackground(backgroundColor);

		// Two rows of five: header labels on top, the matching inputs or arrow directly below them
		// in the same order.
		northPanel.setLayout(new GridLayout(2, 5, 5, 5));

		northPanel.add(new PCLabel("cont.[%]", 1));
		northPanel.add(new PCLabel("phr", 1));
		northPanel.add(new PCLabel("\u2192", 1));
		northPanel.add(new PCLabel("cont.[%]:", 1));
		northPanel.add(new PCLabel("phr", 1));

		activeContentIST.setText("100");
		northPanel.add(activeContentIST);
		phrIST.setText("0");
		northPanel.add(phrIST);
		northPanel.add(new PCLabel("\u2192", 1));
		northPanel.add(activeContentSOLL);
		northPanel.add(phrSOLL);
		// The target phr is output only: not focusable and has no listener.
		phrSOLL.setBackground(Color.YELLOW);
		phrSOLL.setFocusable(false);

		// recalculate on every text change
		activeContentIST.getDocument().addDocumentListener(new CalcListener());
		phrIST.getDocument().addDocumentListener(new CalcListener());
		activeContentSOLL.getDocument().addDocumentListener(new CalcListener());

		// clear fields whenever they gain focus
		activeContentIST.addFocusListener(new DeleteListener());
		phrIST.addFocusListener(new DeleteListener());
		activeContentSOLL.addFocusListener(new DeleteListener());

	}
	
	private void createSouthPanel(){

		southPanel.setBorder(BorderFactory.createEmptyBorder(20, 5, 10, 5));
		southPanel.setBackground(backgroundColor);

		southPanel.setLayout(new BorderLayout());

		// One row: the label "phr:" in column 0, then a 0 for each content column.
		calcPHR = new String[1][title.length];
		calcPHR[0][0] = "phr:";

		for (int i = 1; i < title.length; i++) {
			calcPHR[0][i] = Integer.toString(0);
		}

		table = new PCTable(calcPHR, title);

		tablePane = new JScrollPane(table);
		tablePane.setBorder(BorderFactory.createEmptyBorder());
		southPanel.add(tablePane, BorderLayout.NORTH);
	}
	
	public JPanel getActiveContentCalculatorPanel() {
		return activeContentPanel;
	}

	private class CalcListener implements DocumentListener {
		@Override
		public void insertUpdate(DocumentEvent e) {
			DecimalFormat dfTable = new DecimalFormat("#.###");

			// The table needs only the current content and phr, so it updates even when the target
			// content is empty; if either is empty the table keeps its previous values.
			if (!activeContentIST.getText().equals("")
					&& !(phrIST.getText().equals(""))) {
				float acISTFloat;
				float phrISTFloat;
				// Partial input such as "-" or "." is no number yet.
				try {
					acISTFloat = Float.valueOf(activeContentIST.getText());
					phrISTFloat = Float.valueOf(phrIST.getText());
				} catch (NumberFormatException f) {
					phrSOLL.setText("#inv#");
					phrSOLL.setBackground(new Color(255, 69, 0));
					return;
				}

				// The factor runs from i = 1 to 7 as 1.0, 0.9 ... 0.4. Example: 10 phr at 50 % is
				// 5 parts of pure substance, giving 5 at 100 % and 5 / 0.4 = 12.5 at 40 %.
				for (int i = 1; i < title.length; i++) {
					float iFloat = Float.valueOf(i);
					float factor = (11 - iFloat) / 10;

					// "#.###" shows at most three decimals and drops trailing zeros, using the
					// default locale's separator, which is not replaced here.
					calcPHR[0][i] = dfTable.format((phrISTFloat * (acISTFloat / 100))
							/ factor);
				}
				southPanel.repaint();
			}

			// The target phr needs all three values; if any is empty the else branch resets the
			// result field.
			if (!activeContentIST.getText().equals("")
					&& !(phrIST.getText().equals(""))
					&& !(activeContentSOLL.getText().equals(""))) {

				Float acISTFloat;
				Float phrISTFloat;
				Float acSOLLFloat;

				try {
					acISTFloat = Float.valueOf(activeContentIST.getText());
					phrISTFloat = Float.valueOf(phrIST.getText());
					acSOLLFloat = Float.valueOf(activeContentSOLL.getText());
				} catch (NumberFormatException f) {
					phrSOLL.setText("#inv#");
					phrSOLL.setBackground(new Color(255, 69, 0));
					return;
				}

				DecimalFormat df = new DecimalFormat("#.###");
				phrSOLL.setBackground(new Color(67, 205, 128));
				// Result = phrIST × acIST / acSOLL, e.g. 10 phr at 50 % aimed at 80 % gives 10 ×
				// 0.5 / 0.8 = 6.25. A locale comma separator is turned into a dot. A target of 0
				// is a float division and yields infinity rather than an exception.
				phrSOLL.setText(df.format(
						(phrISTFloat * (acISTFloat / 100)) / (acSOLLFloat / 100)).replace(",", "."));
			} else {
				phrSOLL.setText("");
				phrSOLL.setBackground(Color.YELLOW);
			}
		}

		@Override
		public void removeUpdate(DocumentEvent e) {
			// Insert, remove and attribute changes all run the same full recalculation.
			insertUpdate(e);
		}

		@Override
		public void changedUpdate(DocumentEvent e) {
			insertUpdate(e);
		}

	}
	
	/**
	 * The cast is valid because this listener is only added to FloatPCTextField instances.
	 */
	private class DeleteListener implements FocusListener {
		@Override
		public void focusGained(FocusEvent e) {
			((FloatPCTextField) e.getComponent()).setText("");
		}

		@Override
		public void focusLost(FocusEvent e) {
		}
	}

}
