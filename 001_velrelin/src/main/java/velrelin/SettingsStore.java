/*
 * Keeps the program's settings in a Properties table backed by one file, named relative to the
 * working directory. The constructor loads that file. If reading fails with any IOException, a
 * missing file included, it sets six default keys and writes them back at once, so the next run
 * finds the file. saveSettings rewrites the whole table and reports a failure only through its
 * false result.
 */
package velrelin;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The program's settings, kept as a properties file in the working directory.
 */
public final class SettingsStore extends Properties {

    static final String FILE_NAME = "VelrelinSettings.properties";

    public SettingsStore() {
        super();
        try (InputStream in = new FileInputStream(FILE_NAME)) {
            load(in);
        }
        catch (IOException e) {
            // First run: the defaults that MainFrame and LanguageBundle read.
            setProperty("Language", "English");
            setProperty("MD5", "true");
            setProperty("SHA", "true");
            setProperty("deleteduplicatedfiles", "false");
            setProperty("seachsubdirectories", "true");
            setProperty("LastDirectory", "");
            saveSettings();
        }
    }

    public boolean saveSettings() {
        try (OutputStream out = new FileOutputStream(FILE_NAME)) {
            store(out, "Velrelin settings");
            return true;
        }
        catch (IOException e) {
            return false;
        }
    }
}
