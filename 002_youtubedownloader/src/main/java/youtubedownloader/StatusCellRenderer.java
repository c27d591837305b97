package youtubedownloader;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * StatusCellRenderer.
 *
 */
public final class StatusCellRenderer extends JLabel implements TableCellRenderer {
  
  /**
   * Constructor.
   */
  public StatusCellRenderer() {
  }
  
  /**
   * Constructor with param.
   * @param text
   */
  public StatusCellRenderer(String text) {
    setText(text);
  }
  
  /**
   * Overriden getTableCellRendererComponent.
   * @param table
   * @param value
   * @param isSelected
   * @param hasFocus
   * @param row
   * @param column
   */
  public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
    String status = ((JLabel)value).getText();
    
    setText(status);
    
    return this;
  }

  /**
   * Do nothing.
   */
  public final void validate() {}

  /**
   * Do nothing.
   */
  public final void revalidate() {}
  
  /**
   * Do nothing.
   */
  protected final void firePropertyChange(String propertyName, Object oldValue, Object newValue) {

  }
  
  /**
   * Do nothing.
   */
  public final void firePropertyChange(String propertyName, boolean oldValue, boolean newValue) {

  }
}
