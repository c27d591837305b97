/*
 * Passes each click of its button straight to stopSearch on the frame given at construction.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Stop button.
 */
final class StopListener implements ActionListener {
    private MainFrame frame;

    StopListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.stopSearch();
    }
}
