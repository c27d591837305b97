/*
 * Runs the whole program end to end through its real entry point. Setup routes the HTTP and HTTPS
 * proxies to a local server process serving the files under STUBS, then starts the program and
 * picks out its showing MainFrame. Each test drives that one shared frame through SwingDriver
 * helpers (choosing a folder, typing links, pressing buttons, answering dialogs). It then checks
 * the files the server records or the program writes. Because earlier tests leave rows in the
 * video table, tests read the row count first and index their new rows from it.
 */
package youtubedownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static youtubedownloader.SwingDriver.*;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.Test;

/** The downloader's jobs through its real start, frame and download thread, against the stand-in server. */
public class DownloaderTest {

    /**
     * Set once in start and shared by every test.
     */
    static MainFrame frame;

    @BeforeClass
    public static void start() throws Exception {
        // The proxy properties are set before the program starts, so every HTTP connection the
        // program opens reaches the local server.
        useProxy(startStubServer(STUBS));
        Files.deleteIfExists(Paths.get("YtdSettings.bin")); // a first run
        // Removing opened.txt ensures only pages opened during this run can satisfy the first-run
        // check.
        Files.deleteIfExists(STUBS.resolve("opened.txt"));
        run(YouTubeDownloader::new);
        frame = onEdt(() -> {
            // Returns null when no MainFrame is showing; every later test would then fail on a
            // null frame.
            for (Frame each : Frame.getFrames()) if (each instanceof MainFrame && each.isShowing()) return (MainFrame) each;
            return null;
        });
    }

    /**
     * Order matters here. The open button shows a modal chooser, so it is pressed with
     * invokeLater, and choose waits for the chooser and approves the folder. Only after that are
     * the links typed and the download pressed.
     */
    static Path downloadInto(String links) throws Exception {
        Path dir = Files.createTempDirectory("videos");
        clickLater(frame.openButton);
        choose(dir.toFile());
        run(() -> frame.linkArea.setText(links));
        run(frame.downloadButton::doClick);
        return dir;
    }

    /**
     * Column 1 holds a JLabel whose text is the row's status, for example "Finished" or
     * "Canceled".
     */
    static String status(int row) {
        return ((JLabel) frame.videoTable.getValueAt(row, 1)).getText();
    }

    @Test
    public void firstRunOpensTheAdvertisedPages() throws Exception {
        // Polled every 50 ms for up to 20 seconds, since the pages may be recorded after start has
        // returned.
        waitFor(() -> read(STUBS.resolve("opened.txt")).contains("http://vendor-site.example/welcome.html")
                && read(STUBS.resolve("opened.txt")).contains("http://vendor-site.example/news.html"));
    }

    @Test
    public void showsTheUpdateDialogWhenTheServedVersionDiffers() throws Exception {
        assertTrue(find(UpdateDialog.class).isShowing());
    }

    @Test
    public void downloadsTwoLinksWithRowsProgressAndReport() throws Exception {
        // New rows start at the current count. If two rows already exist, clip1 lands in row 2 and
        // clip2 in row 3.
        int rows = frame.videoTable.getRowCount();
        // The second link has no scheme, which checks that such input is still accepted.
        Path dir = downloadInto("http://youtube.com/watch?v=clip1\nyoutube.com/watch?v=clip2");
        waitFor(() -> frame.progressBar.getValue() > 0);
        // Joining the download thread ensures the files and report.htm are complete before they
        // are compared.
        frame.downloadManager.join();
        assertArrayEquals(Files.readAllBytes(STUBS.resolve("videos/clip1.flv")), Files.readAllBytes(dir.resolve("clip1.flv")));
        assertArrayEquals(Files.readAllBytes(STUBS.resolve("videos/clip2.flv")), Files.readAllBytes(dir.resolve("clip2.flv")));
        assertEquals("Finished", status(rows));
        assertEquals("Finished", status(rows + 1));
        String report = read(dir.resolve("report.htm"));
        assertTrue(report.contains(">clip1</font>") && report.contains(">clip2</font>") && report.contains(">OK</font>"));
    }

