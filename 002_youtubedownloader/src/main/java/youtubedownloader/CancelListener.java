/*
 * Action listener that holds the main frame and, on any event, starts a download through
 * frame.startDownload.
 */
package youtubedownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * CancelListener.
 *
 */
final class CancelListener implements ActionListener {
  private MainFrame frame;
  
  /**
   * Constructor.
   */
  CancelListener(MainFrame frame) {
    this.frame = frame;
  }
  
  /**
   * Perform action on ActionEvent.
   */
  public final void actionPerformed(ActionEvent e) {
    frame.startDownload();
  }
}
