/*
 * Downloads each queued VideoEntry in turn on a background thread, driving the MainFrame's
 * buttons, table, status label and progress bar, then writes an HTML report. run locks the input
 * controls, calls downloadVideo for each entry, then writes the report and unlocks the controls.
 * downloadVideo fetches the page, pulls out the id, base path, a token and the title, builds a
 * get_video.php link and streams it into a .flv file in the download directory. pause,
 * resumeDownload and cancel set volatile flags that the copy loop polls. The status and fileName
 * each entry gets along the way are what writeReport later lists.
 */
package youtubedownloader;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

/**
 * DownloadThread
 *
 */
public final class DownloadThread extends Thread {
  /**
   * Entries are updated in place (status, fileName) during the downloads and read back by
   * writeReport.
   */
  private Vector<VideoEntry> videos;
  private MainFrame frame;
  /**
   * Volatile because pause, resumeDownload and cancel are called from another thread while the
   * copy loop reads these flags.
   */
  private volatile boolean paused = false;
  private volatile boolean cancelled = false;

  /**
   * Constructor.
   */
  public DownloadThread() {}
  
  /**
   * Constructor with param.
   */
  public DownloadThread(Vector<VideoEntry> videos, MainFrame frame) {
    this.videos = videos;
    this.frame  = frame;
  }

  /**
   * Run the thread.
   */
  public final void run() {
    // Lock the link input and allow pause and stop only while downloads run; the end of run
    // reverses each of these settings.
    frame.downloadButton.setEnabled(false);
    frame.pauseButton.setEnabled(true);
    frame.stopButton.setEnabled(true);
    frame.inputScroll.setEnabled(false);
    frame.linkArea.setEditable(false);

    for(int i = 0; i < videos.size(); i++) {
      downloadVideo(videos.elementAt(i), i, videos.size());
      // cancelled is checked after each video, so a cancel ends the current download and skips
      // every later entry.
      if (cancelled) break;
    }
    
    // The report is written even after a cancel; entries never reached keep the status they
    // already had.
    boolean reported = writeReport();

    // change the status label
    frame.directoryLabel.setText(reported ? "<html>Download finished.<br>See the report file in the download directory.</html>"
        : "<html>Download finished.<br>Can't save the report!</html>");
    
    frame.downloadButton.setEnabled(true);
    frame.pauseButton.setEnabled(false);
    frame.stopButton.setEnabled(false);
    frame.inputScroll.setEnabled(true);
    frame.linkArea.setEditable(true);
  }
  
