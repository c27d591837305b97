/*
 * Relays every action event to removeDirectories on the MainFrame given to its constructor; the
 * event's details are ignored.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Remove button of the directories tab.
 */
final class RemoveDirListener implements ActionListener {
    private MainFrame frame;

    RemoveDirListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.removeDirectories();
    }
}