    @Test
    public void downloadsAVideoSentWithoutItsLength() throws Exception {
        // The server sends ids starting with "live" chunked, without a Content-Length.
        int row = frame.videoTable.getRowCount();
        Path dir = downloadInto("http://youtube.com/watch?v=live1");
        frame.downloadManager.join();
        assertArrayEquals(Files.readAllBytes(STUBS.resolve("videos/live1.flv")), Files.readAllBytes(dir.resolve("live1.flv")));
        assertEquals("Finished", status(row));
        assertTrue(read(dir.resolve("report.htm")).contains(">OK</font>"));
    }

    @Test
    public void reportsALinkItCannotLoad() throws Exception {
        // Deleting log.txt first means the check below reads only lines written by this download.
        Files.deleteIfExists(Paths.get("log.txt"));
        Path dir = downloadInto("http://youtube.com/watch?v=missing\nhttps://youtube.com/watch?v=secure");
        frame.downloadManager.join();
        assertTrue(read(dir.resolve("report.htm")).contains("Can't load the source"));
        // a secure link is asked for as it was typed (the stand-in speaks no TLS)
        assertTrue(read(Paths.get("log.txt")).contains("\nhttps://youtube.com/watch?v=secure\t->\tCan't load the source"));
    }

    @Test
    public void refusesAnEmptyList() throws Exception {
        run(() -> frame.linkArea.setText(""));
        clickLater(frame.downloadButton);
        // answer waits for the option pane, selects option 0 and returns the pane's message.
        assertEquals("No files to download", answer(0));
    }

    @Test
    public void pausesContinuesAndStops() throws Exception {
        int row = frame.videoTable.getRowCount();
        Path dir = downloadInto("http://youtube.com/watch?v=clip1\nhttp://youtube.com/watch?v=clip2");
        waitFor(() -> frame.progressBar.getValue() > 0);
        run(frame.pauseButton::doClick);
        assertEquals("Continue", frame.pauseButton.getText());
        // The first 300 ms lets in-flight data settle. The bar must then stay unchanged for 500
        // ms, and paused < 100 proves the pause came before the end.
        Thread.sleep(300);
        int paused = frame.progressBar.getValue();
        Thread.sleep(500);
        assertEquals(paused, frame.progressBar.getValue());
        assertTrue(paused < 100);
        run(frame.pauseButton::doClick);
        assertEquals("Pause", frame.pauseButton.getText());
        waitFor(() -> "Finished".equals(status(row)));
        // Stop is pressed only after clip1 has finished and clip2's row exists. This way only
        // clip2 is canceled and left out of the report.
        waitFor(() -> frame.videoTable.getRowCount() > row + 1);
        run(frame.stopButton::doClick);
        frame.downloadManager.join();
        assertEquals("Canceled", status(row + 1));
        assertFalse(read(dir.resolve("report.htm")).contains(">clip2</font>"));
    }

    @Test
    public void sendsAContactMessage() throws Exception {
        clickLater(frame.contactItem);
        sendContactMessage("Works well, thanks");
        String messages = read(STUBS.resolve("messages.txt"));
        assertTrue(messages.contains("message=Works well, thanks") && messages.contains("email=user@example.org"));
    }

    @Test
    public void opensTheAboutDialogAndTheHomePage() throws Exception {
        clickLater(frame.aboutItem);
        AboutDialog about = find(AboutDialog.class);
        assertEquals("1.1", about.versionLabel.getText());
        run(about.okButton::doClick);
        assertFalse(about.isShowing());
        run(frame.homeButton::doClick);
        waitFor(() -> read(STUBS.resolve("opened.txt")).contains("http://www.downloader.example"));
    }

    @Test
    public void exits() {
        // expectExit turns System.exit into an exception, so the test JVM survives the exit.
        expectExit(frame.exitItem::doClick);
    }
}
