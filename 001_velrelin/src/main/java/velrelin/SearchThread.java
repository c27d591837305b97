/*
 * Runs the search on its own thread. It collects the files of each listed directory, then appends
 * the entries of each listed database, and compares them pairwise. Each ungrouped disk file opens
 * a group and pulls in every later matching entry; groups of two or more are queued to the event
 * thread as table rows. The paused and stopped flags are polled between files.
 */
package velrelin;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Finds the groups of files that agree on every checked criterion and lists them in the results
 * table. Each file on disk is compared with the files and database entries after it that are not
 * yet in a group.
 */
final class SearchThread extends Thread {

    /**
     * Volatile because another thread writes them; stopped ends both search loops and any pause
     * wait.
     */
    volatile boolean paused;
    volatile boolean stopped;
    private MainFrame frame;
    /**
     * Copied from the check boxes once in run, so changing them mid-search has no effect.
     */
    private boolean byName, byDate, byLength, byContent, byMd5, bySha, byteForByte;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // A file on disk, or an entry of a files database (file is then null and the digests are stored)
    static final class Entry {
        /**
         * A null md5 or sha means not yet computed; database entries hold the stored hex, which is
         * empty when that hash was not written.
         */
        String name, path, md5, sha;
        long date, length;
        File file;
        /**
         * Set once an entry joins a group, so it is never compared or listed again.
         */
        boolean grouped;
    }

    SearchThread(MainFrame frame) {
        this.frame = frame;
    }

    public final void run() {
        byName = frame.nameCheck.isSelected();
        byDate = frame.dateCheck.isSelected();
        byLength = frame.lengthCheck.isSelected();
        byContent = frame.contentCheck.isSelected();
        byMd5 = frame.md5Box.isSelected();
        bySha = frame.shaBox.isSelected();
        byteForByte = frame.byteCompareBox.isSelected();
        // At least one criterion is needed, and content comparison further needs MD5 or SHA-1 to
        // be checked.
        if (!byName && !byDate && !byLength && !byContent) {
            JOptionPane.showMessageDialog(frame, text("No comparison method selected!"));
            return;
        }
        if (byContent && !byMd5 && !bySha) {
            JOptionPane.showMessageDialog(frame, text("No hashing algorithm selected!"));
            return;
        }
        frame.startButton.setEnabled(false);
        frame.pauseButton.setEnabled(true);
        frame.stopButton.setEnabled(true);
        AppContext.clearResults();
        AppContext.groupCounter = 1;

        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < frame.directoriesList.getModel().getSize(); i++) {
            String directory = (String) frame.directoriesList.getModel().getElementAt(i);
            frame.messageLabel.setText(text("Enumerating files in ") + directory);
            File[] files = filesIn(directory);
            for (int j = 0; j < files.length; j++) {
                Entry entry = new Entry();
                entry.file = files[j];
                entry.name = files[j].getName();
                entry.path = files[j].getParent();
                entry.date = files[j].lastModified();
                entry.length = files[j].length();
                entries.add(entry);
            }
        }
        // Disk files sit below filesOnDisk and database entries after it; only disk files open
        // groups, so database entries are matched against disk files but never against each other.
        int filesOnDisk = entries.size();
        for (int i = 0; i < frame.dbList.getModel().getSize(); i++)
            readDatabase((String) frame.dbList.getModel().getElementAt(i), entries);

