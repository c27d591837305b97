package youtubedownloader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * The update check, started once the main window shows: when the site names another version than
 * the setting CurrentVersion, the update dialog is shown.
 */
final class MainWindowThread extends Thread
{
	private MainFrame frame;

	MainWindowThread(MainFrame frame)
	{
		this.frame = frame;
	}

	public final void run()
	{
		String newest;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
					new URL("http://www.downloader.example/version.txt").openStream())))
		{
			newest = reader.readLine();
		} catch (IOException e)
		{
			// No answer: nothing is shown.
			return;
		}
		if (newest == null || newest.trim().equals(AppGlobals.settings.getProperty("CurrentVersion")))
			return;
		UpdateDialog dlg = new UpdateDialog();
		dlg.pack();
		dlg.setLocationRelativeTo(frame);
		dlg.setVisible(true);
	}
}
