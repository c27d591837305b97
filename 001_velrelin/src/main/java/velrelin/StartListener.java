/*
 * Passes each click of the button it is attached to straight to startSearch on the frame given at
 * construction.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Start button.
 */
final class StartListener implements ActionListener {
    private MainFrame frame;

    StartListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.startSearch();
    }
}
