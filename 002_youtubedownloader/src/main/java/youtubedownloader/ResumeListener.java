/*
 * On any action event, asks the main frame to show its about dialog; the event itself is ignored.
 */
package youtubedownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ResumeListener.
 *
 */
final class ResumeListener implements ActionListener {
  MainFrame frame;
  
  /**
   * The constructor with param.
   */
  ResumeListener(MainFrame frame) {
    this.frame = frame;
  }
  
  /**
   * Perform the action.
   */
  public final void actionPerformed(ActionEvent e) {
    frame.showAboutDialog();
  }
}
