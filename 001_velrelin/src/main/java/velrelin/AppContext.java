package velrelin;

import java.awt.Image;
import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JList;

import youtubedownloader.AppGlobals;

/**
 * Process-wide state of the duplicate finder, and the helpers that work on the main frame.
 */
public final class AppContext {

    // Shown by AboutDialog and compared by UpdateThread with the newest version
    public static final String VERSION = "1.0";

    public static SettingsStore settings;
    public static LanguageBundle language;
    public static MainFrame mainFrame;
    public static int groupCounter = 1;
    public static Image iconImage;
    public static ImageIcon openDirectoryIcon = new ImageIcon(MainFrame.class.getResource("openFile.png"));
    public static ImageIcon contactIcon = new ImageIcon(MainFrame.class.getResource("contact.png"));

    // Appends every directory below dir, all levels, to the directories list
    static void addSubdirectories(File dir) {
        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (int i = 0; i < files.length; i++) {
            if (files[i].isDirectory()) {
                ((DefaultListModel) mainFrame.directoriesList.getModel()).addElement(files[i].getAbsolutePath());
                addSubdirectories(files[i]);
            }
        }
    }

    // Scrolls the directories list to its last entry
    static void refreshDirectories() {
        int last = mainFrame.directoriesList.getModel().getSize() - 1;
        if (last >= 0)
            mainFrame.directoriesList.ensureIndexIsVisible(last);
    }

    // Stores both lists in the settings, one entry a line, and saves them
    static void saveLists() {
        settings.setProperty("Directories", joinList(mainFrame.directoriesList));
        settings.setProperty("DataBases", joinList(mainFrame.dbList));
        settings.saveSettings();
    }

    private static String joinList(JList list) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getModel().getSize(); i++)
            text.append(list.getModel().getElementAt(i)).append('\n');
        return text.toString();
    }

    // Removes every row of the results table
    static void clearResults() {
        mainFrame.resultsModel.setRowCount(0);
    }

    static void openFile(String path) {
        AppGlobals.openBrowser(new File(path).toURI().toString());
    }
}
