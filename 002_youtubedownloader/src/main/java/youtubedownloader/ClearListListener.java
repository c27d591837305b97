/*
 * On any action event, delegates to the static MainFrame.openWebsite method and takes no data from
 * the event.
 */
package youtubedownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ClearListListener.
 *
 */
final class ClearListListener implements ActionListener {
  private MainFrame frame;
  
  /**
   * The constructor with param.
   */
  ClearListListener(MainFrame frame) {
    this.frame = frame;
  }
  
  /**
   * Perform the action.
   */
  public final void actionPerformed(ActionEvent e) {
    MainFrame.openWebsite();
  }
}
