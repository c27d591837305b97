package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Open Directory menu item: adds directories to the list.
 */
final class OpenDirListener implements ActionListener {
    private MainFrame frame;

    OpenDirListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.onAddDirectory(e);
    }
}
