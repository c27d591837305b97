/*
 * Builds a small window saying a newer version exists: an icon beside four text lines (title,
 * message, "Visit" and a web address) above an OK button. The dialog registers itself as the
 * button's listener, and actionPerformed disposes the window on that click. Only the no-argument
 * constructor is public, so the dialog is always created without an owner frame.
 */
package youtubedownloader;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public final class UpdateDialog extends JDialog implements ActionListener
{
	JPanel contentPanel         = new JPanel();
	JPanel northPanel           = new JPanel();
	JPanel buttonPanel          = new JPanel();
	JPanel iconPanel            = new JPanel();
	JPanel textPanel            = new JPanel();
	JButton okButton            = new JButton();
	JLabel iconLabel            = new JLabel();
	JLabel titleLabel           = new JLabel();
	JLabel messageLabel           = new JLabel();

	JLabel visitLabel        = new JLabel();
	JLabel urlLabel     = new JLabel();
	ImageIcon aboutIcon         = new ImageIcon();
	BorderLayout mainLayout     = new BorderLayout();
	BorderLayout northLayout    = new BorderLayout();
	FlowLayout flowLayout       = new FlowLayout();
	GridLayout gridLayout       = new GridLayout();
	String titleText            = "Free YouTube Downloader";
	
	String messageText            = "New version available!";
	String visitText = "Visit";
	String urlText      =  "http://www.downloader.example";

	public UpdateDialog()
	{
		this(null);
	}

	/**
	 * Private, so the only way in is the public constructor above, which passes a null owner.
	 */
	private UpdateDialog(Frame frame)
	{
		super(frame);

		try
		{
			// Closing from the title bar disposes the dialog, the same as pressing OK.
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			initComponents();
		}
		catch(Exception exception)
		{
			// Exceptions while building are printed and dropped, so a partly built dialog may
			// still be returned.
			exception.printStackTrace();
		}
	}

	private final void initComponents() throws Exception
	{
		// about.png is resolved relative to MainFrame's class, so it must be in that package's
		// resource folder.
		aboutIcon = new ImageIcon((MainFrame.class.getResource("about.png")));
                
		iconLabel.setIcon(aboutIcon);

		setTitle("About");
		contentPanel.setLayout(mainLayout);
		northPanel.setLayout(northLayout);
		buttonPanel.setLayout(flowLayout);
		iconPanel.setLayout(flowLayout);
		iconPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
		// One column of four rows gives each of the four labels added below its own row, in
		// insertion order.
		gridLayout.setRows(4);
		gridLayout.setColumns(1);
		titleLabel.setText(titleText);
		messageLabel.setText(messageText);
		visitLabel.setText(visitText);
		urlLabel.setText(urlText);
		
		textPanel.setLayout(gridLayout);
		// The 60-pixel left inset keeps the text clear of the icon on the west side.
		textPanel.setBorder(BorderFactory.createEmptyBorder(10,60,10,10));
		okButton.setText("OK");
		okButton.addActionListener(this);

		iconPanel.add(iconLabel, null);
		northPanel.add(iconPanel, BorderLayout.WEST);
		
		
		getContentPane().add(contentPanel, null);
		
		textPanel.add(titleLabel, null);
		textPanel.add(messageLabel, null);
		
		textPanel.add(visitLabel, null);
		textPanel.add(urlLabel, null);
		
		northPanel.add(textPanel, BorderLayout.CENTER);
		buttonPanel.add(okButton, null);
		contentPanel.add(buttonPanel, BorderLayout.SOUTH);
		contentPanel.add(northPanel, BorderLayout.NORTH);
		this.setResizable(true);
	}

	public final void actionPerformed(ActionEvent actionEvent)
	{
		Object object = actionEvent.getSource();

		// Only okButton has this dialog as its listener, so the check passes for OK clicks.
		if(object == okButton)
		okButton_actionPerformed();
	}

	private final void okButton_actionPerformed()
	{
		dispose();
	}
}
