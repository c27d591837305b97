package velrelin;

/**
 * Tells the user to wait while chooseDirectories adds the subdirectories; it clears the text when
 * done.
 */
final class ScanThread extends Thread {

    public final void run() {
        AppContext.mainFrame.infoLabel.setText(AppContext.language.getProperty("Please wait, adding subdirectories"));
    }
}
