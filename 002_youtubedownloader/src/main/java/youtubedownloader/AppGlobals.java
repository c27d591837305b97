/*
 * Holds state shared across the program, namely the loaded settings and the chosen download
 * folder, plus helpers that open a URL in a browser and append text to a log file.
 */
package youtubedownloader;

import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Method;

public final class AppGlobals
{
    public static SettingsStore settings;
    public static String downloadDirectory="";
    
    /**
     * Picks a launch method from os.name: a reflective call on Mac, rundll32 on Windows, and
     * otherwise the first of six browsers that `which` finds. Any exception gives false, including
     * when no browser is found.
     */
    public final static boolean openBrowser(String url) {
		String osName = System.getProperty("os.name");
		try {
			if (osName.startsWith("Mac")) {
				Class fileMgr = Class.forName("com.apple.eio.FileManager");
				Method openURL = fileMgr.getDeclaredMethod("openURL", String.class);
				openURL.invoke(null, new Object[] { url });
			} else if (osName.startsWith("Windows"))
				Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + url);
			else { //assume Unix or Linux
				String[] browsers = { "konqueror", "opera", "firefox", "epiphany", "mozilla","netscape" };
				String browser = null;
				for (int count = 0; count < browsers.length && browser == null; count++)
					if (Runtime.getRuntime().exec( new String[] {"which", browsers[count]}).waitFor() == 0)
						browser = browsers[count];
				if (browser == null)
					throw new Exception("Could not find web browser");
				else
					Runtime.getRuntime().exec(new String[] {browser, url});
			}
		}
		catch (Exception e) {
			return false;
		}
                return true;
	}   
    
   public final static void appendLog(String in) {
   	// The true flag opens log.txt in append mode, so each call adds to earlier text; no line
   	// separator is added.
   	try (FileWriter fw = new FileWriter("log.txt",true)) {
   		fw.append(in);
   	} catch (IOException e) {
            
   	}
   }    
}
