/*
 * Builds the main window as a fixed-size, absolutely positioned layout: a toolbar, a text area for
 * links, a two-column table, a progress bar and Download, Pause and Stop buttons. Each control
 * gets a small listener object that holds this frame. ChooseDirectoryListener and
 * ContactAuthorListener, for example, call back into chooseDirectory and showContactDialog.
 * startDownload turns the pasted text into a list of entries and hands it to a new DownloadThread.
 * togglePause and stopDownload then act on that same thread, so they depend on startDownload
 * having run first. chooseDirectory records the target folder in AppGlobals for other classes to
 * read.
 */
package youtubedownloader;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

public final class MainFrame extends JFrame
{
	JPanel contentPanel;
	JMenuBar menuBar          = new JMenuBar();
	JMenu fileMenu            = new JMenu();
	JMenuItem exitItem        = new JMenuItem();
	JMenu helpMenu            = new JMenu();
	JMenuItem aboutItem       = new JMenuItem();
	JToolBar toolBar          = new JToolBar();
	JButton openButton        = new JButton();
	JLabel statusLabel        = new JLabel();
	ImageIcon openIcon = new ImageIcon((MainFrame.class.getResource("openFile.png")));
	JButton downloadButton = new JButton();
	JPanel inputPanel      = new JPanel();
	JLabel instructionLabel = new JLabel();
	JScrollPane inputScroll = new JScrollPane();
	JTextArea linkArea      = new JTextArea();
	JScrollPane tableScroll = new JScrollPane();
        ReadOnlyTableModel tableModel = new ReadOnlyTableModel();
	JTable videoTable      = new JTable(tableModel);
	JButton pauseButton    = new JButton();
	JButton stopButton      = new JButton();
	JProgressBar progressBar = new JProgressBar();
	/**
	 * Assigned anew by each startDownload call and used by togglePause and stopDownload; null
	 * until the first download starts.
	 */
	DownloadThread downloadManager;
	JButton homeButton      = new JButton();
	JMenu contactMenu = new JMenu();
	JMenuItem contactItem = new JMenuItem();
	JLabel directoryLabel = new JLabel();

