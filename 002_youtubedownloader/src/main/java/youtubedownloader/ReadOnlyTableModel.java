/*
 * Table model that reports every cell as not editable, for any row and column.
 */
package youtubedownloader;

import javax.swing.table.DefaultTableModel;

public final class ReadOnlyTableModel extends DefaultTableModel
{

    public final boolean isCellEditable(int rowIndex, int columnIndex){return false;}
}
