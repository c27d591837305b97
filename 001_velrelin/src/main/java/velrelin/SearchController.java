package velrelin;

/**
 * Enables and resets the search controls of the main frame.
 */
final class SearchController {

    static void enableContentCheck() {
        setContentCheck(true);
    }

    static void disableContentCheck() {
        setContentCheck(false);
    }

    private static void setContentCheck(boolean enabled) {
        AppContext.mainFrame.md5Box.setEnabled(enabled);
        AppContext.mainFrame.shaBox.setEnabled(enabled);
        AppContext.mainFrame.byteCompareBox.setEnabled(enabled);
    }

    static void enableDatabase() {
        setDatabase(true);
    }

    static void disableDatabase() {
        setDatabase(false);
    }

    private static void setDatabase(boolean enabled) {
        AppContext.mainFrame.dbPathField.setEnabled(enabled);
        AppContext.mainFrame.browseDbButton.setEnabled(enabled);
        AppContext.mainFrame.dbNameLabel.setEnabled(enabled);
    }

    // Clears the results, the progress bar and the three labels
    static void resetSearch() {
        AppContext.clearResults();
        AppContext.mainFrame.progressBar.setValue(0);
        AppContext.mainFrame.messageLabel.setText("");
        AppContext.mainFrame.pathLabel.setText("");
        AppContext.mainFrame.infoLabel.setText("");
    }

    // Start is enabled while the directories list has entries
    static void updateSearch() {
        AppContext.mainFrame.startButton.setEnabled(AppContext.mainFrame.directoriesList.getModel().getSize() > 0);
    }
}
