/*
 * Renders every cell of the results table, each of which must hold a ResultCell. Group cells get a
 * fixed header colour and a bold font, marked cells a highlight colour, and all others the table's
 * background. S cells are drawn with one shared check box, reconfigured on each call and disabled
 * for rows that have no file.
 */
package velrelin;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Draws group rows as headers, the S cell as a check box and marked rows highlighted.
 */
final class ResultRenderer extends DefaultTableCellRenderer {

    static final Color GROUP_COLOR = new Color(210, 220, 235);
    static final Color MARKED_COLOR = new Color(255, 228, 196);
    private JCheckBox checkBox = new JCheckBox();

    ResultRenderer() {
        checkBox.setHorizontalAlignment(SwingConstants.CENTER);
        checkBox.setOpaque(true);
    }

    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        ResultCell cell = (ResultCell) value;
        Color background = cell instanceof GroupCell ? GROUP_COLOR : cell.isMarked() ? MARKED_COLOR : table.getBackground();
        if (cell instanceof CheckCell) {
            checkBox.setSelected(cell.isMarked());
            checkBox.setEnabled(((CheckCell) cell).isEnabled());
            checkBox.setBackground(background);
            return checkBox;
        }
        // Passing false for isSelected keeps the table's selection colour from replacing the
        // background chosen above.
        super.getTableCellRendererComponent(table, value, false, hasFocus, row, column);
        setFont(cell instanceof GroupCell ? table.getFont().deriveFont(Font.BOLD) : table.getFont());
        setBackground(background);
        return this;
    }
}
