package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check box that turns the files database on or off.
 */
final class CreateDbListener implements ActionListener {
    private MainFrame frame;

    CreateDbListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.onCreateDbChanged();
    }
}
