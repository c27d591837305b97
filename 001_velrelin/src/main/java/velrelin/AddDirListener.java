/*
 * Relays every action event, passing the event itself along, to onAddDirectory on the MainFrame
 * given to its constructor.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Add button of the directories tab.
 */
final class AddDirListener implements ActionListener {
    private MainFrame frame;

    AddDirListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.onAddDirectory(e);
    }
}
