/*
 * One queued link plus the file name and status that DownloadThread sets and writeReport lists.
 */
package youtubedownloader;

/**
 * VideoEntry.
 *
 */
public final class VideoEntry {
  public String url;
  public String fileName;
  public String status;
  
  /**
   * Constructor.
   */
  public VideoEntry() {
        
  }
  
  /**
   * Constructor.
   */
  public VideoEntry(String link) {
    url = link;
	fileName = "";
	// Starts as "Canceled", so entries the run never reaches report that status.
	status = "Canceled";
  }
}
