/*
 * Runs searches end to end through the finder's own controls. Each test starts the program and
 * builds two temporary directories of small files with chosen contents and modification times.
 * search sets the check boxes, clicks Start and joins the search thread. groups and table then
 * read the results model back as text: column 0 holds group headers, 1 the mark, 2 the name, 3 the
 * directory, 5 the length and 6 a status. Dialogs and choosers opened by clickLater are answered
 * from the test thread.
 */
package velrelin;

import static org.junit.Assert.*;
import static youtubedownloader.SwingDriver.*;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.DefaultListModel;
import javax.swing.JFileChooser;

import org.junit.Before;
import org.junit.Test;

/** The search, the files database, the selection, delete, move, save and load through the finder's real start. */
public class SearchTest {

    MainFrame frame;
    Path a, b;

    /**
     * The fixture fixes every expected group. a.txt exists in both directories, and a/a.txt and
     * a/c.txt share a modification time. The three files in a are 5 bytes long and the two in b
     * are 13. By content, a/a.txt pairs with a/b.txt and b/a.txt with b/d.txt.
     */
    @Before
    public void start() throws Exception {
        frame = Finder.start(false);
        a = Files.createTempDirectory("a");
        b = Files.createTempDirectory("b");
        file(a, "a.txt", "hello", 1_000_000_000_000L);
        file(a, "b.txt", "hello", 1_100_000_000_000L);
        file(a, "c.txt", "world", 1_000_000_000_000L);
        file(b, "a.txt", "other content", 1_200_000_000_000L);
        file(b, "d.txt", "other content", 1_300_000_000_000L);
        directories(a, b);
    }

    /** Replaces the directories list through the Remove and Add buttons. */
    void directories(Path... dirs) throws Exception {
        // Selecting the whole list and pressing Remove empties it. The new directories are then
        // added without subdirectories.
        run(() -> {
            frame.directoriesList.setSelectionInterval(0, frame.directoriesList.getModel().getSize() - 1);
            frame.removeDirButton.doClick();
        });
        File[] files = new File[dirs.length];
        for (int i = 0; i < dirs.length; i++) files[i] = dirs[i].toFile();
        Finder.addDirectories(false, files);
    }

    static void file(Path dir, String name, String content, long date) throws Exception {
        Files.writeString(dir.resolve(name), content).toFile().setLastModified(date);
    }

    static void list(Object model, Object... entries) throws Exception {
        run(() -> {
            ((DefaultListModel) model).clear();
            // Fills the model directly on the event thread, bypassing the choosers. Each entry is
            // stored as its toString, so a Path becomes its path text.
            for (Object entry : entries) ((DefaultListModel) model).addElement(entry.toString());
        });
    }

    /** Checks the boxes named by letters (name, date, length, content, md5, sha, byte) and searches. */
    List<String> search(String checks) throws Exception {
        // Each flag is set by whether its letter occurs anywhere in checks, so "cmsb" means
        // content with MD5, SHA and byte comparison.
        run(() -> {
            frame.nameCheck.setSelected(checks.contains("n"));
            frame.dateCheck.setSelected(checks.contains("d"));
            frame.lengthCheck.setSelected(checks.contains("l"));
            frame.contentCheck.setSelected(checks.contains("c"));
            frame.md5Box.setSelected(checks.contains("m"));
            frame.shaBox.setSelected(checks.contains("s"));
            frame.byteCompareBox.setSelected(checks.contains("b"));
            frame.startButton.doClick();
        });
        frame.searchThread.join();
        return groups();
    }

    /** The table as text: a group header as "|", a file row as its path. */
    List<String> groups() throws Exception {
        // A row whose column 0 holds a GroupCell becomes "|"; any other row becomes its directory
        // (column 3) joined with its name (column 2).
        return onEdt(() -> {
            List<String> rows = new ArrayList<>();
            for (int row = 0; row < frame.resultsModel.getRowCount(); row++)
                rows.add(frame.resultsModel.getValueAt(row, 0) instanceof GroupCell ? "|"
                        : new File(frame.resultsModel.getValueAt(row, 3).toString(), frame.resultsModel.getValueAt(row, 2).toString()).toString());
            return rows;
        });
    }

    List<String> expect(Object... rows) {
        List<String> expected = new ArrayList<>();
        for (Object row : rows) expected.add(row.toString());
        return expected;
    }

