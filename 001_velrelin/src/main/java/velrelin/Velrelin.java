/*
 * Builds the application on the event thread. It creates the settings, the language bundle and the
 * main frame in that order and publishes each through AppContext. It then refills the directory
 * and database lists from the saved settings, centers the window and starts the update check once
 * the window is visible.
 */
package velrelin;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.SwingUtilities;

/**
 * Start of the duplicate finder.
 */
public class Velrelin {

    public Velrelin() {
        // The bundle reads the setting Language, and MainFrame reads both
        AppContext.settings = new SettingsStore();
        AppContext.language = new LanguageBundle();
        MainFrame frame = AppContext.mainFrame = new MainFrame();
        restoreList(frame.directoriesList, "Directories");
        restoreList(frame.dbList, "DataBases");
        SearchController.updateSearch();
        frame.onCreateDbChanged();
        // Center the window
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();
        // Math.max keeps the corner on screen when the frame is larger than the screen; for
        // example, an 800-wide frame on a 1920-wide screen sits at x = 560.
        frame.setLocation(Math.max(0, (screenSize.width - frameSize.width) / 2), Math.max(0, (screenSize.height - frameSize.height) / 2));
        frame.setVisible(true);
        MainFrame.startUpdateCheck();
    }

    // Puts back a list that AppContext.saveLists stored
    private static void restoreList(JList list, String key) {
        // A missing key gives "", which splits into one empty entry that the length test skips, so
        // the list stays empty.
        String[] entries = AppContext.settings.getProperty(key, "").split("\n");
        for (int i = 0; i < entries.length; i++)
            if (entries[i].length() > 0)
                ((DefaultListModel) list.getModel()).addElement(entries[i]);
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public final void run() {
                new Velrelin();
            }
        });
    }
}
