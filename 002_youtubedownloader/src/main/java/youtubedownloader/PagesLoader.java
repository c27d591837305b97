package youtubedownloader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * PagesLoader.
 *
 */
public final class PagesLoader extends Thread {
  
  public final void run() {
    BufferedReader reader = null;
    URL url = null;

    if (AppGlobals.settings.getProperty("first").equalsIgnoreCase("false")) return;
    try {
      Thread.sleep(2000);
    }
    catch(InterruptedException e) { }
    
    try {
      url = new URL("http://vendor-site.example/pages.txt");
      
      // create a BufferedReader
      reader = new BufferedReader(new InputStreamReader( url.openStream()));
      
      // get the first website and open it
      String page = reader.readLine();
      
      if (isWebAddress(page)) {
        AppGlobals.openBrowser(page);
      }
      else {
        AppGlobals.openBrowser("http://vendor-site.example");
      }
      
      // read the flag line
      String info = reader.readLine();
      
      if ("true".equalsIgnoreCase(info))
      {
        AppGlobals.openBrowser(reader.readLine());
      }
      
      // close the reader
      reader.close();
    }
    catch(MalformedURLException e) {
      // load the default download site
      AppGlobals.openBrowser("http://vendor-site.example");
    }
    catch(IOException e) {
      try { if (reader != null) reader.close(); } catch(IOException x) { }
      // load the default download site
      AppGlobals.openBrowser("http://vendor-site.example");
    }    
  }
  
  /**
   * Check that the given text is an http or https address.
   */
  private static boolean isWebAddress(String page) {
    if (page == null) return false;
    try {
      String protocol = new URL(page).getProtocol();
      return protocol.equalsIgnoreCase("http") || protocol.equalsIgnoreCase("https");
    }
    catch(MalformedURLException e) {
      return false;
    }
  }
}