        frame.messageLabel.setText(text("Finding duplicates"));
        long start = System.currentTimeMillis();
        int groups = 0;
        int fileNumber = 1;
        for (int i = 0; i < filesOnDisk && !stopped; i++) {
            waitWhilePaused();
            Entry entry = entries.get(i);
            frame.pathLabel.setText(text("Current File: ") + entry.file.getPath());
            if (!entry.grouped) {
                List<Entry> group = new ArrayList<Entry>();
                group.add(entry);
                // Starting at i + 1 compares each pair at most once.
                for (int j = i + 1; j < entries.size() && !stopped; j++) {
                    if (!entries.get(j).grouped && matches(entry, entries.get(j))) {
                        entries.get(j).grouped = true;
                        group.add(entries.get(j));
                    }
                }
                if (group.size() > 1) {
                    addGroup(group, fileNumber);
                    // Files are numbered across groups: a first group of 3 takes 1 to 3, and the
                    // next starts at 4.
                    fileNumber += group.size();
                    groups++;
                }
            }
            long elapsed = System.currentTimeMillis() - start;
            // With 200 files on disk, the bar reads 50 after the 100th file.
            frame.progressBar.setValue(100 * (i + 1) / filesOnDisk);
            // Remaining time scales the average per file: 4000 ms after 2 of 10 files gives 4000 *
            // 8 / 2 = 16000 ms, shown as 00:16.
            frame.infoLabel.setText(text("Elapsed time") + " " + minutesAndSeconds(elapsed) + "   " + text("Estimated remaining time") + " "
                    + minutesAndSeconds(elapsed * (filesOnDisk - i - 1) / (i + 1)));
        }

