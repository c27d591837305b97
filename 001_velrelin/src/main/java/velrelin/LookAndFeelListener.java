/*
 * Relays every action event to showLookAndFeelDialog on the MainFrame given to its constructor,
 * ignoring the event itself.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * LookAndFeel menu item.
 */
final class LookAndFeelListener implements ActionListener {
    private MainFrame frame;

    LookAndFeelListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.showLookAndFeelDialog();
    }
}