  /**
   * Download one video.
   */
  private final boolean downloadVideo(VideoEntry entry, int index, int total) {
    StringBuffer content = new StringBuffer();
    InputStream in = null;
    FileOutputStream fos = null;
    BufferedReader reader = null;
    URL url = null;

    // parse the URL
    String title = null;
    String hash  = null;
    String link  = entry.url;
    String id    = null;
    String base  = null;
    int t0 = 0;
    int t1 = 0;
    
    try {
      if (!link.startsWith("http://") && !link.startsWith("https://")) link = "http://" + link;
      int idx = link.indexOf("v=") + 2;
      id = link.substring(idx);
      idx = link.lastIndexOf("/") + 1;
      base = link.substring(0, idx);
    }
    catch(Exception e) {
      frame.directoryLabel.setText("Incorrect youtube link!");
      entry.status = "Incorrect youtube link!";
      AppGlobals.appendLog(link + "\t->\tIncorrect youtube link!\r\n");
      return false;
    }
    
    // Flags are cleared per video, so a pause or cancel only affects the video being handled from
    // here on.
    paused = false;
    cancelled = false;
    
    StatusCellRenderer titleRenderer = null;
    StatusCellRenderer statusRenderer = null;
    
    DefaultTableModel model = (DefaultTableModel)frame.videoTable.getModel();
    
    // Sized to the table's column count, but only the first two cells are filled below; the rest
    // stay null.
    Object[] objects = new Object[frame.videoTable.getColumnCount()];
    
    try {
      // set url 
      url = new URL(link);
      
      // create a BufferedReader
      reader = new BufferedReader(new InputStreamReader( url.openStream()));
      // The whole page is read into memory in 128K-char chunks before any parsing.
      char[] buff = new char[128*1024];
      
      // read buffer
      int len;
      while((len = reader.read(buff)) > 0) content.append(buff, 0, len);
      
      // close reader
      reader.close();
    }
    catch(MalformedURLException e){
      frame.directoryLabel.setText("Icorrect link");
      entry.status = "Icorrect link";
      AppGlobals.appendLog(link + "\t->\tIncorrect link\r\n");
      return false;
    }
    catch(IOException e) {
      try { if (reader != null) reader.close(); } catch(IOException x) {}
      frame.directoryLabel.setText("Can't load the source");
      entry.status = "Can't load the source";
      AppGlobals.appendLog(link + "\t->\tCan't load the source\r\n");
      return false;
    }
    
    try {
      // The search for the token starts at "swfArgs". The +3 lands on the colon of "t":, so for
      // "t": "xyz" the quotes around xyz become t0 and t1.
      int argsIndex = content.indexOf("swfArgs");
      int tokenIndex = content.indexOf("\"t\":", argsIndex) + 3;
      // t0 is the opening quote of the token, t1 the closing one
      t0 = content.indexOf("\"", tokenIndex);
      t1 = content.indexOf("\"", t0 + 1);
      // The +7 skips "<title>" and the -1 drops the character just before "</title", so
      // "<title>Foo </title>" gives "Foo". Missing tags throw here and are reported as an
      // incompatible source.
      title = content.substring(content.indexOf("<title>") + 7, content.indexOf("</title") - 1);
      title = title.replaceAll("&quot;", "'");
      // Each character that Windows forbids in file names is swapped for an allowed one, so the
      // title can be used as the file name.
      title = title.replace('\\', '_');
      title = title.replace('/', '_');
      title = title.replace(':', ';');
      title = title.replace('*', '-');
      title = title.replace('?', '_');
      title = title.replace('\"', '\'');
      title = title.replace('<', '[');
      title = title.replace('>', ']');
      title = title.replace('|', '!');
    }
    catch(Exception e) {
      frame.directoryLabel.setText("Incompatible source");
      entry.status = "Incompatible source";
      AppGlobals.appendLog(link + "\t->\tIncompatible source\r\n");
      return false;
    }
    
    hash = content.substring(t0 + 1, t1);
    link = base + "get_video.php?video_id=" + id + "&t=" + hash;
    
    // add row to the table with info about video clip
    titleRenderer = new StatusCellRenderer(title);
    statusRenderer = new StatusCellRenderer("Downloading");
    objects[0] = titleRenderer;
    objects[1] = statusRenderer;
    model.addRow(objects);
    
    // change the status label
    frame.directoryLabel.setText("<html>Downloading " + (index + 1) + " of " + total + "<br>" + title + "</html>");
    
    // save filename
    entry.fileName = title;
    
    // start download
    try {
      // set url to download
      url = new URL(link);
      
      // open connection
      URLConnection con = url.openConnection();
      
      // The length is taken from the header only, and it is -1 when the header is absent.
      String hf = con.getHeaderField("Content-length");
      // a stream sent with no length is saved without progress
      int length = hf == null ? -1 : Integer.parseInt(hf,  10);
      int totalRead = 0;
      
      // open output file
      fos = new FileOutputStream(AppGlobals.downloadDirectory + title + ".flv");
      
      // open input stream from connection
      in = con.getInputStream();
      byte[] buff = new byte[128*1024];
      int len;    
      
      // reading
      while ( (len = in.read(buff)) > 0) {
        fos.write(buff, 0, len);
        
        // update the progress bar
        totalRead += len;
        // The long multiply keeps large files from overflowing int; 65536 of 262144 bytes gives
        // 25.
        if (length > 0) frame.progressBar.setValue((int)(100L * totalRead / length));
        
        // wait while paused
        while(paused && !cancelled) {
          try { Thread.sleep(100); } catch(InterruptedException e) {}
        }
        // On cancel, the partly written file is closed below and left on disk.
        if (cancelled) break;
      }
      
      in.close();
      fos.close();
    }
    catch(MalformedURLException e) {
      // The exception message becomes the entry's status, so the report shows it in place of "OK".
      JOptionPane.showMessageDialog(frame, entry.status = e.getLocalizedMessage());
      
      // Column 1 holds the StatusCellRenderer, a JLabel, so changing its text changes the shown
      // status; the model is not notified, hence the repaint.
      JLabel label = (JLabel)model.getValueAt(model.getRowCount() - 1, 1);
      label.setText("Error");
      
      // repaint the frame
      frame.repaint();
      return false;
    }
    catch(IOException e) {
      try { if (in != null) in.close(); } catch(IOException x) {}
      try { if (fos != null) fos.close(); } catch(IOException x) {}
      JOptionPane.showMessageDialog(frame, entry.status = e.getLocalizedMessage());
      
      JLabel label = (JLabel)model.getValueAt(model.getRowCount() - 1, 1);
      label.setText("Error");
      
      // repaint the frame
      frame.repaint();
      return false;
    }
    
    // reset progress bar
    frame.progressBar.setValue(0);
    
    // reset status
    frame.directoryLabel.setText("");
    
    // A cancelled entry keeps its earlier status. Only a complete transfer sets "OK", the value
    // writeReport tests for.
    if (cancelled) {
      JLabel label = (JLabel)model.getValueAt(model.getRowCount() - 1, 1);
      label.setText("Canceled");
    }
    else { // change the status
      JLabel label = (JLabel)model.getValueAt(model.getRowCount() - 1, 1);
      label.setText("Finished");
      entry.status = "OK";
    }
    
    // repaint the frame
    frame.repaint();
    
    // True for both finished and cancelled transfers; only failures return false.
    return true;
  }
  
