/*
 * Relays every action event to addDatabaseFiles on the MainFrame given to its constructor; the
 * event itself is not passed on.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Add button of the databases tab.
 */
final class AddDbListener implements ActionListener {
    private MainFrame frame;

    AddDbListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.addDatabaseFiles();
    }
}
