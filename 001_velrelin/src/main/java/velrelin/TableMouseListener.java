package velrelin;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicks on the results table: a click marks a row, a double click opens its file.
 */
final class TableMouseListener extends MouseAdapter {
    private MainFrame frame;

    TableMouseListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void mouseClicked(MouseEvent e) {
        frame.onTableMouseClicked(e);
    }
}
