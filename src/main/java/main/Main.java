package main;

import controller.ControllFillerCalculator;

import gui.ActiveContentCalculator;
import gui.FillerCalculator;
import gui.PocketCompounder;

import persistence.MaterialListException;

/**
 * Builds the main window first, then adds each calculator panel to it.
 */
public class Main { // Diese Klasse ist die Startklasse
    public static void main(String[] args) {
        // Anlegen der Pocketcomponder GUI
        PocketCompounder pocketCompounder = new PocketCompounder(); 
        // Anlegen des FillerCalculators
        FillerCalculator fillerCalculator = new FillerCalculator();
        // If the controller constructor throws, the stack trace is printed and startup goes on, so
        // the filler panel is still added without a working controller.
        try {
            // Das angelegte FillerCalculatorFenster wird an einen Controller übergeben
            new ControllFillerCalculator(fillerCalculator);
        } catch (MaterialListException e) {
            e.printStackTrace();
        }
        // Das Pocketcomponder Fenster erzeugen
        pocketCompounder.createPocketComponder();
        // Das Panel des FillerCalculators zu denen hinzufügen, die angezeigt werden sollen
        pocketCompounder.addPanel(fillerCalculator.getFillerCalculatorPanel());
        
        // Panels are shown in the order they are added, so the active content calculator follows
        // the filler calculator.
        ActiveContentCalculator calc = new ActiveContentCalculator();
        pocketCompounder.addPanel(calc.getActiveContentCalculatorPanel());
    }
}
