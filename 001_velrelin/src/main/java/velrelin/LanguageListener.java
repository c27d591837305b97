/*
 * Relays every action event to showLanguageDialog on the MainFrame given to its constructor,
 * ignoring the event itself.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Language menu item.
 */
final class LanguageListener implements ActionListener {
    private MainFrame frame;

    LanguageListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.showLanguageDialog();
    }
}
