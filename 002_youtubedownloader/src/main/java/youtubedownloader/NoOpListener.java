package youtubedownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * NoOpListener.
 *
 */
final class NoOpListener implements ActionListener {
  private MainFrame frame;
  
  /**
   * The constructor with params.
   */
  NoOpListener(MainFrame frame) {
    this.frame = frame;
  }
  
  /**
   * Perform the action.
   */
  public final void actionPerformed(ActionEvent e) {

  }
}
