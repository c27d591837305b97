package youtubedownloader;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**To display the About dialog*/
public final class AboutDialog extends JDialog implements ActionListener
{
    JPanel contentPanel         = new JPanel();
    JPanel northPanel           = new JPanel();
    JPanel buttonPanel          = new JPanel();
    JPanel iconPanel            = new JPanel();
    JPanel textPanel            = new JPanel();
    JButton okButton            = new JButton();
    JLabel iconLabel            = new JLabel();
    JLabel titleLabel           = new JLabel();
    JLabel versionLabel           = new JLabel();
    
    JLabel copyrightLabel        = new JLabel();
    JLabel urlLabel     = new JLabel();
    ImageIcon aboutIcon         = new ImageIcon();
    BorderLayout mainLayout     = new BorderLayout();
    BorderLayout northLayout    = new BorderLayout();
    FlowLayout flowLayout       = new FlowLayout();
    GridLayout gridLayout       = new GridLayout();
    String titleText            = "Free YouTube Downloader";
    
    /**
     * Field initializers run before the constructor body, so this lookup happens as soon as the
     * dialog is created, before initComponents is reached.
     */
    String versionText            = AppGlobals.settings.getProperty("CurrentVersion");
    String copyrightText        = "Copyright Jan Nowak (c) 2008";
    String urlText      =  "http://www.downloader.example";
    
    /**Construct the dialog*/
    public AboutDialog()
    {
        // Passes a null owner, so the dialog has no parent frame.
        this(null);
    }
    
    public AboutDialog(Frame frame)
    {
        super(frame);
        
        try
        {
            // Closing the window from its title bar disposes it, the same outcome as pressing OK.
            setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            initComponents();
        }
        catch(Exception exception)
        {
            // Any exception thrown while building is printed and swallowed, so the caller still
            // gets a dialog object, possibly only partly laid out.
            exception.printStackTrace();
        }
    }
    
    /**
     * Component initialization.
     *
     * @throws java.lang.Exception Rzuca wyjątek w przypadku problemów z zasobami
     */
    private void initComponents() throws Exception
    {
        // The image is resolved relative to MainFrame's class, so about.png must sit in that
        // package's resource folder.
        this.aboutIcon = new ImageIcon((MainFrame.class.getResource("about.png")));

        this.iconLabel.setIcon(aboutIcon);
        
        this.setTitle("About");
        this.contentPanel.setLayout(mainLayout);
        this.northPanel.setLayout(northLayout);
        this.buttonPanel.setLayout(flowLayout);
        this.iconPanel.setLayout(flowLayout);
        this.iconPanel.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
        // One column of four rows gives each text label its own equal-height row, in the order the
        // labels are added below.
        this.gridLayout.setRows(4);
        this.gridLayout.setColumns(1);
        
        this.titleLabel.setText(titleText);
        this.versionLabel.setText(versionText);
        this.copyrightLabel.setText(copyrightText);
        this.urlLabel.setText(urlText);
        this.textPanel.setLayout(gridLayout);
        // The 60-pixel left inset separates the text block from the icon placed to its west.
        this.textPanel.setBorder(BorderFactory.createEmptyBorder(10,60,10,10));
        this.okButton.setText("OK");
        this.okButton.addActionListener(this);

        this.iconPanel.add(iconLabel, null);
        this.northPanel.add(iconPanel, BorderLayout.WEST);
        
        this.getContentPane().add(contentPanel, null);
        this.textPanel.add(titleLabel, null);
        this.textPanel.add(versionLabel, null);
        this.textPanel.add(copyrightLabel, null);
        this.textPanel.add(urlLabel, null);
        this.northPanel.add(textPanel, BorderLayout.CENTER);
        this.buttonPanel.add(okButton, null);
        this.contentPanel.add(buttonPanel, BorderLayout.SOUTH);
        this.contentPanel.add(northPanel, BorderLayout.NORTH);
        this.setResizable(true);
    }
    
    /**
     * Listener dla akcji <code>ActionEvent</code>.
     * 
     * @param actionEvent Zdarzenie akcji
     */
    public final void actionPerformed(ActionEvent actionEvent) {
        final Object source = actionEvent.getSource();
        
        // The dialog is registered as a listener only on okButton, so this check passes just for
        // OK clicks.
        if (source == this.okButton) {
            okButton_actionPerformed();
        }
    }
    
    /**
     * Listener dla <code>okButton</code> akcji <code>performed</code>
     */
    private final void okButton_actionPerformed()
    {
        this.dispose();
    }
}
