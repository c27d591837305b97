/*
 * Relays every action event to showContactDialog on the MainFrame given to its constructor,
 * ignoring the event itself.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Contact menu item.
 */
final class ContactListener implements ActionListener {
    private MainFrame frame;

    ContactListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.showContactDialog();
    }
}