  /**
   * Pause the thread.
   */
  public final void pause() {
    // Read by the copy loop after each chunk, so the pause takes effect after the chunk in
    // progress is written.
    paused = true;
  }
  
  /**
   * Resume the thread
   */
  public final void resumeDownload() {
    paused = false;
  }
  
  /**
   * Cancel the thread.
   */
  public final void cancel() {
    // Also ends a pause wait, and run stops after the current video.
    cancelled = true;
  }
  
  /**
   * Write the download report; false when it can't be saved.
   */
  private final boolean writeReport() {
    // Report rows alternate between these two background colors.
    String evenColor = "\"#ffffff\"";
    String oddColor  = "\"#eff8ff\"";
    
    // create file with the download report
    try (FileOutputStream  fos = new FileOutputStream(AppGlobals.downloadDirectory + "report.htm")) {
      
      String html;
      
      // start html stream
      html = "<html><body>";
      // getBytes encodes with the platform default charset.
      fos.write(html.getBytes());
      
      // add info about download directory
      html = "<div style=\"text-align: center;\"><small style=\"font-weight: bold;\"><span style=\"font-family: Arial;\">Download directory:";
      html += AppGlobals.downloadDirectory + "</span></small></div><br><br>";
      fos.write(html.getBytes());
      
      // start table with download info
      html = "<table width=\"95%\" align=\"center\" border=\"1\" cellspacing=\"1\" cellpadding=\"0\">";
      fos.write(html.getBytes());
      html = "<tr valign=\"middle\">";
      fos.write(html.getBytes());
      
      // create info about table header
      html = "<td width=\"45%\" align=\"center\"><font face=\"Arial\" size=\"2\" color=\"black\"><b>URL</b></font></td>";
      fos.write(html.getBytes());
      html = "<td width=\"45%\" align=\"center\"><font face=\"Arial\" size=\"2\" color=\"black\"><b>Video File Name</b></font></td>";
      fos.write(html.getBytes());
      html = "<td width=\"10%\" align=\"center\"><font face=\"Arial\" size=\"2\" color=\"black\"><b>Action</b></font></td>";
      fos.write(html.getBytes());
      
      // end of the table header
      html = "</tr>";
      fos.write(html.getBytes());
      
      // create rows with downloading info
      int count = 0;
      // Every entry is listed, including ones that were never attempted or that failed.
      for(int i = 0; i < videos.size(); i++) {
        String url      = videos.elementAt(i).url;
        String filename = videos.elementAt(i).fileName;
        String status   = videos.elementAt(i).status;
        
        // count equals i here, so rows 0, 2, 4 are white and rows 1, 3, 5 are tinted.
        if (count % 2 == 0)  {
          html = "<tr valing=\"middle\" bgcolor=" + evenColor + ">";
          fos.write(html.getBytes());
        }
        else {
          html = "<tr valing=\"middle\" bgcolor=" + oddColor + ">";
          fos.write(html.getBytes());
        }
        
        // The URL text is inserted into the markup as it is, without escaping or quotes.
        html = "<td width=\"45%\" align=\"left\"><font face=\"Arial\" size=\"2\"><a href=" + url + ">" + url + "</a></font></td>";
        fos.write(html.getBytes());
        
        // The file name is shown only for "OK" entries; any other status shows "Not downloaded".
        if (status.equalsIgnoreCase("OK")) {
          html = "<td width=\"45%\" align=\"center\"><font face=\"Arial\" size=\"2\">" + filename + "</font></td>";
          fos.write(html.getBytes());
        }
        else {
        	html = "<td width=\"45%\" align=\"center\"><font face=\"Arial\" size=\"2\" color=\"red\">Not downloaded</font></td>";
          fos.write(html.getBytes());
        }
        
        if (status.equalsIgnoreCase("OK")) {
        	html = "<td width=\"10%\" align=\"center\"><font face=\"Arial\" size=\"2\" color=\"green\">" + status + "</font></td>";
          fos.write(html.getBytes());
        }
        else {
          html = "<td width=\"10%\" align=\"center\"><font face=\"Arial\" size=\"2\" color=\"red\">" + status + "</font></td>";
          fos.write(html.getBytes());
        }
        
        html = "</tr>";
        fos.write(html.getBytes());
        count++;
      }
      
      // end table with download report
      html = "</table></body></html>";
      fos.write(html.getBytes());
    }
    catch(IOException e) {
      return false;
    }
    return true;
  }
}
