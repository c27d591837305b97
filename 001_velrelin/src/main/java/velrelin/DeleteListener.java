/*
 * Relays every action event to deleteSelectedFiles on the MainFrame given to its constructor; the
 * event's details are ignored.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Delete button: deletes the marked files.
 */
final class DeleteListener implements ActionListener {
    private MainFrame frame;

    DeleteListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.deleteSelectedFiles();
    }
}
