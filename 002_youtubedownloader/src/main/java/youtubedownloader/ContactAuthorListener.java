/*
 * Forwards every action event it receives to showContactDialog on the MainFrame passed to its
 * constructor.
 */
package youtubedownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ContactAuthorListener implements ActionListener
{
	private MainFrame mainFrame;
	
	ContactAuthorListener(MainFrame mainFrame)
	{
		this.mainFrame = mainFrame;
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
		mainFrame.showContactDialog();
	}
}