	public MainFrame()
	{
		try
		{
			setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
			initComponents();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	private void initComponents() throws Exception
	{
		contentPanel = (JPanel)getContentPane();

		// With a null layout, each child is placed by the setBounds calls below. Those calls
		// assume the fixed 485 by 545 frame, and resizing is turned off so the coordinates stay
		// valid.
		contentPanel.setLayout(null);
                setSize(new Dimension(485, 545));
		setResizable(false);
		// Reads CurrentVersion from the settings, so AppGlobals.settings must be loaded before
		// this frame is constructed.
		setTitle("Free YouTube Downloader "+AppGlobals.settings.getProperty("CurrentVersion"));
		statusLabel.setText(" ");
		statusLabel.setBounds(new Rectangle(1, 461, 473, 26));
		fileMenu.setText("File");
		exitItem.setIcon(new ImageIcon(MainFrame.class.getResource("exit.png")));
		exitItem.setText("Exit");
		exitItem.addActionListener(new AboutListener(this));
		helpMenu.setText("Help");
		aboutItem.setText("About");
		aboutItem.addActionListener(new ResumeListener(this));
		toolBar.setBounds(new Rectangle(0, 0, 545, 25));
		
		downloadButton.setBounds(new Rectangle(13, 360, 88, 26));
		downloadButton.setMargin(new Insets(2, 0, 2, 0));
		downloadButton.setText("Download");
		downloadButton.addActionListener(new CancelListener(this));
		
		inputPanel.setBorder(BorderFactory.createEtchedBorder());
		inputPanel.setBounds(new Rectangle(30, 31, 420, 427));
		// This panel also uses absolute positioning, so the Rectangles given to its children are
		// relative to the panel, not the frame.
		inputPanel.setLayout(null);
		instructionLabel.setFont(new Font("Dialog", Font.BOLD, 12));
		instructionLabel.setBorder(null);
		instructionLabel.setHorizontalAlignment(SwingConstants.CENTER);
		instructionLabel.setText("Enter youtube links separated by a new line");
		instructionLabel.setBounds(new Rectangle(10, 5, 400, 31));
		
		inputScroll.setBounds(new Rectangle(10, 50, 400, 70));
		tableScroll.setBorder(BorderFactory.createEtchedBorder());
		tableScroll.setBounds(new Rectangle(10, 130, 400, 90));

		pauseButton.setBounds(new Rectangle(165, 360, 88, 26));
		pauseButton.setText("Pause");
		pauseButton.addActionListener(new StartListener(this));

		stopButton.setBounds(new Rectangle(320, 360, 88, 26));
		stopButton.setText("Stop");
		stopButton.addActionListener(new BrowseListener(this));
		progressBar.setStringPainted(true);
		progressBar.setBounds(new Rectangle(10, 284, 400, 25));
		homeButton.setIcon(new ImageIcon(MainFrame.class.getResource("home.png")));
		homeButton.addActionListener(new ClearListListener(this));
		contactMenu.setText("Contact the Author");
		contactMenu.addActionListener(new NoOpListener(this));
		contactItem.setIcon(new ImageIcon(MainFrame.class.getResource("message.png")));
		contactItem.setText("Contact the Author");
		contactItem.addActionListener(new ContactAuthorListener(this));
		directoryLabel.setText("Choose download directory then enter youtube links");
		directoryLabel.setBounds(new Rectangle(10, 226, 400, 51));
		this.linkArea.setFont(new Font("Dialog", Font.PLAIN, 12));
		this.linkArea.setToolTipText("example:   http://youtube.com/watch?v=XXXXXXXXX");
		openButton.addActionListener(new ChooseDirectoryListener(this));
		
		menuBar.add(fileMenu);
		fileMenu.add(exitItem);
		menuBar.add(helpMenu);
		helpMenu.add(aboutItem);
		menuBar.add(contactMenu);
		contactMenu.add(contactItem);
		setJMenuBar(menuBar);
		openButton.setIcon(openIcon);
		openButton.setToolTipText("Choose download directory");
		toolBar.add(openButton);
		toolBar.add(homeButton);
		contentPanel.add(toolBar, null);
		inputPanel.add(inputScroll);
		inputPanel.add(tableScroll);
		inputPanel.add(progressBar);
		inputPanel.add(directoryLabel);
		inputPanel.add(downloadButton);
		inputPanel.add(stopButton);
		inputPanel.add(pauseButton);
		inputPanel.add(instructionLabel);
		contentPanel.add(statusLabel, null);
		tableScroll.getViewport().add(this.videoTable);
		inputScroll.getViewport().add(linkArea);

		contentPanel.add(inputPanel);
		
		// The columns must exist before the width settings below, because getColumn(0) and
		// getColumn(1) look them up in the table's column model.
		tableModel.addColumn("Video File");
		tableModel.addColumn("Status");

		// 315 plus 80 is 395 pixels, which fits inside the 400-pixel-wide scroll pane; with
		// auto-resize off, the columns keep these widths.
		videoTable.getColumnModel().getColumn(0).setPreferredWidth(315);
		videoTable.getColumnModel().getColumn(1).setPreferredWidth(80);
		videoTable.setColumnSelectionAllowed(false);
		videoTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		// Registering for Object.class applies the renderer to every column whose class falls back
		// to Object, which is DefaultTableModel's default.
		videoTable.setDefaultRenderer(Object.class, new StatusCellRenderer());

        // Pause and Stop start disabled because both dereference downloadManager, which stays null
        // until a download is started.
        this.pauseButton.setEnabled(false);
		this.stopButton.setEnabled(false);
	}

	static void exit()
	{
		System.exit(0);
	}

	final void showAboutDialog()
	{
		AboutDialog dlg = new AboutDialog(this);
		// Half the size difference plus the frame's location centers the dialog over the frame.
		// For a 300 by 200 dialog and the 485 by 545 frame at (100, 50), it lands at (192, 222),
		// since integer division turns 92.5 into 92.
		Dimension dlgSize = dlg.getPreferredSize();
		Dimension frmSize = getSize();
		Point loc = getLocation();
		dlg.setLocation(
				(frmSize.width - dlgSize.width) / 2 + loc.x,
				(frmSize.height - dlgSize.height) / 2 + loc.y);
		// Being modal, setVisible below blocks this caller until the dialog is disposed.
		dlg.setModal(true);
		dlg.pack();
		dlg.setVisible(true);
	}
	
	public final void startDownload()
	{

		// readLine splits on \n, \r or \r\n, and each trimmed line becomes one VideoEntry, blank
		// lines included. "a\n\nb" yields three entries with an empty middle one, and " " yields
		// one empty entry. Only a completely empty text area leaves the list empty.
		BufferedReader br = new BufferedReader(new StringReader(linkArea.getText()));
		
		Vector<VideoEntry> videoList = new Vector<VideoEntry>();
		

		String line;
		try
		{
			while ((line = br.readLine()) != null) 
			{
				line = line.trim();
				videoList.add(new VideoEntry(line));
			} 
		} catch (IOException e)
		{
			// Nie obsługuj.
		}
		
		if (videoList.size()==0)
		{
			JOptionPane.showMessageDialog(this,"No files to download");
			return;
		}
		
		// Replaces the reference that togglePause and stopDownload use with the newly created
		// thread.
		downloadManager = new DownloadThread(videoList, this);

		downloadManager.start();
		
	}
	
	public final void togglePause()
	{
		// The button caption itself stores the state. "Pause", in any case, means running, so the
		// click pauses and relabels the button "Continue". Any other caption resumes and relabels
		// it "Pause".
		if (pauseButton.getText().equalsIgnoreCase("pause"))
		{
			pauseButton.setText("Continue");
			this.downloadManager.pause();
		} else
		{
			pauseButton.setText("Pause");
			this.downloadManager.resumeDownload();
		}
	}
	
	public final void stopDownload()
	{
		// No null check, so this must only run after startDownload has assigned downloadManager.
		this.downloadManager.cancel();
	}
	
	public static void openWebsite()
	{
		AppGlobals.openBrowser("http://www.downloader.example");
	}

	public final void showContactDialog()
	{
		ContactDialog dlg = new ContactDialog(this,"Contact the author", true);
		dlg.setVisible(true);
	}
	
	public final void chooseDirectory()
	{
		
		JFileChooser fc = new JFileChooser();
		fc.setMultiSelectionEnabled(false);
		fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		int i = fc.showOpenDialog(this);
		// Anything other than APPROVE_OPTION, such as cancelling or closing the chooser, leaves
		// the previous directory unchanged.
		if (i!=JFileChooser.APPROVE_OPTION)
			return;
		File file = fc.getSelectedFile();
	
		// A trailing separator is added so a file name can be appended directly; choosing
		// C:\Videos stores "C:\Videos\".
		AppGlobals.downloadDirectory = file.getAbsolutePath()+File.separator;
		
		// The html wrapper lets the label break onto a second line at the br tag.
		directoryLabel.setText("<html>Current download directory:<br>"+AppGlobals.downloadDirectory+"</html>");
	}
}
