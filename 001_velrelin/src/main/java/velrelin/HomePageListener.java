/*
 * Calls the static MainFrame.openHomePage for every action event it receives, regardless of the
 * event's source or details.
 */
package velrelin;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Toolbar button that opens the home page.
 */
final class HomePageListener implements ActionListener {
    private MainFrame frame;

    HomePageListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void actionPerformed(ActionEvent e) {
        MainFrame.openHomePage();
    }
}
