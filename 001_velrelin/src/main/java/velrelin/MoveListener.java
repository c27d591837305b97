/*
 * Relays every action event to moveSelectedFiles on the MainFrame given to its constructor; the
 * event's details are ignored.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Move button: moves the marked files.
 */
final class MoveListener implements ActionListener {
    private MainFrame frame;

    MoveListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.moveSelectedFiles();
    }
}
