/*
 * Passes each click of the button it is attached to straight to selectAll on the frame given at
 * construction.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Select all button.
 */
final class SelectAllListener implements ActionListener {
    private MainFrame frame;

    SelectAllListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        frame.selectAll();
    }
}
