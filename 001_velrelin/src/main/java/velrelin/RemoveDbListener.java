/*
 * Relays every action event to removeDatabaseFiles on the MainFrame given to its constructor; the
 * event's details are ignored.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Remove button of the databases tab.
 */
final class RemoveDbListener implements ActionListener {
    private MainFrame frame;

    RemoveDbListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.removeDatabaseFiles();
    }
}
