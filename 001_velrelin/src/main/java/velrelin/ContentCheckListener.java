package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Check box for the comparison of file content.
 */
final class ContentCheckListener implements ActionListener {
    private MainFrame frame;

    ContentCheckListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.onContentCheckChanged();
    }
}
