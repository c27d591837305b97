/*
 * On any action event, asks the main frame to toggle pause, leaving the pause logic to
 * MainFrame.togglePause.
 */
package youtubedownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * StartListener.
 *
 */
final class StartListener implements ActionListener {
  private MainFrame frame;
  
  /**
   * The constructor with params.
   */
  StartListener(MainFrame frame) {
    this.frame = frame;
  }
  
  /**
   * Perform the action.
   */
  public final void actionPerformed(ActionEvent e) {
    frame.togglePause();
  }
}
