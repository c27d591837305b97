package youtubedownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * AboutListener.
 *
 */
final class AboutListener implements ActionListener {
  MainFrame frame;
  
  /**
   * The constructor with params.
   */
  AboutListener(MainFrame frame) {
    this.frame = frame;
  }
  
  /**
   * Perform the action.
   */
  public final void actionPerformed(ActionEvent e) {
    MainFrame.exit();
  }
}
