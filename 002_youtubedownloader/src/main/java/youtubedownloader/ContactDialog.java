/*
 * Collects a free-text message and an optional e-mail address in a dialog with fixed pixel
 * positions, then posts them as a URL-encoded form to one contact address. The constructor builds
 * the components and hands this dialog to a send listener and a close listener. send does the
 * request synchronously on the calling thread and reports the result in a message box. It disposes
 * the dialog only when the server answers 200.
 */
package youtubedownloader;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Sends a message to the author, with the sender's e-mail when it is given.
 */
public final class ContactDialog extends JDialog
{
	/**
	 * These fields are package-private, so other code in the package, such as the test driver, can
	 * fill them and press the buttons directly.
	 */
	JTextArea messageArea  = new JTextArea();
	JTextField emailField  = new JTextField();
	JButton sendButton     = new JButton("Send");
	JButton closeButton    = new JButton("Close");

	public ContactDialog(Frame owner, String title, boolean modal)
	{
		super(owner, title, modal);
		JPanel contentPanel = (JPanel)getContentPane();
		// With a null layout every child needs explicit bounds. pack then takes the window size
		// from the 400x300 preferred size set on the panel.
		contentPanel.setLayout(null);
		contentPanel.setPreferredSize(new Dimension(400, 300));
		JLabel messageLabel = new JLabel("Please, type your message below");
		messageLabel.setBounds(new Rectangle(10, 5, 380, 25));
		JScrollPane messageScroll = new JScrollPane(messageArea);
		messageScroll.setBounds(new Rectangle(10, 30, 380, 170));
		JLabel emailLabel = new JLabel("your e-mail   (optional)");
		emailLabel.setBounds(new Rectangle(10, 205, 380, 25));
		emailField.setBounds(new Rectangle(10, 230, 380, 25));
		// Send spans x 100 to 190 and Close spans x 210 to 300, so the pair sits centred on x 200
		// in the 400-wide panel, with a 20-pixel gap.
		sendButton.setBounds(new Rectangle(100, 265, 90, 25));
		sendButton.addActionListener(new ContactDialogSendListener(this));
		closeButton.setBounds(new Rectangle(210, 265, 90, 25));
		closeButton.addActionListener(new ContactDialogCloseListener(this));
		contentPanel.add(messageLabel);
		contentPanel.add(messageScroll);
		contentPanel.add(emailLabel);
		contentPanel.add(emailField);
		contentPanel.add(sendButton);
		contentPanel.add(closeButton);
		pack();
		setLocationRelativeTo(owner);
	}

	/** POSTs e-mail and message as a form; on success the dialog closes. */
	final void send()
	{
		// Holds the HTTP status, or -1 after any IOException. Network failures and non-200 answers
		// therefore take the same error path.
		int answer;
		try
		{
			HttpURLConnection con = (HttpURLConnection)new URL("http://homepage.example/contact").openConnection();
			con.setRequestMethod("POST");
			con.setDoOutput(true);
			con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			// Closing the stream completes the request body before getResponseCode reads the
			// reply.
			try (OutputStream out = con.getOutputStream())
			{
				// Both values are UTF-8 URL-encoded, so a message such as "a&b=c" goes out as
				// "a%26b%3Dc" and cannot break the form fields. An empty e-mail field is still
				// sent, as "email=".
				out.write(("email=" + URLEncoder.encode(emailField.getText(), "UTF-8")
						+ "&message=" + URLEncoder.encode(messageArea.getText(), "UTF-8")).getBytes("UTF-8"));
			}
			answer = con.getResponseCode();
		} catch (IOException e)
		{
			answer = -1;
		}
		// Only exactly 200 counts as success; any other status, including 201 or a redirect,
		// fails. On failure the dialog stays open with its text intact, so the user can press Send
		// again.
		if (answer != HttpURLConnection.HTTP_OK)
		{
			JOptionPane.showMessageDialog(this, "Can't send the message");
			return;
		}
		JOptionPane.showMessageDialog(this, "Your message sent successfully!");
		close();
	}

	final void close()
	{
		dispose();
	}
}
