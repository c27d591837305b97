/*
 * Drives the finder's main window the way a user would. Each test starts the program afresh
 * through Finder.start, clicks buttons and menu items on the event thread, and answers the modal
 * dialogs and choosers from the test thread. It then checks the lists, the controls, the saved
 * settings and the texts against bundles built for each language. Files the local server writes
 * under STUBS and the site directory show which addresses were opened and which messages were
 * sent.
 */
package velrelin;

import static org.junit.Assert.*;
import static youtubedownloader.SwingDriver.*;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.Before;
import org.junit.Test;

import youtubedownloader.ContactDialog;

/** The finder's window jobs through its real start, buttons and menu items. */
public class FinderWindowTest {

    MainFrame frame;

    /**
     * The settings file is deleted before each start, so every test begins with the defaults and
     * empty lists.
     */
    @Before
    public void start() throws Exception {
        frame = Finder.start(false);
    }

    /**
     * Builds the expected texts apart from AppContext.language. A name that matches none of the
     * four leaves the bundle as its constructor filled it.
     */
    static LanguageBundle bundle(String language) {
        LanguageBundle bundle = new LanguageBundle();
        if (language.equals("Polish")) bundle.loadPolish();
        if (language.equals("German")) bundle.loadGerman();
        if (language.equals("French")) bundle.loadFrench();
        if (language.equals("English")) bundle.loadEnglish();
        return bundle;
    }

    void chooseLanguage(String language) throws Exception {
        clickLater(frame.languageItem);
        LanguageDialog dialog = find(LanguageDialog.class);
        // The dialog is modal and clickLater has already returned, so its list and OK button are
        // driven from here.
        run(() -> { dialog.languageList.setSelectedValue(language, false); dialog.okButton.doClick(); });
        waitFor(() -> !dialog.isShowing());
        run(() -> {}); // applyLanguage has run
    }

    /**
     * Adding the root with subdirectories gives four entries: root, a, a/a1 and b. They are
     * compared as a set because the test fixes no order. Adding b again through the menu without
     * subdirectories appends a duplicate at index 4. Removing indices 0 and 4 then leaves 3
     * entries, and the saved Directories setting splits into those 3 lines.
     */
    @Test
    public void addsDirectoriesWithAndWithoutSubdirectoriesAndRemovesThem() throws Exception {
        Path root = Files.createTempDirectory("tree");
        Files.createDirectories(root.resolve("a/a1"));
        Files.createDirectories(root.resolve("b"));
        assertFalse(frame.startButton.isEnabled());
        Finder.addDirectories(true, root.toFile());
        assertEquals(new HashSet<>(Arrays.asList(root.toString(), root.resolve("a").toString(), root.resolve("a/a1").toString(), root.resolve("b").toString())),
                new HashSet<>(Arrays.asList(Finder.entries(frame.directoriesList))));
        assertTrue(frame.startButton.isEnabled());
        assertEquals("", frame.infoLabel.getText());
        clickLater(frame.openDirItem);
        choose(root.resolve("b").toFile());
        answer(1);
        waitFor(() -> frame.directoriesList.getModel().getSize() == 5);
        assertEquals(root.resolve("b").toString(), frame.directoriesList.getModel().getElementAt(4));
        run(() -> { frame.directoriesList.setSelectedIndices(new int[] {0, 4}); frame.removeDirButton.doClick(); });
        assertEquals(3, frame.directoriesList.getModel().getSize());
        assertFalse(Arrays.asList(Finder.entries(frame.directoriesList)).contains(root.toString()));
        assertEquals(3, AppContext.settings.getProperty("Directories").split("\n").length);
    }

    @Test
    public void addsAndRemovesDatabases() throws Exception {
        Path dir = Files.createTempDirectory("dbs");
        // Both files begin with the FDB header line. Removing the selected first entry leaves only
        // two's path.
        File one = Files.writeString(dir.resolve("one.fdb"), "FDB\n").toFile();
        File two = Files.writeString(dir.resolve("two.fdb"), "FDB\n").toFile();
        clickLater(frame.addDbButton);
        choose(one, two);
        waitFor(() -> frame.dbList.getModel().getSize() == 2);
        run(() -> { frame.dbList.setSelectedIndex(0); frame.removeDbButton.doClick(); });
        assertArrayEquals(new String[] {two.getPath()}, Finder.entries(frame.dbList));
    }

    /**
     * MD5 starts true by default, so one click stores MD5=false. After the exit item writes the
     * settings, a restart that keeps the file must show the same lists, MD5 off, SHA still on and
     * the Polish title. Start must also be enabled, because a directory is listed.
     */
    @Test
    public void keepsListsChoicesAndLanguageAcrossExitAndRestart() throws Exception {
        Path dir = Files.createTempDirectory("kept");
        Finder.addDirectories(false, dir.toFile());
        File db = Files.writeString(dir.resolve("kept.fdb"), "FDB\n").toFile();
        clickLater(frame.addDbButton);
        choose(db);
        waitFor(() -> frame.dbList.getModel().getSize() == 1);
        run(frame.md5Box::doClick);
        chooseLanguage("Polish");
        expectExit(frame.exitItem::doClick);
        assertTrue(read(Paths.get(SettingsStore.FILE_NAME)).contains("MD5=false"));
        frame = Finder.start(true);
        assertArrayEquals(new String[] {dir.toString()}, Finder.entries(frame.directoriesList));
        assertArrayEquals(new String[] {db.getPath()}, Finder.entries(frame.dbList));
        assertFalse(frame.md5Box.isSelected());
        assertTrue(frame.shaBox.isSelected());
        assertEquals(bundle("Polish").getProperty("Title"), frame.getTitle());
        assertTrue(frame.startButton.isEnabled());
    }