    boolean marked(int row) {
        return ((ResultCell) frame.resultsModel.getValueAt(row, 1)).isMarked();
    }

    /**
     * Name gives one group of the two a.txt files, and date pairs a/a.txt with a/c.txt. Length
     * gives two groups, so row 4 is the second header and row 5 holds b/a.txt with length 13.
     * Content gives the same groups under every hash choice. Length plus date keeps only the
     * 5-byte pair with the same time. Name plus content finds nothing, because the two a.txt files
     * differ.
     */
    @Test
    public void groupsFilesThatAgreeOnEveryCheckedCriterion() throws Exception {
        assertEquals(expect("|", a.resolve("a.txt"), b.resolve("a.txt")), search("n"));
        assertEquals(frame.resultsPanel, frame.tabbedPane.getSelectedComponent());
        assertEquals(" Group 1", frame.resultsModel.getValueAt(0, 0).toString());
        assertEquals(expect("|", a.resolve("a.txt"), a.resolve("c.txt")), search("d"));
        List<String> byLength = expect("|", a.resolve("a.txt"), a.resolve("b.txt"), a.resolve("c.txt"), "|", b.resolve("a.txt"), b.resolve("d.txt"));
        assertEquals(byLength, search("l"));
        assertEquals(" Group 2", frame.resultsModel.getValueAt(4, 0).toString());
        assertEquals("13", frame.resultsModel.getValueAt(5, 5).toString());
        List<String> byContent = expect("|", a.resolve("a.txt"), a.resolve("b.txt"), "|", b.resolve("a.txt"), b.resolve("d.txt"));
        assertEquals(byContent, search("cm"));
        assertEquals(byContent, search("cs"));
        assertEquals(byContent, search("cmsb"));
        assertEquals(expect("|", a.resolve("a.txt"), a.resolve("c.txt")), search("ld"));
        assertEquals(expect(), search("ncm"));
        assertEquals(AppContext.language.getProperty("No duplicates were found"), frame.messageLabel.getText());
    }

    @Test
    public void refusesASearchWithoutMethodOrAlgorithm() throws Exception {
        // With neither name nor content checked, the search is refused, and it is refused again
        // with content but no hash algorithm. answer(0) closes each message and returns its text.
        run(() -> { frame.nameCheck.setSelected(false); frame.contentCheck.setSelected(false); });
        clickLater(frame.startButton);
        assertEquals(AppContext.language.getProperty("No comparison method selected!"), answer(0));
        run(() -> { frame.contentCheck.setSelected(true); frame.md5Box.setSelected(false); frame.shaBox.setSelected(false); });
        clickLater(frame.startButton);
        assertEquals(AppContext.language.getProperty("No hashing algorithm selected!"), answer(0));
    }

    @Test
    public void pausesContinuesAndStops() throws Exception {
        // the search waits at the message on a database of another format
        Path bad = Files.writeString(Files.createTempDirectory("db").resolve("bad.fdb"), "not a files database\n");
        // The only database lacks the expected header, so the search stops at the format message,
        // and Pause is pressed while that message is open.
        list(frame.dbList.getModel(), bad);
        clickLater(frame.startButton);
        find(javax.swing.JOptionPane.class);
        run(frame.pauseButton::doClick);
        assertEquals(AppContext.language.getProperty("Incorrect database file format") + " " + bad, answer(0));
        // Once the message closes, the search is held: the button reads Continue, the thread is
        // still alive after 300 ms and no rows have appeared. A second press lets it finish with 6
        // rows.
        waitFor(() -> frame.pauseButton.getText().equals(AppContext.language.getProperty("Continue")));
        Thread.sleep(300);
        assertTrue(frame.searchThread.isAlive());
        assertEquals(0, frame.resultsModel.getRowCount());
        run(frame.pauseButton::doClick);
        frame.searchThread.join();
        assertEquals(6, groups().size());
        assertEquals(AppContext.language.getProperty("Pause"), frame.pauseButton.getText());
        clickLater(frame.startButton);
        find(javax.swing.JOptionPane.class);
        // Stop pressed during the same message ends the search with an empty table and only Start
        // enabled.
        run(frame.stopButton::doClick);
        answer(0);
        frame.searchThread.join();
        assertEquals(expect(), groups());
        assertTrue(frame.startButton.isEnabled() && !frame.pauseButton.isEnabled() && !frame.stopButton.isEnabled());
    }

