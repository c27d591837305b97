/*
 * Relays every action event to showCenteredAboutDialog on the MainFrame given to its constructor,
 * ignoring the event itself.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * About menu item.
 */
final class AboutListener implements ActionListener {
    private MainFrame frame;

    AboutListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.showCenteredAboutDialog();
    }
}
