/*
 * Forwards every action event it receives to send on the ContactDialog passed to its constructor.
 */
package youtubedownloader;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ContactDialogSendListener implements ActionListener
{
	private ContactDialog dialog;
	
	ContactDialogSendListener(ContactDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
		dialog.send();
	}
}