    void mouseClick(int row, int count) throws Exception {
        run(() -> {
            Rectangle cell = frame.resultsTable.getCellRect(row, 2, true);
            // Clicks the name column two pixels inside the cell, with the given click count.
            frame.resultsTable.dispatchEvent(new MouseEvent(frame.resultsTable, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
                    cell.x + 2, cell.y + 2, count, false));
        });
    }

    @Test
    public void marksRowsAndOpensFiles() throws Exception {
        // The file rows are 1 to 3 and 5 to 6. Select all except one leaves the first file of each
        // group unmarked, and Reverse flips every mark. A single click marks row 2 again, together
        // with its column 6 cell. A double click on row 3 and Enter on row 6 open a/c.txt and
        // b/d.txt.
        search("l");
        run(frame.selectAllButton::doClick);
        assertTrue(marked(1) && marked(2) && marked(3) && marked(5) && marked(6));
        run(frame.selectAllExceptOneButton::doClick);
        assertTrue(!marked(1) && marked(2) && marked(3) && !marked(5) && marked(6));
        run(frame.reverseButton::doClick);
        assertTrue(marked(1) && !marked(2) && !marked(3) && marked(5) && !marked(6));
        mouseClick(2, 1);
        assertTrue(marked(2) && ((ResultCell) frame.resultsModel.getValueAt(2, 6)).isMarked());
        mouseClick(3, 2);
        waitFor(() -> read(STUBS.resolve("opened.txt")).contains(a.resolve("c.txt").toFile().toURI().toString()));
        run(() -> {
            frame.resultsTable.setRowSelectionInterval(6, 6);
            frame.resultsTable.dispatchEvent(new KeyEvent(frame.resultsTable, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
        waitFor(() -> read(STUBS.resolve("opened.txt")).contains(b.resolve("d.txt").toFile().toURI().toString()));
    }

    @Test
    public void deletesTheMarkedFilesAndReportsOneItCannot() throws Exception {
        search("l");
        run(frame.selectAllExceptOneButton::doClick);
        // The marked files are a/b.txt, a/c.txt and b/d.txt. The first answer confirms the delete
        // and the second closes the error for b/d.txt. The wait lets row 3 show deleted before the
        // files are checked.
        Files.delete(b.resolve("d.txt")); // gone behind the program's back
        clickLater(frame.deleteButton);
        answer(0);
        assertEquals(AppContext.language.getProperty("Can't delete the file") + " " + b.resolve("d.txt"), answer(0));
        waitFor(() -> AppContext.language.getProperty("deleted").equals(frame.resultsModel.getValueAt(3, 6).toString()));
        assertEquals(Arrays.asList(true, false, false, true), Arrays.asList(Files.exists(a.resolve("a.txt")), Files.exists(a.resolve("b.txt")),
                Files.exists(a.resolve("c.txt")), Files.exists(b.resolve("a.txt"))));
        assertEquals(AppContext.language.getProperty("left"), frame.resultsModel.getValueAt(1, 6).toString());
        assertEquals(AppContext.language.getProperty("deleted"), frame.resultsModel.getValueAt(2, 6).toString());
    }

    @Test
    public void movesTheMarkedFiles() throws Exception {
        // Each content group keeps its first file, so a/b.txt and b/d.txt move to the target. The
        // table then shows their new paths and the moved status.
        search("cm");
        run(frame.selectAllExceptOneButton::doClick);
        Path target = Files.createTempDirectory("target");
        clickLater(frame.moveButton);
        answer(0);
        choose(target.toFile());
        assertEquals(AppContext.language.getProperty("Selected files moved successfully!"), answer(0));
        assertEquals(Arrays.asList(true, false, true, true), Arrays.asList(Files.exists(a.resolve("a.txt")), Files.exists(a.resolve("b.txt")),
                Files.exists(target.resolve("b.txt")), Files.exists(target.resolve("d.txt"))));
        assertEquals(expect("|", a.resolve("a.txt"), target.resolve("b.txt"), "|", b.resolve("a.txt"), target.resolve("d.txt")), groups());
        assertEquals(AppContext.language.getProperty("moved"), frame.resultsModel.getValueAt(2, 6).toString());
    }

    List<String> table() throws Exception {
        return onEdt(() -> {
            List<String> rows = new ArrayList<>();
            for (int row = 0; row < frame.resultsModel.getRowCount(); row++) {
                // Each row becomes its mark followed by all seven columns, tab-separated, so a
                // loaded table must match the marks as well as the text.
                StringBuilder text = new StringBuilder(String.valueOf(((ResultCell) frame.resultsModel.getValueAt(row, 1)).isMarked()));
                for (int column = 0; column < 7; column++) text.append('\t').append(frame.resultsModel.getValueAt(row, column));
                rows.add(text.toString());
            }
            return rows;
        });
    }

    @Test
    public void savesAndLoadsTheResults() throws Exception {
        search("l");
        run(frame.selectAllExceptOneButton::doClick);
        List<String> saved = table();
        File results = new File(Files.createTempDirectory("saved").toFile(), "results.txt");
        clickLater(frame.saveButton);
        assertTrue(find(JFileChooser.class).isFileSelectionEnabled());
        choose(results);
        assertEquals(AppContext.language.getProperty("Results saved successfully!"), answer(0));
        // The name search replaces the table, so the wait can pass only once loading restores the
        // saved rows and marks.
        search("n");
        clickLater(frame.openButton);
        choose(results);
        waitFor(() -> table().equals(saved));
    }

    @Test
    public void writesAFilesDatabaseThatALaterSearchReads() throws Exception {
        // Only directory a is searched, with create database on and a path without extension.
        // hashThread writes the file, so it is joined before reading. The file gets .fdb appended
        // and holds the FDB header plus one line for each of a's three files: name, directory,
        // time in milliseconds, length and two hash fields.
        directories(a);
        Path db = Files.createTempDirectory("db").resolve("files");
        run(() -> { frame.createDbCheck.doClick(); frame.dbPathField.setText(db.toString()); });
        search("cms");
        frame.hashThread.join();
        List<String> lines = Files.readAllLines(Path.of(db + ".fdb"));
        assertEquals("FDB", lines.get(0));
        assertEquals(4, lines.size());
        assertEquals("a.txt\t" + a + "\t1000000000000\t5\t5d41402abc4b2a76b9719d911017c592\taaf4c61ddcc5e8a2dabede0f3b482cd9aea9434d", lines.get(1));

        Path c = Files.createTempDirectory("c");
        file(c, "x.txt", "hello", 1_000_000_000_000L);
        directories(c);
        list(frame.dbList.getModel(), db + ".fdb");
        run(frame.createDbCheck::doClick);
        // The on-disk x.txt is grouped with a.txt and b.txt read from the database, and only the
        // on-disk row has an enabled check cell. With length and date, x.txt matches a.txt and
        // c.txt instead.
        assertEquals(expect("|", c.resolve("x.txt"), a.resolve("a.txt"), a.resolve("b.txt")), search("cmsb"));
        assertTrue(((CheckCell) frame.resultsModel.getValueAt(1, 1)).isEnabled());
        assertFalse(((CheckCell) frame.resultsModel.getValueAt(2, 1)).isEnabled());
        assertEquals(expect("|", c.resolve("x.txt"), a.resolve("a.txt"), a.resolve("c.txt")), search("ld"));

        // Create database with an empty path is refused before any search starts.
        run(() -> { frame.createDbCheck.doClick(); frame.dbPathField.setText(""); });
        clickLater(frame.startButton);
        assertEquals(AppContext.language.getProperty("No database file name"), answer(0));
    }

    @Test
    public void previewsTheSelectedImage() throws Exception {
        Path images = Files.createTempDirectory("images");
        BufferedImage image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", images.resolve("one.png").toFile());
        ImageIO.write(image, "png", images.resolve("two.png").toFile());
        directories(images);
        search("cm");
        // Two identical 10 by 10 PNGs form one content group. Selecting a file row shows a preview
        // 128 wide, and selecting header row 0 clears it.
        run(() -> { frame.previewBox.setSelected(true); frame.resultsTable.setRowSelectionInterval(1, 1); });
        assertEquals(128, frame.previewLabel1.getIcon().getIconWidth());
        run(() -> frame.resultsTable.setRowSelectionInterval(0, 0));
        assertNull(frame.previewLabel1.getIcon());
    }
}
