package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * SHA check box: stores its state in the settings.
 */
final class ShaListener implements ActionListener {
    private MainFrame frame;

    ShaListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.saveShaSetting();
    }
}