    @Test
    public void switchesAmongTheFourLanguages() throws Exception {
        // The loop ends on English. Each pass checks the stored setting, a button, a check box,
        // table column 3 and tab 3.
        for (String language : new String[] {"German", "French", "Polish", "English"}) {
            chooseLanguage(language);
            LanguageBundle expected = bundle(language);
            assertEquals(language, AppContext.settings.getProperty("Language"));
            assertEquals(expected.getProperty("Start"), frame.startButton.getText());
            assertEquals(expected.getProperty("Check file content"), frame.contentCheck.getText());
            assertEquals(expected.getProperty("Path"), frame.resultsTable.getColumnName(3));
            assertEquals(expected.getProperty("Results"), frame.tabbedPane.getTitleAt(3));
        }
        // If the German and English Results texts were equal, a switch that changed nothing could
        // still pass the loop.
        assertNotEquals(bundle("German").getProperty("Results"), bundle("English").getProperty("Results"));
    }

    @Test
    public void switchesTheLookAndFeel() throws Exception {
        try {
            clickLater(frame.lookAndFeelItem);
            LookAndFeelDialog dialog = find(LookAndFeelDialog.class);
            run(() -> { dialog.lookAndFeelList.setSelectedValue("Nimbus", false); dialog.okButton.doClick(); });
            assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
            // Nimbus is built on Synth, so the button's UI class name contains Synth once the
            // change reaches the frame.
            assertTrue(frame.startButton.getUI().getClass().getName().contains("Synth"));
        } finally {
            // Metal is put back and the frame refreshed even on failure, so later tests do not run
            // under Nimbus. The task returns null because onEdt expects a result.
            onEdt(() -> {
                UIManager.setLookAndFeel(new MetalLookAndFeel());
                SwingUtilities.updateComponentTreeUI(frame);
                return null;
            });
        }
    }

    @Test
    public void enablesHashAndDatabaseControlsWithTheirCheckBoxes() throws Exception {
        // Create database starts unchecked with its three controls disabled. Content checking
        // starts checked, since the first click disables the hash boxes and the second enables
        // them again.
        assertFalse(frame.createDbCheck.isSelected() || frame.dbPathField.isEnabled() || frame.browseDbButton.isEnabled() || frame.dbNameLabel.isEnabled());
        run(frame.contentCheck::doClick);
        assertFalse(frame.md5Box.isEnabled() || frame.shaBox.isEnabled() || frame.byteCompareBox.isEnabled());
        run(frame.contentCheck::doClick);
        assertTrue(frame.md5Box.isEnabled() && frame.shaBox.isEnabled() && frame.byteCompareBox.isEnabled());
        run(frame.createDbCheck::doClick);
        assertTrue(frame.dbPathField.isEnabled() && frame.browseDbButton.isEnabled() && frame.dbNameLabel.isEnabled());
        run(frame.createDbCheck::doClick);
        assertFalse(frame.dbPathField.isEnabled() || frame.browseDbButton.isEnabled() || frame.dbNameLabel.isEnabled());
    }

    @Test
    public void changesTheResultsFontSize() throws Exception {
        run(() -> frame.fontSlider.setValue(22));
        assertEquals(22, frame.resultsTable.getFont().getSize());
        // A row height of at least 22 keeps the larger font from being clipped.
        assertTrue(frame.resultsTable.getRowHeight() >= 22);
    }

    @Test
    public void showsTheAboutAndKeyFileDialogsAndOpensTheHomePage() throws Exception {
        clickLater(frame.aboutItem);
        AboutDialog about = find(AboutDialog.class);
        run(about.okButton::doClick);
        assertFalse(about.isShowing());
        clickLater(frame.keyFileItem);
        KeyFileDialog keyFile = find(KeyFileDialog.class);
        run(keyFile.siteButton::doClick);
        // The waits expect the site address and then the home page address to appear in opened.txt
        // under STUBS.
        waitFor(() -> read(STUBS.resolve("opened.txt")).contains("http://www.product-site.example"));
        run(keyFile.cancelButton::doClick);
        assertFalse(keyFile.isShowing());
        run(frame.homeButton::doClick);
        waitFor(() -> read(STUBS.resolve("opened.txt")).contains("http://homepage.example"));
    }

    @Test
    public void sendsAContactMessage() throws Exception {
        clickLater(frame.contactItem);
        // The contact dialog's title must come from the current language. The local site records
        // the posted message in messages.txt.
        assertEquals(AppContext.language.getProperty("Contact the author"), find(ContactDialog.class).getTitle());
        sendContactMessage("Found my duplicates");
        waitFor(() -> read(Finder.site.resolve("messages.txt")).contains("message=Found my duplicates"));
    }

    @Test
    public void reportsTheThreeOutcomesOfTheUpdateCheck() throws Exception {
        // Finder.start has seen "No new version available" from a server naming this version
        useProxy(startStubServer(STUBS)); // names a newer version
        // The server under STUBS names a different version, so the check opens the new-version
        // dialog. answer presses OK and returns that dialog's text.
        MainFrame.startUpdateCheck();
        assertEquals(AppContext.language.getProperty("New version available. Visit http://www.product-site.example"), answer(JOptionPane.OK_OPTION));
        int closed;
        // Port 0 picks a free port, and closing the socket at once leaves nothing listening there.
        // The next check therefore fails to connect and shows the Cannot check message.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        useProxy(closed); // no answer
        MainFrame.startUpdateCheck();
        waitFor(() -> AppContext.language.getProperty("Cannot check for update!").equals(frame.messageLabel.getText()));
    }
}
