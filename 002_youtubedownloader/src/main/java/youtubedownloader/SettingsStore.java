/*
 * Keeps settings as Properties, saved as gzip-compressed XML in YtdSettings.bin in the working
 * directory. The constructor loads them at once and writes a default file when none can be read.
 */
package youtubedownloader;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class SettingsStore extends Properties
{
    
    public SettingsStore()
    {
        super();
        loadSettings();
    }
    /**
     * After a successful read, a stored first=true is flipped to false in memory only. The file is
     * written only on the default path, so it keeps saying true, and every later run therefore
     * sees first as false.
     */
    private final void loadSettings()
    {
        InputStream fis=null;
        try (FileInputStream file = new FileInputStream("YtdSettings.bin"))
        {
            fis =new GZIPInputStream(file);
            loadFromXML(fis);
            if (getProperty("first").equalsIgnoreCase("true"))
            {
                setProperty("first", "false");
            }
            fis.close();
        } catch (FileNotFoundException e)
        {
            fis = null;
        } catch (IOException e)
        {
            fis = null;
        }
        // fis stays non-null only after a successful read. Either exception resets it, so defaults
        // first=true and CurrentVersion=1.1 are set and saved.
        if (fis==null)
        {
            setProperty("first", "true");
            setProperty("CurrentVersion","1.1");
            saveSettings();
        }
    }    
    
    private boolean saveSettings()
    {
        boolean ok = true;
        try (FileOutputStream file = new FileOutputStream("YtdSettings.bin"))
        {
            DeflaterOutputStream fos = new GZIPOutputStream(file);
            storeToXML(fos,"Free YouTube Downloader Settings","UTF-8");
            // Closing the gzip stream writes its trailer; try-with-resources closes only the
            // underlying file stream.
            fos.close();
        } catch (IOException e)
        {
            ok = false;
        }
        return ok;
    }
}
