/*
 * Relays every action event to reverseSelection on the MainFrame given to its constructor,
 * ignoring the event itself.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reverse Selection button.
 */
final class ReverseListener implements ActionListener {
    private MainFrame frame;

    ReverseListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.reverseSelection();
    }
}
