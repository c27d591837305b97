/*
 * Checks for a newer release on its own thread. It reads the first line of a version file over
 * HTTP and compares that line, trimmed, with AppContext.VERSION. Each outcome writes one text to
 * the frame's message label. If the line differs, the label is cleared and a dialog points to the
 * site instead.
 */
package velrelin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

import javax.swing.JOptionPane;

/**
 * Compares the newest version named on the product site with this one.
 */
final class UpdateThread extends Thread {

    public final void run() {
        MainFrame frame = AppContext.mainFrame;
        frame.messageLabel.setText(AppContext.language.getProperty("Checking for update"));
        String newest;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL("http://www.product-site.example/version.txt").openStream()))) {
            newest = reader.readLine();
        }
        catch (IOException e) {
            newest = null;
        }
        // A null line covers both a failed connection and an empty response, because readLine
        // returns null at the end of the stream.
        if (newest == null) {
            frame.messageLabel.setText(AppContext.language.getProperty("Cannot check for update!"));
        }
        else if (newest.trim().equals(AppContext.VERSION)) {
            frame.messageLabel.setText(AppContext.language.getProperty("No new version available"));
        }
        else {
            frame.messageLabel.setText("");
            JOptionPane.showMessageDialog(frame, AppContext.language.getProperty("New version available. Visit http://www.product-site.example"));
        }
    }
}
