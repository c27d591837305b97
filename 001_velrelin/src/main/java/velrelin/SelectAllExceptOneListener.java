/*
 * Passes each click of the button it is attached to straight to selectAllExceptOne on the frame
 * given at construction.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Select all except one button.
 */
final class SelectAllExceptOneListener implements ActionListener {
    private MainFrame frame;

    SelectAllExceptOneListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.selectAllExceptOne();
    }
}
