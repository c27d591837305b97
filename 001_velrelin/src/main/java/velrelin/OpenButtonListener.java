/*
 * Relays every action event to loadResults on the MainFrame given to its constructor; the event's
 * details are ignored.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Toolbar button that loads saved results.
 */
final class OpenButtonListener implements ActionListener {
    private MainFrame frame;

    OpenButtonListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.loadResults();
    }
}
