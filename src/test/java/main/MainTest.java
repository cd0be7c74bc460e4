package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import controller.Ui;

import gui_elements.PCButton;
import gui_elements.PCLabel;
import gui_elements.PCTable;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JFrame;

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
        Container panels = (Container) ((BorderLayout) main.getContentPane().getLayout())
                .getLayoutComponent(BorderLayout.CENTER);
        assertEquals(2, panels.getComponentCount());
        assertTrue(Ui.all((Container) panels.getComponent(0), PCButton.class).stream()
                .anyMatch(b -> b.getText().equals("Edit materials")));
        assertEquals(1, Ui.all((Container) panels.getComponent(1), PCTable.class).size());
    }
}
