/*
 * Relays every action event to showKeyFileDialog on the MainFrame given to its constructor,
 * ignoring the event itself.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Key file menu item.
 */
final class KeyFileListener implements ActionListener {
    private MainFrame frame;

    KeyFileListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.showKeyFileDialog();
    }
}
