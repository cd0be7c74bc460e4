/*
 * Starts the whole application through Main.main and checks the main window as a user meets it:
 * icon and title, the two calculator panels, the about dialog, the active-content calculator and
 * key filtering in number fields. Every test launches a new main window after Ui.reset and
 * disposes all windows afterwards. The key test moves the real mouse and keyboard with Robot, so
 * it needs a screen and a window that can take focus.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import controller.Ui;

import gui_elements.FloatPCTextField;
import gui_elements.PCButton;
import gui_elements.PCLabel;
import gui_elements.PCTable;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MainTest {
    private JFrame main;

    @Before
    public void start() {
        Ui.reset();
        Main.main(new String[0]);
        main = Ui.frame("PocketCompounder");
    }

    @After
    public void dispose() {
        Ui.reset();
    }

    @Test
    public void startShowsIconTitleAndBothCalculators() {
        assertNotNull(main.getIconImage());
        PCLabel title = Ui.all(main, PCLabel.class).get(0);
        assertTrue(title.getText().contains("PocketCompounder V2.0"));
        // The calculators share the centre area of the main frame's BorderLayout.
        Container panels = (Container) ((BorderLayout) main.getContentPane().getLayout())
                .getLayoutComponent(BorderLayout.CENTER);
        assertEquals(2, panels.getComponentCount());
        // The first panel is the filler calculator, found by its "Edit materials" button, and the
        // second holds the table.
        assertTrue(Ui.all((Container) panels.getComponent(0), PCButton.class).stream()
                .anyMatch(b -> b.getText().equals("Edit materials")));
        assertEquals(1, Ui.all((Container) panels.getComponent(1), PCTable.class).size());
    }

    @Test(timeout = 30000)
    public void titleClickOpensInformationWithIcon() throws Exception {
        PCLabel title = Ui.all(main, PCLabel.class).get(0);
        // The answer is armed before the click because the information dialog is modal and
        // dispatchEvent does not return until it closes.
        CompletableFuture<JOptionPane> about = Ui.answer("OK");
        // A single click at (5, 5) inside the title label.
        title.dispatchEvent(new MouseEvent(title, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        assertNotNull(about.get().getIcon());
        assertTrue(about.get().getMessage().toString().contains("further information"));
    }

    @Test
    public void activeContentFillsTableAndTarget() {
        // the filler input, then current content, current phr, target content and target phr
        List<FloatPCTextField> fields = Ui.all(main, FloatPCTextField.class);
        PCTable table = Ui.all(main, PCTable.class).get(0);
        fields.get(1).setText("50");
        fields.get(2).setText("10");
        assertEquals("5", table.getValueAt(0, 1));
        assertEquals("6.25", table.getValueAt(0, 3));
        assertEquals("12.5", table.getValueAt(0, 7));
        fields.get(3).setText("80");
        assertEquals("6.25", fields.get(4).getText());
        fields.get(3).setText("-");
        // An invalid target content or an invalid current content both turn the target phr field
        // into "#inv#".
        assertEquals("#inv#", fields.get(4).getText());
        fields.get(1).setText("-");
        assertEquals("#inv#", fields.get(4).getText());

        // Gaining focus empties the field.
        fields.get(1).dispatchEvent(new FocusEvent(fields.get(1), FocusEvent.FOCUS_GAINED));
        assertEquals("", fields.get(1).getText());
    }

    @Test
    public void numberFieldKeepsOnlyNumberCharacters() throws Exception {
        FloatPCTextField target = Ui.all(main, FloatPCTextField.class).get(3);
        Robot robot = new Robot();
        robot.setAutoDelay(20);
        robot.waitForIdle();
        Point at = target.getLocationOnScreen();
        // Clicking the field's centre gives it keyboard focus.
        robot.mouseMove(at.x + target.getWidth() / 2, at.y + target.getHeight() / 2);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);

        // Each key is offered in turn: the leading period becomes "0.", and the minus after a
        // digit, the second period and the letter are all dropped.
        type(robot, KeyEvent.VK_PERIOD, KeyEvent.VK_5, KeyEvent.VK_MINUS, KeyEvent.VK_PERIOD,
                KeyEvent.VK_A);
        assertEquals("0.5", target.getText());
        // Escape clears the field.
        type(robot, KeyEvent.VK_ESCAPE);
        assertEquals("", target.getText());
        // A minus at the start is kept, and a period after it becomes "-0.".
        type(robot, KeyEvent.VK_MINUS, KeyEvent.VK_PERIOD, KeyEvent.VK_7);
        assertEquals("-0.7", target.getText());
    }

    private static void type(Robot robot, int... keys) {
        for (int key : keys) {
            robot.keyPress(key);
            robot.keyRelease(key);
        }
        // Waits until the key events have been handled, so the checks that follow see their
        // result.
        robot.waitForIdle();
    }
}
