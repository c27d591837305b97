/*
 * Relays every action event to togglePause on the MainFrame given to its constructor; the event's
 * details are ignored.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Pause button: pauses or continues the search.
 */
final class PauseListener implements ActionListener {
    private MainFrame frame;

    PauseListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.togglePause();
    }
}
