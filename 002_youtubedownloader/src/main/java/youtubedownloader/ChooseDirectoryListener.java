/*
 * Forwards every action event it receives to chooseDirectory on the MainFrame passed to its
 * constructor.
 */
package youtubedownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ChooseDirectoryListener implements ActionListener
{
    private MainFrame mainFrame;
    
    ChooseDirectoryListener(MainFrame mainFrame)
    {
        this.mainFrame = mainFrame;
    }
    
    public final void actionPerformed(ActionEvent actionEvent)
    {
        mainFrame.chooseDirectory();
    }
}
