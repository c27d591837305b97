package velrelin;

import javax.swing.JSlider;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Sets the results table's font size to the slider's value and fits the row height to it.
 */
final class FontSizeListener implements ChangeListener {

    public final void stateChanged(ChangeEvent e) {
        JTable table = AppContext.mainFrame.resultsTable;
        table.setFont(table.getFont().deriveFont((float) ((JSlider) e.getSource()).getValue()));
        table.setRowHeight(table.getFontMetrics(table.getFont()).getHeight() + 2);
    }
}
