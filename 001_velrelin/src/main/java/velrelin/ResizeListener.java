package velrelin;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Lays the frame out again when it is resized.
 */
final class ResizeListener extends ComponentAdapter {
    private MainFrame frame;

    ResizeListener(MainFrame frame) {
        this.frame = frame;
    }

    public final void componentResized(ComponentEvent e) {
        frame.onResize();
    }
}
