/*
 * Action listener that holds the main frame and, on any event, stops the running download through
 * frame.stopDownload.
 */
package youtubedownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * BrowseListener
 *
 */
final class BrowseListener implements ActionListener {
  private MainFrame frame;
  
  /**
   * The constructor with param.
   */
  BrowseListener(MainFrame frame) {
    this.frame = frame;
  }
  
  /**
   * Perform the action.
   */
  public final void actionPerformed(ActionEvent e) {
    frame.stopDownload();
  }
}