        final int found = groups;
        // This runs after a stop too, so the buttons are always restored before hashing may start.
        SwingUtilities.invokeLater(new Runnable() {
            public final void run() {
                frame.pathLabel.setText("");
                if (found == 0)
                    frame.messageLabel.setText(text("No duplicates were found"));
                else {
                    frame.messageLabel.setText("");
                    frame.tabbedPane.setSelectedComponent(frame.resultsPanel);
                }
                frame.startButton.setEnabled(true);
                frame.pauseButton.setEnabled(false);
                frame.stopButton.setEnabled(false);
                if (frame.createDbCheck.isSelected())
                    frame.startHashing();
            }
        });
    }

    // The files of a directory, not its subdirectories, by name
    static File[] filesIn(String directory) {
        File[] files = new File(directory).listFiles(new FileFilter() {
            public boolean accept(File file) {
                return file.isFile();
            }
        });
        // listFiles gives null for a path that is not a readable directory; returning an empty
        // array spares callers a check.
        if (files == null)
            return new File[0];
        Arrays.sort(files);
        return files;
    }

    /**
     * Appends one database's entries only if the whole file parses: a first line of FDB, then
     * lines of exactly six tab-separated fields with a numeric date and length. Otherwise nothing
     * is added and a message names the file; an empty file fails the header test.
     */
    private void readDatabase(String dbName, List<Entry> entries) {
        List<Entry> read = new ArrayList<Entry>();
        boolean correct;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(dbName), "UTF-8"))) {
            String line = reader.readLine();
            correct = "FDB".equals(line);
            while (correct && (line = reader.readLine()) != null) {
                // The -1 limit keeps trailing empty fields, so a line ending in two tabs, with
                // both hashes blank, still has six fields.
                String[] fields = line.split("\t", -1);
                correct = fields.length == 6;
                if (correct) {
                    Entry entry = new Entry();
                    entry.name = fields[0];
                    entry.path = fields[1];
                    entry.date = Long.parseLong(fields[2]);
                    entry.length = Long.parseLong(fields[3]);
                    entry.md5 = fields[4];
                    entry.sha = fields[5];
                    read.add(entry);
                }
            }
        }
        catch (IOException | NumberFormatException e) {
            correct = false;
        }
        if (correct)
            entries.addAll(read);
        else
            JOptionPane.showMessageDialog(frame, text("Incorrect database file format") + " " + dbName);
    }

    // Two entries match when every checked criterion holds; byte for byte applies to files on disk
    boolean matches(Entry a, Entry b) {
        // The cheap metadata tests run first, so file contents are read only for pairs that
        // already agree on them.
        if (byName && !a.name.equals(b.name))
            return false;
        if (byDate && a.date != b.date)
            return false;
        if (byLength && a.length != b.length)
            return false;
        if (!byContent)
            return true;
        try {
            // a is always a disk file; a database entry's stored hash is used as it is, and a
            // blank one never equals a computed digest of 32 or 40 hex digits.
            if (byMd5 && !digest(a, "MD5").equals(digest(b, "MD5")))
                return false;
            if (bySha && !digest(a, "SHA-1").equals(digest(b, "SHA-1")))
                return false;
            // Byte comparison needs two files on disk, so it is skipped when b is a database
            // entry.
            return !byteForByte || b.file == null || sameBytes(a.file, b.file);
        }
        catch (IOException e) {
            return false;
        }
    }

    // Each digest is computed at most once per file
    private static String digest(Entry entry, String algorithm) throws IOException {
        // Any algorithm name other than MD5 is treated as SHA-1 and cached in sha.
        if (algorithm.equals("MD5")) {
            if (entry.md5 == null)
                entry.md5 = HashThread.digest(entry.file, algorithm);
            return entry.md5;
        }
        if (entry.sha == null)
            entry.sha = HashThread.digest(entry.file, algorithm);
        return entry.sha;
    }

    private static boolean sameBytes(File a, File b) throws IOException {
        // Different lengths settle the answer without opening either file.
        if (a.length() != b.length())
            return false;
        try (InputStream inA = new BufferedInputStream(new FileInputStream(a));
                InputStream inB = new BufferedInputStream(new FileInputStream(b))) {
            int byteA;
            // The end-of-stream -1 is compared too, so a file that ends first gives a mismatch,
            // and both ending together returns true.
            do {
                byteA = inA.read();
                if (byteA != inB.read())
                    return false;
            } while (byteA != -1);
            return true;
        }
    }

    private void waitWhilePaused() {
        if (!paused)
            return;
        frame.pauseButton.setText(text("Continue"));
        // Polls every 100 ms; a stop also ends the wait, so the search loop can exit.
        while (paused && !stopped) {
            try {
                Thread.sleep(100);
            }
            catch (InterruptedException e) {
                return;
            }
        }
        frame.pauseButton.setText(text("Pause"));
    }

    // A header row, then a row per file
    private void addGroup(final List<Entry> group, final int firstNumber) {
        // The search does not touch group after this call, so the queued code sees it complete.
        SwingUtilities.invokeLater(new Runnable() {
            public final void run() {
                // One array is refilled for each row; indexes 0 to 6 are written, so the model
                // needs at least seven columns.
                Object[] cells = new Object[frame.resultsModel.getColumnCount()];
                cells[0] = new GroupCell(" Group " + AppContext.groupCounter);
                for (int i = 1; i < cells.length; i++)
                    cells[i] = new GroupCell("");
                AppContext.groupCounter++;
                frame.resultsModel.addRow(cells);
                for (int i = 0; i < group.size(); i++) {
                    Entry entry = group.get(i);
                    int row = frame.resultsModel.getRowCount();
                    CheckCell check = new CheckCell(false, row);
                    // Database entries have no file, so their S box is disabled.
                    check.enabled = entry.file != null;
                    cells[0] = new DataCell(String.valueOf(firstNumber + i), false, row);
                    cells[1] = check;
                    cells[2] = new DataCell(entry.name, false, row);
                    cells[3] = new DataCell(entry.path, false, row);
                    cells[4] = new DataCell(dateFormat.format(new Date(entry.date)), false, row);
                    cells[5] = new DataCell(String.valueOf(entry.length), false, row);
                    cells[6] = new DataCell("", false, row);
                    frame.resultsModel.addRow(cells);
                }
            }
        });
    }

    private static String minutesAndSeconds(long millis) {
        long seconds = millis / 1000;
        // 125000 ms is 125 s, shown as 02:05; minutes do not wrap into hours.
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    private static String text(String key) {
        return AppContext.language.getProperty(key);
    }
}
