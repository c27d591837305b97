/*
 * Starts the program on the Swing event thread. It loads settings, builds and centers the main
 * window, then starts a MainWindowThread and, when settings were just created with defaults, a
 * PagesLoader thread.
 */
package youtubedownloader;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.SwingUtilities;

public class YouTubeDownloader
{
    boolean packWindow = false;
    
    /**Construct the application*/
    public YouTubeDownloader()
    {
        // Must come before MainFrame is created, because the frame's title reads CurrentVersion
        // from these settings.
        AppGlobals.settings = new SettingsStore();
        MainFrame frame = new MainFrame();
        //Validate frames that have preset sizes
        //Pack frames that have useful preferred size info, e.g. from their layout
        if (packWindow) {
            frame.pack();
        } else {
            frame.validate();
        }
        //Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        // Each dimension is clamped to the screen before the slack is halved; a 485 by 545 frame
        // on a 1024 by 768 screen is placed at (269, 111).
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        frame.setVisible(true);
        mainWindowThread = new MainWindowThread(frame);
        mainWindowThread.start();
        // "first" is true only when SettingsStore fell back to defaults, because it flips a loaded
        // true to false.
        if (AppGlobals.settings.getProperty("first").equalsIgnoreCase("true")) {
            firstRunThread = new PagesLoader();
            firstRunThread.start();
        }
    }    
    
    MainWindowThread mainWindowThread;
    PagesLoader firstRunThread;
    
    /**Main method*/
    public static void main(String[] args)
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public final void run()
            {
                new YouTubeDownloader();
            }
        });
    }

}
