package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * MD5 check box: stores its state in the settings.
 */
final class Md5Listener implements ActionListener {
    private MainFrame frame;

    Md5Listener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.saveMd5Setting();
    }
}
