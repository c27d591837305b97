/*
 * Relays every action event to saveResults on the MainFrame given to its constructor; the event's
 * details are ignored.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Toolbar button that saves the results.
 */
final class SaveListener implements ActionListener {
    private MainFrame frame;

    SaveListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.saveResults();
    }
}
