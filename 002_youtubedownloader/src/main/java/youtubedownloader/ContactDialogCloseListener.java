/*
 * Forwards every action event it receives to close on the ContactDialog passed to its constructor.
 */
package youtubedownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ContactDialogCloseListener implements ActionListener
{
	private ContactDialog dialog;
	
	ContactDialogCloseListener(ContactDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
		dialog.close();
	}
}
