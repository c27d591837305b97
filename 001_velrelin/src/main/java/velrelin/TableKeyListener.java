package velrelin;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Keys on the results table: Enter opens the selected file.
 */
final class TableKeyListener extends KeyAdapter {
    private MainFrame frame;

    TableKeyListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void keyPressed(KeyEvent e) {
        frame.onTableKeyPressed(e);
    }
}
