package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Exit menu item: saves the settings and ends the program.
 */
final class ExitListener implements ActionListener {
    private MainFrame frame;

    ExitListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        MainFrame.exitApplication();
    }
}
