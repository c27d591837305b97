package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Button that picks the folder of the files database.
 */
final class BrowseDbListener implements ActionListener {
    private MainFrame frame;

    BrowseDbListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.browseDbFolder();
    }
}
