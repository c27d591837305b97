/*
 * Runs on its own thread to write a database file in the format that readDatabase in SearchThread
 * accepts. For each entry of the directories list it writes one line per file, hashing the file
 * when the matching box is checked. The progress bar advances once per directory. digest is also
 * used by SearchThread to hash single files.
 */
package velrelin;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.swing.JOptionPane;

/**
 * Writes the files database named in the path field: a line "FDB", then a line per file of the
 * directories list with name, path, date (ms), length, MD5 and SHA-1 (hex, empty when not
 * checked), separated by tabs.
 */
final class HashThread extends Thread {

    public final void run() {
        MainFrame frame = AppContext.mainFrame;
        String dbName = frame.dbPathField.getText().trim();
        if (dbName.length() == 0) {
            JOptionPane.showMessageDialog(frame, AppContext.language.getProperty("No database file name"));
            return;
        }
        if (!dbName.endsWith(".fdb"))
            dbName += ".fdb";
        int count = frame.directoriesList.getModel().getSize();
        // UTF-8 matches the encoding SearchThread uses to read the file back; try-with-resources
        // closes the writer on error too.
        try (Writer out = new OutputStreamWriter(new FileOutputStream(dbName), "UTF-8")) {
            out.write("FDB\n");
            for (int i = 0; i < count; i++) {
                File[] files = SearchThread.filesIn((String) frame.directoriesList.getModel().getElementAt(i));
                // Progress counts finished directories: with 4 entries it shows 0, 25, 50 and 75,
                // then 100 after the loop.
                frame.progressBar.setValue(100 * i / count);
                for (int j = 0; j < files.length; j++) {
                    frame.pathLabel.setText(AppContext.language.getProperty("Current File: ") + files[j].getPath());
                    out.write(files[j].getName() + "\t" + files[j].getParent() + "\t" + files[j].lastModified() + "\t" + files[j].length() + "\t"
                            + (frame.md5Box.isSelected() ? digest(files[j], "MD5") : "") + "\t"
                            + (frame.shaBox.isSelected() ? digest(files[j], "SHA-1") : "") + "\n");
                }
            }
        }
        catch (IOException e) {
            // An I/O error ends the writing and shows its message, then still falls through to
            // reset the progress bar and label.
            JOptionPane.showMessageDialog(frame, e.getMessage());
        }
        frame.progressBar.setValue(100);
        frame.pathLabel.setText("");
    }

    // The digest of a file's content in hex
    static String digest(File file, String algorithm) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algorithm);
        }
        catch (NoSuchAlgorithmException e) {
            // Wrapping the exception lets callers handle a missing algorithm and a read error
            // through the one IOException.
            throw new IOException(e);
        }
        try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
            byte[] buffer = new byte[65536];
            int len;
            while ((len = in.read(buffer)) > 0)
                digest.update(buffer, 0, len);
        }
        StringBuilder hex = new StringBuilder();
        byte[] bytes = digest.digest();
        // %02x prints each byte as two lowercase hex digits, taking negative bytes as unsigned, so
        // MD5 yields 32 characters and SHA-1 yields 40.
        for (int i = 0; i < bytes.length; i++)
            hex.append(String.format("%02x", bytes[i]));
        return hex.toString();
    }
}
