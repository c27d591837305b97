/*
 * Starts the real application through Velrelin.main for the tests and waits until it is ready. On
 * first use it writes a site directory whose version file names AppContext.VERSION, serves it from
 * a local server and points the proxy at that server. As a result, every start's update check ends
 * with "No new version available". start waits for that text, so the update thread is done with
 * the label before a test begins. addDirectories drives the Add button, its chooser and its
 * question, and entries copies a list's contents.
 */
package velrelin;

import static youtubedownloader.SwingDriver.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JList;

/** Starts the finder through its main, against a stand-in server whose product site names this version. */
final class Finder {

    /**
     * Created once and reused by every later start in the same run.
     */
    static Path site;
    static int port;

    static MainFrame start(boolean keepSettings) throws Exception {
        if (site == null) {
            site = Files.createTempDirectory("site");
            Files.createDirectories(site.resolve("site/www.product-site.example"));
            Files.writeString(site.resolve("site/www.product-site.example/version.txt"), AppContext.VERSION + "\n");
            port = startStubServer(site);
        }
        useProxy(port);
        if (!keepSettings) Files.deleteIfExists(Paths.get(SettingsStore.FILE_NAME));
        // The old frame is disposed on the event thread and the field is cleared, so the wait
        // below cannot pass on the previous window.
        if (AppContext.mainFrame != null) run(AppContext.mainFrame::dispose);
        AppContext.mainFrame = null;
        Velrelin.main(new String[0]);
        waitFor(() -> AppContext.mainFrame != null && AppContext.mainFrame.isShowing()
                && AppContext.language.getProperty("No new version available").equals(AppContext.mainFrame.messageLabel.getText()));
        return AppContext.mainFrame;
    }

    /** Adds directories through the Add button, answering the question on subdirectories. */
    static void addDirectories(boolean subdirectories, File... dirs) throws Exception {
        int size = AppContext.mainFrame.directoriesList.getModel().getSize();
        // clickLater returns while the modal chooser is open, so the chooser and the subdirectory
        // question (0 yes, 1 no) can be answered from here.
        clickLater(AppContext.mainFrame.addDirButton);
        choose(dirs);
        answer(subdirectories ? 0 : 1);
        waitFor(() -> AppContext.mainFrame.directoriesList.getModel().getSize() > size);
    }

    static String[] entries(JList list) {
        String[] entries = new String[list.getModel().getSize()];
        for (int i = 0; i < entries.length; i++) entries[i] = (String) list.getModel().getElementAt(i);
        return entries;
    }
}
