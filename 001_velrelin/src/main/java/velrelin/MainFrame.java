/*
 * Builds and runs the main window of a tool that searches directories for matching files. The
 * window is a null-layout frame whose tabs hold the directory list, the database-file list, the
 * search options, and a results table of group rows and file rows. Swing listeners built with this
 * frame call back into its public methods. Those methods start, pause or stop the search and
 * hashing threads, change row marks, and delete or move the marked files. Results columns are
 * mostly found by header text, which applyLanguage sets as the last step of initComponents.
 * Results round-trip through a plain text format of one value per line, and the directory and
 * database lists are saved through AppContext.saveLists after each change.
 */
package velrelin;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.nio.file.Files;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

import youtubedownloader.AppGlobals;
import youtubedownloader.ContactDialog;
import youtubedownloader.ReadOnlyTableModel;

// The application's main frame
public final class MainFrame extends JFrame {

    /**
     * The frame's content pane, switched to a null layout in initComponents, so every child is
     * placed with setBounds and the size-dependent ones are moved later by onResize.
     */
    JPanel contentPane;
    JMenuBar menuBar = new JMenuBar();
    JMenu fileMenu = new JMenu();
    JMenuItem exitItem = new JMenuItem();
    JMenu helpMenu = new JMenu();
    JMenuItem aboutItem = new JMenuItem();
    JToolBar toolBar = new JToolBar();
    JButton openButton = new JButton();
    JButton helpButton = new JButton();
    /**
     * Loaded from a resource beside this class and shared by openButton and browseDbButton.
     */
    ImageIcon openIcon = new ImageIcon(MainFrame.class.getResource("openFile.png"));
    ImageIcon helpIcon;

    JLabel messageLabel;
    JProgressBar progressBar;
    /**
     * togglePause and stopSearch read this field directly, so startSearch has to have run at least
     * once before either is called.
     */
    SearchThread searchThread;
    /**
     * Replaced on each startHashing call; only the most recent thread object is referenced here.
     */
    HashThread hashThread;
    JPanel optionsPanel;
    JLabel infoLabel;
    JLabel pathLabel;
    JButton pauseButton;
    JButton stopButton;
    JButton startButton;
    JCheckBox md5Box;
    JCheckBox shaBox;
    TitledBorder settingsBorder;
    JLabel hashLabel;
    JMenuItem openDirItem;
    JPanel comparePanel;
    JLabel compareLabel;
    JTabbedPane tabbedPane;
    JPanel resultsPanel;
    JScrollPane resultsScroll;
    /**
     * Backing model of resultsTable; actOnSelectedFiles and loadResults address it by fixed column
     * positions, while the other table methods find columns by header text.
     */
    ReadOnlyTableModel resultsModel;
    JTable resultsTable;
    JMenu settingsMenu;
    JMenuItem lookAndFeelItem;
    JCheckBox nameCheck;
    JCheckBox dateCheck;
    JCheckBox lengthCheck;
    JCheckBox contentCheck;
    JButton deleteButton;
    JButton selectAllButton;
    JButton selectAllExceptOneButton;
    JButton reverseButton;
    JMenuItem keyFileItem;
    JCheckBox previewBox;
    JCheckBox byteCompareBox;
    JMenuItem contactItem;
    JMenuItem languageItem;
    JMenu contactMenu;
    JPanel buttonsPanel;
    JPanel selectionPanel;
    JLabel previewLabel1;
    JLabel previewLabel2;
    JButton homeButton;
    JButton moveButton;
    JSlider fontSlider;
    BorderLayout sliderLayout;
    JButton addDirButton;
    JButton removeDirButton;
    JPanel directoriesPanel;
    JScrollPane directoriesScroll;
    /**
     * Holds directory paths as strings in a DefaultListModel; the methods that change it cast the
     * model to DefaultListModel.
     */
    JList directoriesList;
    JButton saveButton;
    JCheckBox createDbCheck;
    JPanel dbPanel;
    JTextField dbPathField;
    JButton browseDbButton;
    JPanel databasesPanel;
    JScrollPane dbScroll;
    /**
     * Database file paths, kept in the same way as directoriesList.
     */
    JList dbList;
    JButton addDbButton;
    JButton removeDbButton;
    JLabel dbNameLabel;
    /**
     * Empty-titled borders given to the start, pause and stop buttons when they are built.
     */
    TitledBorder startBorder;
    TitledBorder pauseBorder;
    TitledBorder stopBorder;

    /**
     * The help icon and the three button borders are created before initComponents because it
     * hands them to the buttons.
     */
    public MainFrame() {
        helpIcon = new ImageIcon(MainFrame.class.getResource("help.png"));

        startBorder = new TitledBorder("");
        pauseBorder = new TitledBorder("");
        stopBorder = new TitledBorder("");
        try {
            setDefaultCloseOperation(EXIT_ON_CLOSE);
            initComponents(); // Build the interface
        }
        catch (Exception e) {
            // Any exception while building the interface is only printed, so the constructor still
            // returns a frame that may be only partly set up.
            e.printStackTrace();
        }
    }

    // Component initialization
    private void initComponents() throws Exception {
        // With a null layout every component below needs explicit bounds; nothing is laid out
        // automatically when the frame changes size.
        contentPane = (JPanel) getContentPane();
        contentPane.setLayout(null);
        // The frame opens at 855 by 630, and the absolute bounds below are chosen for that size
        // until onResize recomputes the ones that follow the frame.
        setSize(new Dimension(855, 630));
        addComponentListener(new ResizeListener(this));
        setTitle("Frame Title");

        messageLabel = new JLabel();
        messageLabel.setBorder(null);
        messageLabel.setDisplayedMnemonic('0');
        messageLabel.setText("");
        messageLabel.setBounds(new Rectangle(9, 175, 395, 21));
        fileMenu.setText("File");
        fileMenu.setDelay(0);
        exitItem.setText("Exit");
        exitItem.addActionListener(new ExitListener(this));
        helpMenu.setText("Help");
        helpMenu.setDelay(0);
        aboutItem.setText("About");
        aboutItem.addActionListener(new AboutListener(this));
        openButton.addActionListener(new OpenButtonListener(this));
        toolBar.setBounds(new Rectangle(-2, 14, 707, 25));
        // Progress bar
        progressBar = new JProgressBar();
        // String painting makes the bar show its progress text inside itself.
        progressBar.setForeground(Color.black);
        progressBar.setDoubleBuffered(true);
        progressBar.setToolTipText("Progress");
        progressBar.setBorderPainted(true);
        progressBar.setStringPainted(true);
        progressBar.setBounds(new Rectangle(9, 42, 393, 22));

        optionsPanel = new JPanel();
        optionsPanel.setBorder(BorderFactory.createEtchedBorder());
        optionsPanel.setLayout(null);

        md5Box = new JCheckBox();
        md5Box.setText("MD5");
        md5Box.setBounds(new Rectangle(354, 174, 65, 28));
        md5Box.addActionListener(new Md5Listener(this));
        md5Box.setDoubleBuffered(true);
        // The initial check state of both hash boxes is overwritten by loadSettings from the
        // stored MD5 and SHA flags.
        md5Box.setSelected(true);

        shaBox = new JCheckBox();
        shaBox.setText("SHA");
        shaBox.setBounds(new Rectangle(269, 177, 66, 23));
        shaBox.addActionListener(new ShaListener(this));
        shaBox.setDoubleBuffered(true);
        shaBox.setSelected(true);

        infoLabel = new JLabel();
        infoLabel.setBorder(null);
        infoLabel.setText("");
        infoLabel.setBounds(new Rectangle(9, 75, 395, 25));

        pathLabel = new JLabel();
        pathLabel.setBorder(null);
        pathLabel.setBounds(new Rectangle(9, 120, 395, 25));

        pauseButton = new JButton();
        pauseButton.setBounds(new Rectangle(121, 7, 92, 25));
        pauseButton.setText("Pause");
        pauseButton.addActionListener(new PauseListener(this));
        // Pause and stop begin disabled, as does start a few lines below; stopSearch disables
        // pause and stop again.
        pauseButton.setEnabled(false);
        pauseButton.setBorder(pauseBorder);
        pauseButton.setDoubleBuffered(true);

        stopButton = new JButton();
        stopButton.setBounds(new Rectangle(233, 7, 92, 25));
        stopButton.setEnabled(false);
        stopButton.setBorder(stopBorder);
        stopButton.setText("Stop");
        stopButton.addActionListener(new StopListener(this));
        stopButton.setDoubleBuffered(true);

        startButton = new JButton();
        startButton.setBounds(new Rectangle(9, 7, 92, 25));
        startButton.setBorder(startBorder);
        startButton.setDoubleBuffered(true);
        startButton.setHorizontalAlignment(SwingConstants.CENTER);
        startButton.setHorizontalTextPosition(SwingConstants.TRAILING);
        startButton.setText("Start");
        startButton.addActionListener(new StartListener(this));
        startButton.setEnabled(false);

        hashLabel = new JLabel();
        hashLabel.setToolTipText("Here, You can select alorithms which are used to hash files. You can choose one or two algorithms.");
        hashLabel.setText("Select hashing algorithm");
        hashLabel.setBounds(new Rectangle(268, 143, 285, 20));

        openDirItem = new JMenuItem();
        openDirItem.setDoubleBuffered(true);
        openDirItem.setText("Open Directory");
        openDirItem.addActionListener(new OpenDirListener(this));
        openDirItem.setIcon(AppContext.openDirectoryIcon);
        settingsBorder = new TitledBorder("");

        comparePanel = new JPanel();
        comparePanel.setBorder(settingsBorder);
        comparePanel.setToolTipText("File comparison settings");
        comparePanel.setBounds(new Rectangle(13, 15, 237, 201));
        comparePanel.setLayout(null);
        compareLabel = new JLabel();
        compareLabel.setForeground(Color.black);
        compareLabel.setDoubleBuffered(true);
        compareLabel.setHorizontalAlignment(SwingConstants.CENTER);
        compareLabel.setText("Files comparison method");
        compareLabel.setBounds(new Rectangle(1, 5, 172, 15));
        tabbedPane = new JTabbedPane();
        tabbedPane.setDoubleBuffered(true);
        // Starting bounds of the tabbed pane; onResize recomputes its size from the frame on every
        // resize.
        tabbedPane.setBounds(new Rectangle(13, 56, 794, 357));
        resultsPanel = new JPanel();
        resultsPanel.setLayout(null);
        // The table and its model are created together, and resultsModel keeps the model for
        // direct reads and writes.
        resultsTable = new JTable(resultsModel = new ReadOnlyTableModel());
        resultsTable.setBorder(null);
        resultsTable.setOpaque(false);
        // Cell selection turns on both row and column selection; setColumnSelectionAllowed(false)
        // further down turns columns off again, leaving row selection.
        resultsTable.setCellSelectionEnabled(true);
        resultsTable.setGridColor(new Color(224, 224, 224));
        resultsTable.addKeyListener(new TableKeyListener(this));
        resultsTable.addMouseListener(new TableMouseListener(this));
        resultsScroll = new JScrollPane();
        resultsScroll.setForeground(Color.black);
        resultsScroll.setBorder(null);
        resultsScroll.setBounds(new Rectangle(0, 0, 628, 236));
        settingsMenu = new JMenu();
        settingsMenu.setText("Settings");
        settingsMenu.setDelay(0);
        lookAndFeelItem = new JMenuItem();
        lookAndFeelItem.setDoubleBuffered(true);
        lookAndFeelItem.setOpaque(false);
        lookAndFeelItem.setText("LookAndFeel");
        lookAndFeelItem.addActionListener(new LookAndFeelListener(this));
        nameCheck = new JCheckBox();
        nameCheck.setText("Check file name");
        nameCheck.setBounds(new Rectangle(9, 32, 204, 23));
        dateCheck = new JCheckBox();
        dateCheck.setText("Check file date");
        dateCheck.setBounds(new Rectangle(9, 64, 204, 23));
        lengthCheck = new JCheckBox();
        lengthCheck.setText("Check file length");
        lengthCheck.setBounds(new Rectangle(9, 96, 200, 23));
        contentCheck = new JCheckBox();
        // Content checking is the only comparison box that starts selected.
        contentCheck.setSelected(true);
        contentCheck.setText("Check file content");
        contentCheck.setBounds(new Rectangle(9, 128, 224, 23));
        contentCheck.addActionListener(new ContentCheckListener(this));
        deleteButton = new JButton();
        deleteButton.setBounds(new Rectangle(9, 52, 212, 25));
        deleteButton.setMargin(new Insets(2, 0, 2, 0));
        deleteButton.setText("Delete selected files");
        deleteButton.addActionListener(new DeleteListener(this));
        selectAllButton = new JButton();
        selectAllButton.setBounds(new Rectangle(9, 12, 141, 25));
        selectAllButton.setMargin(new Insets(2, 0, 2, 0));
        selectAllButton.setText("Select all");
        selectAllButton.addActionListener(new SelectAllListener(this));
        selectAllExceptOneButton = new JButton();
        selectAllExceptOneButton.setBounds(new Rectangle(164, 12, 193, 25));
        selectAllExceptOneButton.setHorizontalTextPosition(SwingConstants.LEFT);
        selectAllExceptOneButton.setMargin(new Insets(2, 0, 2, 0));
        selectAllExceptOneButton.setToolTipText("Selects all except one file in each group");
        selectAllExceptOneButton.setText("Select all except one");
        selectAllExceptOneButton.addActionListener(new SelectAllExceptOneListener(this));
        reverseButton = new JButton();
        reverseButton.setBounds(new Rectangle(370, 12, 152, 25));
        reverseButton.setMargin(new Insets(2, 0, 2, 0));
        reverseButton.setText("Reverse Selection");
        reverseButton.addActionListener(new ReverseListener(this));
        keyFileItem = new JMenuItem();
        keyFileItem.setText("Get the key file");
        keyFileItem.addActionListener(new KeyFileListener(this));
        previewBox = new JCheckBox();
        previewBox.setText("Enable image files preview");
        previewBox.setBorder(BorderFactory.createEtchedBorder());
        previewBox.setHorizontalAlignment(SwingConstants.LEFT);
        previewBox.setBounds(new Rectangle(453, 54, 360, 22));
        byteCompareBox = new JCheckBox();
        byteCompareBox.setText("byte for byte comparison");
        byteCompareBox.setBounds(new Rectangle(32, 152, 198, 21));
        languageItem = new JMenuItem();
        languageItem.setText("Language");
        languageItem.addActionListener(new LanguageListener(this));
        contactMenu = new JMenu();
        contactMenu.setText("Contact Author");
        contactItem = new JMenuItem();
        contactItem.setText("Contact Author");
        contactItem.addActionListener(new ContactListener(this));
        contactItem.setDoubleBuffered(true);
        contactItem.setHorizontalAlignment(SwingConstants.LEFT);
        contactItem.setIcon(AppContext.contactIcon);
        buttonsPanel = new JPanel();
        buttonsPanel.setBorder(null);
        // The buttons panel starts at y 420 with a height of 201; onResize later pins it to the
        // bottom of the content pane.
        buttonsPanel.setBounds(new Rectangle(10, 420, 683, 201));
        buttonsPanel.setLayout(null);
        selectionPanel = new JPanel();
        selectionPanel.setBorder(null);
        selectionPanel.setOpaque(false);
        selectionPanel.setBounds(new Rectangle(2, 239, 809, 84));
        selectionPanel.setLayout(null);
        resultsPanel.setBorder(null);
        previewLabel1 = new JLabel();
        previewLabel1.setBounds(new Rectangle(501, 30, 128, 128));
        previewLabel2 = new JLabel();
        previewLabel2.setBorder(null);
        previewLabel2.setOpaque(false);
        previewLabel2.setBounds(new Rectangle(490, 40, 128, 128));
        homeButton = new JButton();
        homeButton.addActionListener(new HomePageListener(this));
        exitItem.setIcon(new ImageIcon(MainFrame.class.getResource("exit.png")));
        moveButton = new JButton();
        moveButton.setBounds(new Rectangle(227, 52, 211, 25));
        moveButton.setToolTipText("Move Files");
        moveButton.setMargin(new Insets(2, 0, 2, 0));
        moveButton.setText("Move Files");
        moveButton.addActionListener(new MoveListener(this));
        fontSlider = new JSlider();
        // The slider ends with range 5 to 30 and value 12; the value is set last so the earlier
        // default range cannot clamp it.
        fontSlider.setMaximum(30);
        fontSlider.setMinimum(5);
        fontSlider.setDoubleBuffered(true);
        fontSlider.setToolTipText("Font Size");
        fontSlider.setBounds(new Rectangle(547, 2, 97, 50));
        sliderLayout = new BorderLayout();
        fontSlider.setLayout(sliderLayout);
        fontSlider.setValue(12);
        fontSlider.addChangeListener(new FontSizeListener());
        addDirButton = new JButton();
        addDirButton.setBounds(new Rectangle(520, 42, 127, 25));
        addDirButton.setToolTipText("Add Directory to the List");
        addDirButton.setText("Add");
        addDirButton.addActionListener(new AddDirListener(this));
        removeDirButton = new JButton();
        removeDirButton.setBounds(new Rectangle(520, 88, 127, 25));
        removeDirButton.setToolTipText("Remove Directory from the List");
        removeDirButton.setText("Remove");
        removeDirButton.addActionListener(new RemoveDirListener(this));
        directoriesPanel = new JPanel();
        directoriesPanel.setLayout(null);
        directoriesScroll = new JScrollPane();
        directoriesScroll.setBorder(BorderFactory.createEtchedBorder());
        directoriesScroll.setDoubleBuffered(true);
        directoriesScroll.setBounds(new Rectangle(18, 11, 450, 270));
        directoriesList = new JList(new DefaultListModel());
        directoriesList.setDoubleBuffered(true);
        directoriesList.setOpaque(true);
        saveButton = new JButton();
        saveButton.setToolTipText("Save results");
        saveButton.setIcon(new ImageIcon(MainFrame.class.getResource("save.png")));
        saveButton.setText("");
        saveButton.addActionListener(new SaveListener(this));
        createDbCheck = new JCheckBox();
        createDbCheck.setText("Create optional files data base");
        createDbCheck.setBounds(new Rectangle(11, 9, 335, 25));
        createDbCheck.addActionListener(new CreateDbListener(this));
        dbPanel = new JPanel();
        dbPanel.setBorder(BorderFactory.createEtchedBorder());
        dbPanel.setBounds(new Rectangle(266, 16, 360, 111));
        dbPanel.setLayout(null);
        dbPathField = new JTextField();
        dbPathField.setBorder(BorderFactory.createEtchedBorder());
        dbPathField.setBounds(new Rectangle(14, 69, 269, 25));
        browseDbButton = new JButton();
        browseDbButton.setBounds(new Rectangle(296, 67, 25, 25));
        browseDbButton.setIcon(openIcon);
        browseDbButton.addActionListener(new BrowseDbListener(this));
        databasesPanel = new JPanel();
        databasesPanel.setLayout(null);
        dbScroll = new JScrollPane();
        dbScroll.setBorder(BorderFactory.createEtchedBorder());
        dbScroll.setOpaque(false);
        dbScroll.setBounds(new Rectangle(18, 11, 450, 270));
        dbList = new JList(new DefaultListModel());
        addDbButton = new JButton();
        addDbButton.setBounds(new Rectangle(520, 42, 127, 25));
        addDbButton.setText("Add");
        addDbButton.addActionListener(new AddDbListener(this));
        removeDbButton = new JButton();
        removeDbButton.setBounds(new Rectangle(520, 88, 127, 25));
        removeDbButton.setText("Remove");
        removeDbButton.addActionListener(new RemoveDbListener(this));
        dbNameLabel = new JLabel("Enter the database filename");
        dbNameLabel.setBounds(new Rectangle(13, 39, 333, 25));

        homeButton.setToolTipText("HomePage");
        contactMenu.add(contactItem);
        menuBar.add(fileMenu);
        menuBar.add(settingsMenu);
        menuBar.add(helpMenu);
        menuBar.add(contactMenu);
        fileMenu.add(openDirItem);
        fileMenu.add(exitItem);
        helpMenu.add(aboutItem);
        settingsMenu.add(lookAndFeelItem);
        settingsMenu.add(languageItem);
        setJMenuBar(menuBar);
        openButton.setIcon(openIcon);
        openButton.setToolTipText("Open Directory");
        helpButton.setIcon(helpIcon);
        helpButton.setToolTipText("Help");
        homeButton.setIcon(new ImageIcon(MainFrame.class.getResource("home.png")));

        // Toolbar order is save, open, help, home.
        toolBar.add(saveButton);
        toolBar.add(openButton);
        toolBar.add(helpButton);
        toolBar.add(homeButton);
        contentPane.add(buttonsPanel);
        contentPane.add(tabbedPane);
        optionsPanel.add(comparePanel);
        comparePanel.add(dateCheck);
        comparePanel.add(lengthCheck);
        comparePanel.add(contentCheck);
        comparePanel.add(compareLabel);
        comparePanel.add(nameCheck);
        comparePanel.add(byteCompareBox);
        optionsPanel.add(dbPanel);
        dbPanel.add(createDbCheck);
        dbPanel.add(dbPathField);
        dbPanel.add(browseDbButton);
        dbPanel.add(dbNameLabel);
        optionsPanel.add(hashLabel);
        optionsPanel.add(shaBox);
        optionsPanel.add(md5Box);
        resultsPanel.add(resultsScroll, null);
        resultsPanel.add(selectionPanel);
        selectionPanel.add(deleteButton);
        selectionPanel.add(selectAllButton);
        selectionPanel.add(selectAllExceptOneButton);
        selectionPanel.add(reverseButton);
        selectionPanel.add(fontSlider);
        selectionPanel.add(moveButton);
        selectionPanel.add(previewBox);
        // Tabs are added as Directories, DataBases, Searching Options and Results, giving the
        // indexes 0 to 3 that applyLanguage uses in setTitleAt.
        tabbedPane.add(directoriesPanel, "Directories");
        tabbedPane.add(databasesPanel, "DataBases");
        databasesPanel.add(dbScroll);
        databasesPanel.add(addDbButton);
        databasesPanel.add(removeDbButton);
        dbScroll.getViewport().add(dbList);
        directoriesPanel.add(directoriesScroll);
        directoriesPanel.add(addDirButton);
        directoriesPanel.add(removeDirButton);
        directoriesScroll.getViewport().add(directoriesList);
        tabbedPane.add(optionsPanel, "Searching Options");
        resultsScroll.getViewport().add(resultsTable);
        tabbedPane.add(resultsPanel, "Results");
        contentPane.add(toolBar, null);
        buttonsPanel.add(startButton);
        buttonsPanel.add(messageLabel);
        buttonsPanel.add(pathLabel);
        buttonsPanel.add(infoLabel);
        buttonsPanel.add(progressBar);
        buttonsPanel.add(previewLabel2);
        buttonsPanel.add(previewLabel1);
        buttonsPanel.add(pauseButton);
        buttonsPanel.add(stopButton);

        // The last directory from the settings is the title only until applyLanguage, called at
        // the end of this method, replaces it with the translated title.
        setTitle(AppContext.settings.getProperty("LastDirectory"));

        // The seven columns sit in fixed model order: 0 #, 1 S, 2 File, 3 Path, 4 Date, 5 Size, 6
        // Action; loadResults and actOnSelectedFiles depend on these positions.
        resultsModel.addColumn("#");
        resultsModel.addColumn("S");
        resultsModel.addColumn("File");
        resultsModel.addColumn("Path");
        resultsModel.addColumn("Date");
        resultsModel.addColumn("Size");
        resultsModel.addColumn("Action");
        // These preferred widths add up to 632 pixels; onResize later scales them all by one
        // ratio.
        resultsTable.getColumnModel().getColumn(0).setPreferredWidth(70);
        resultsTable.getColumnModel().getColumn(1).setPreferredWidth(22);
        resultsTable.getColumnModel().getColumn(2).setPreferredWidth(145);
        resultsTable.getColumnModel().getColumn(3).setPreferredWidth(145);
        resultsTable.getColumnModel().getColumn(4).setPreferredWidth(110);
        resultsTable.getColumnModel().getColumn(5).setPreferredWidth(80);
        resultsTable.getColumnModel().getColumn(6).setPreferredWidth(60);
        resultsTable.setColumnSelectionAllowed(false);
        resultsTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // With auto resize off the table keeps its preferred column widths and scrolls sideways
        // instead of squeezing columns to fit.
        resultsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        // One renderer is registered for Object, so it draws every column whose class the model
        // reports as Object.
        resultsTable.setDefaultRenderer(Object.class, new ResultRenderer());
        
        // The same listener watches both the row and the column selection models, so it hears
        // about a selection change along either axis.
        ResultsSelectionListener resultsSelectionListener = new ResultsSelectionListener(resultsTable);
        resultsTable.getSelectionModel().addListSelectionListener(resultsSelectionListener);
        resultsTable.getColumnModel().getSelectionModel().addListSelectionListener(resultsSelectionListener);
        
        // Settings load after the check boxes exist, and applyLanguage runs last because it
        // renames the components and table columns built above.
        loadSettings();
        // The icon image is also stored in AppContext, and applyLanguage sets it on the frame
        // again from there.
        setIconImage(AppContext.iconImage = new ImageIcon(MainFrame.class.getResource("dfsfull.png")).getImage());        
        applyLanguage();
    }

    // Load settings
    private void loadSettings() {
        
        // Each flag is compared case-insensitively, so True or TRUE also selects the box and any
        // other text clears it; equalsIgnoreCase is called on the returned value, so a missing key
        // that yields null would throw here.
        if (AppContext.settings.getProperty("SHA").equalsIgnoreCase("true")) 
            shaBox.setSelected(true);
        else 
            shaBox.setSelected(false);
        if (AppContext.settings.getProperty("MD5").equalsIgnoreCase("true")) 
            md5Box.setSelected(true);
        else 
            md5Box.setSelected(false);
        AppContext.settings.getProperty("deleteduplicatedfiles").equalsIgnoreCase("true");
        AppContext.settings.getProperty("seachsubdirectories").equalsIgnoreCase("true");
    }

    // Quit the application
    static void exitApplication() {
        // Settings are written first because System.exit ends the program and never returns to
        // this method.
        AppContext.settings.saveSettings(); // save settings
        System.exit(0);
    }

    // Show app info
    final void showCenteredAboutDialog() {
        AboutDialog dlg = new AboutDialog(this);
        // The size is read with getPreferredSize before pack, so centring uses the dialog's
        // preferred size.
        Dimension dlgSize = dlg.getPreferredSize();
        Dimension frmSize = getSize();
        Point loc = getLocation();
        // The dialog is centred over the frame; e.g. a frame of 855 by 630 at (100, 50) and a
        // dialog of 400 by 300 give x = 455 / 2 + 100 = 327 and y = 330 / 2 + 50 = 215, using
        // integer division.
        dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
        // Being modal, setVisible blocks the caller until the dialog closes.
        dlg.setModal(true);
        dlg.pack();
        dlg.setVisible(true);
    }

    // Start search thread
    public final void startSearch() {
        // Each call makes and starts a new thread object, and the field then refers only to that
        // one.
        searchThread = new SearchThread(this);
        searchThread.start();
    }

    // Pause or resume searching
    public final void togglePause() {
        // Each call flips the flag on the current search thread, so two calls bring it back to its
        // earlier state; nothing here waits for the thread to notice.
        searchThread.paused = !searchThread.paused;
    }

    // Stop search thread
    public final void stopSearch() {
        // Only a flag is set on the thread, with no join, and the pause and stop buttons are
        // disabled at once.
        searchThread.stopped = true;
        stopButton.setEnabled(false);
        pauseButton.setEnabled(false);
    }

    // Add directories
    public final void onAddDirectory(ActionEvent e) {
        // Delegates to the static chooseDirectories, which reaches this frame through
        // AppContext.mainFrame.
        chooseDirectories();
    }

    // Should count md5 hash value for files
    public final void saveMd5Setting() {
        // Stored as the strings true or false, which loadSettings reads back case-insensitively.
        if (md5Box.isSelected()) 
            AppContext.settings.setProperty("MD5", "true");
        else 
            AppContext.settings.setProperty("MD5", "false");
    }

    // Should count sha hash value for files
    public final void saveShaSetting() {
        // Same scheme as saveMd5Setting, under the SHA key.
        if (shaBox.isSelected()) 
            AppContext.settings.setProperty("SHA", "true");
        else 
            AppContext.settings.setProperty("SHA", "false");
    }

    // Reverse selection in a row
    public final void onTableMouseClicked(MouseEvent e) {
        // Swing reports a double click as two events with click counts 1 and 2. The first event
        // toggles the mark of every cell in the row, so the row changes state as a whole. The
        // second opens the file.
        if (e.getClickCount() == 1) {
            // Toggle the row
            int row = resultsTable.rowAtPoint(e.getPoint());
            for (int i = 0; i < resultsTable.getColumnCount(); i++) {
                ((ResultCell) resultsTable.getValueAt(row, i)).toggleMark();            
            }            
        }
        else if (e.getClickCount() == 2) {
            // Open file            
            int rowNum = resultsTable.rowAtPoint(e.getPoint());
            int column = 0; // Select state column
            while (!resultsTable.getColumnName(column).equalsIgnoreCase("S")) 
                column++;
            CheckCell cell = (CheckCell) resultsModel.getValueAt(rowNum, column);
            // A disabled S cell marks a row with no file to open, so the double click does nothing
            // more.
            if (!cell.isEnabled()) 
                return;
            column = 0; // Select name column
            // File and Path are matched against the translated header names that applyLanguage
            // set, so these lookups follow the current language.
            while (!resultsTable.getColumnName(column).equalsIgnoreCase(AppContext.language.getProperty("File"))) 
                column++;
            String fileName = resultsTable.getValueAt(rowNum, column).toString();
            column = 0; // Select the path column
            while (!resultsTable.getColumnName(column).equalsIgnoreCase(AppContext.language.getProperty("Path"))) 
                column++;
            String filePath = resultsTable.getValueAt(rowNum, column).toString();
            String fileNameAndPath = filePath + File.separator + fileName;
            AppContext.openFile(fileNameAndPath);
        }
        // One repaint shows the toggled marks.
        resultsTable.repaint();
    }

    // Show the LookAndFeel dialog
    public final void showLookAndFeelDialog() {
        LookAndFeelDialog lookAndFeelDialog = new LookAndFeelDialog(this, "LookAndFeel", true);
        lookAndFeelDialog.setVisible(true);
    }

    // Open the selected file on Enter
    public final void onTableKeyPressed(KeyEvent e) {
        // Enter opens the file of the selected row, found by header text as on a double click, but
        // without toggling marks or looking at the S cell.
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            int rowNum = resultsTable.getSelectedRow();
            int col = 0; // Select the file name column
            while (!resultsTable.getColumnName(col).equalsIgnoreCase(AppContext.language.getProperty("File"))) col++;
            String fileName = resultsTable.getValueAt(rowNum, col).toString();
            col = 0; // Select the path column
            while (!resultsTable.getColumnName(col).equalsIgnoreCase(AppContext.language.getProperty("Path")))  col++;
            String filePath = resultsTable.getValueAt(rowNum, col).toString();
            String fileNameAndPath = filePath + File.separator + fileName;
            AppContext.openFile(fileNameAndPath);
        }
    }

    // Apply the language
    public final void applyLanguage() {
        // The Language setting is compared case-insensitively; any value other than Polish, German
        // or French falls back to English.
        if (AppContext.settings.getProperty("Language").equalsIgnoreCase("Polish")) 
            AppContext.language.loadPolish(); // Set Polish translation
        else if (AppContext.settings.getProperty("Language").equalsIgnoreCase("German")) 
            AppContext.language.loadGerman(); // Set German translation
        else if (AppContext.settings.getProperty("Language").equalsIgnoreCase("French")) 
            AppContext.language.loadFrench(); // Set French translation
        else 
            AppContext.language.loadEnglish(); // Set English translation

        // Store the column widths
        int viewColumn1Width = resultsTable.getColumnModel().getColumn(0).getPreferredWidth();
        int viewColumn2Width = resultsTable.getColumnModel().getColumn(1).getPreferredWidth();
        int viewColumn3Width = resultsTable.getColumnModel().getColumn(2).getPreferredWidth();
        int viewColumn4Width = resultsTable.getColumnModel().getColumn(3).getPreferredWidth();
        int viewColumn5Width = resultsTable.getColumnModel().getColumn(4).getPreferredWidth();
        int viewColumn6Width = resultsTable.getColumnModel().getColumn(5).getPreferredWidth();
        int viewColumn7Width = resultsTable.getColumnModel().getColumn(6).getPreferredWidth();
        // The title taken from the settings in initComponents is replaced here by the translated
        // Title text.
        setTitle(AppContext.language.getProperty("Title"));
        fileMenu.setText(AppContext.language.getProperty("File"));
        exitItem.setText(AppContext.language.getProperty("Exit"));
        helpMenu.setText(AppContext.language.getProperty("Help"));
        aboutItem.setText(AppContext.language.getProperty("About"));
        progressBar.setToolTipText(AppContext.language.getProperty("Progress"));
        pauseButton.setText(AppContext.language.getProperty("Pause"));
        stopButton.setText(AppContext.language.getProperty("Stop"));
        startButton.setText(AppContext.language.getProperty("Start"));
        hashLabel.setText(AppContext.language.getProperty("Select hashing algorithm"));
        hashLabel.setToolTipText(AppContext.language.getProperty("Here, You can select alorithms which are used to hash files. You can choose one or two algorithms."));
        openDirItem.setText(AppContext.language.getProperty("Open Directory"));
        comparePanel.setToolTipText(AppContext.language.getProperty("File comparison settings"));
        compareLabel.setText(AppContext.language.getProperty("Files comparison method"));
        settingsMenu.setText(AppContext.language.getProperty("Settings"));
        lookAndFeelItem.setText(AppContext.language.getProperty("LookAndFeel"));
        nameCheck.setText(AppContext.language.getProperty("Check file name"));
        dateCheck.setText(AppContext.language.getProperty("Check file date"));
        lengthCheck.setText(AppContext.language.getProperty("Check file length"));
        contentCheck.setText(AppContext.language.getProperty("Check file content"));
        deleteButton.setText(AppContext.language.getProperty("Delete selected files"));
        deleteButton.setToolTipText(AppContext.language.getProperty("Delete selected files"));
        selectAllButton.setText(AppContext.language.getProperty("Select all"));
        selectAllButton.setToolTipText(AppContext.language.getProperty("Select all"));
        selectAllExceptOneButton.setText(AppContext.language.getProperty("Select all except one"));
        selectAllExceptOneButton.setToolTipText(AppContext.language.getProperty("Selects all except one file in each group."));
        reverseButton.setText(AppContext.language.getProperty("Reverse Selection"));
        reverseButton.setToolTipText(AppContext.language.getProperty("Reverse Selection"));
        previewBox.setText(AppContext.language.getProperty("Enable image files preview"));
        byteCompareBox.setText(AppContext.language.getProperty("byte for byte comparison"));
        openButton.setToolTipText("Load results");
        helpButton.setToolTipText(AppContext.language.getProperty("Help"));
        
        // These indexes follow the order in which initComponents added the tabs.
        tabbedPane.setTitleAt(0, AppContext.language.getProperty("Directories"));
        tabbedPane.setTitleAt(1, AppContext.language.getProperty("Files DataBases"));
        tabbedPane.setTitleAt(2, AppContext.language.getProperty("Searching Options"));
        tabbedPane.setTitleAt(3, AppContext.language.getProperty("Results"));
        String[] columnNames = new String[7];
        // The # and S headers stay untranslated, so the S column can be found by the same header
        // text in every language.
        columnNames[0] = "#";
        columnNames[1] = "S";
        columnNames[2] = AppContext.language.getProperty("File");
        columnNames[3] = AppContext.language.getProperty("Path");
        columnNames[4] = AppContext.language.getProperty("Date");
        columnNames[5] = AppContext.language.getProperty("Size");
        columnNames[6] = AppContext.language.getProperty("Action");
        // setColumnIdentifiers makes the table rebuild its columns from the model with default
        // widths, which is why the widths were read before this call and are put back right after
        // it.
        resultsModel.setColumnIdentifiers(columnNames);

        resultsTable.getColumnModel().getColumn(0).setPreferredWidth(viewColumn1Width);
        resultsTable.getColumnModel().getColumn(1).setPreferredWidth(viewColumn2Width);
        resultsTable.getColumnModel().getColumn(2).setPreferredWidth(viewColumn3Width);
        resultsTable.getColumnModel().getColumn(3).setPreferredWidth(viewColumn4Width);
        resultsTable.getColumnModel().getColumn(4).setPreferredWidth(viewColumn5Width);
        resultsTable.getColumnModel().getColumn(5).setPreferredWidth(viewColumn6Width);
        resultsTable.getColumnModel().getColumn(6).setPreferredWidth(viewColumn7Width);
        languageItem.setText(AppContext.language.getProperty("Language"));
        contactMenu.setText(AppContext.language.getProperty("Contact the author"));
        contactItem.setText(AppContext.language.getProperty("Contact the author"));
        saveButton.setToolTipText(AppContext.language.getProperty("Save results"));
        openButton.setToolTipText(AppContext.language.getProperty("Load results"));
        createDbCheck.setText(AppContext.language.getProperty("Create files database"));
        addDirButton.setText(AppContext.language.getProperty("Add"));
        addDirButton.setToolTipText(AppContext.language.getProperty("Add directories to the list"));
        removeDirButton.setText(AppContext.language.getProperty("Remove"));
        removeDirButton.setToolTipText(AppContext.language.getProperty("Remove directories from the list"));
        addDbButton.setText(AppContext.language.getProperty("Add"));
        addDbButton.setToolTipText(AppContext.language.getProperty("Add database files to the list"));
        removeDbButton.setText(AppContext.language.getProperty("Remove"));
        removeDbButton.setToolTipText(AppContext.language.getProperty("Remove database files from the list"));
        fontSlider.setToolTipText(AppContext.language.getProperty("Font Size"));
        dbNameLabel.setText(AppContext.language.getProperty("Enter the database filename"));
        moveButton.setText(AppContext.language.getProperty("Move Selected Files"));
        moveButton.setToolTipText(AppContext.language.getProperty("Move Selected Files"));
        setIconImage(AppContext.iconImage);
    }

    // Start hashing
    public final void startHashing() {
        // Like startSearch, each call creates and starts a new thread object.
        hashThread = new HashThread();
        hashThread.start();
    }

    // Select all files in results view
    public final void selectAll() {
        // Marks every cell in every row, group rows included, then repaints once.
        for (int rowNum = 0; rowNum < resultsTable.getRowCount(); rowNum++) {
            for (int col = 0; col < resultsTable.getColumnCount(); col++) {
                ResultCell cell = (ResultCell) resultsTable.getValueAt(rowNum, col);
                cell.setMarked(true);
            }
        }
        resultsTable.repaint();
    }

    // Select all files in results view except the first one in each group
    public final void selectAllExceptOne() {
        // Walks the rows keeping the first file of each group unmarked; e.g. rows Group 1, a, b,
        // Group 2, c leave a and c unmarked and b marked, and the group rows are left as they
        // were.
        for (int rowNum = 0; rowNum < resultsTable.getRowCount(); rowNum++) {
            ResultCell cell = (ResultCell) resultsTable.getValueAt(rowNum, 0);
            String str = cell.toString();
            // A first-column text containing Group starts a group; the index moves to the row
            // after it, that row is unmarked, and the loop's own increment then skips past it.
            if (str.contains("Group")) {
                rowNum++;
                for (int col = 0; col < resultsTable.getColumnCount(); col++) {
                    cell = (ResultCell) resultsTable.getValueAt(rowNum, col);
                    cell.setMarked(false);
                }
            }
            else {
                for (int col = 0; col < resultsTable.getColumnCount(); col++) {
                    cell = (ResultCell) resultsTable.getValueAt(rowNum, col);
                    cell.setMarked(true);
                }
            }
        }
        resultsTable.repaint();
    }

    // Reverse the selection in the results view
    public final void reverseSelection() {
        // Toggles each cell, so marked rows become unmarked and unmarked rows become marked, group
        // rows included.
        for (int rowNum = 0; rowNum < resultsTable.getRowCount(); rowNum++)
            for (int col = 0; col < resultsTable.getColumnCount(); col++) {
                ResultCell cell = (ResultCell) resultsTable.getValueAt(rowNum, col);
                cell.toggleMark();
            }
        resultsTable.repaint();
    }

    // Display the key file dialog
    public final void showKeyFileDialog() {
        KeyFileDialog keyFileDialog = new KeyFileDialog(this, "Get the key file", true);
        keyFileDialog.setVisible(true);
    }

    // Check files content
    public final void onContentCheckChanged() {
        // Forwards the box state to static methods of SearchController.
        if (contentCheck.isSelected()) 
            SearchController.enableContentCheck();
        else 
            SearchController.disableContentCheck();
    }

    // Display the language dialog
    public final void showLanguageDialog() {
        LanguageDialog languageDialog = new LanguageDialog(this, AppContext.language.getProperty("Select language"), true);
        languageDialog.setVisible(true);
        // applyLanguage runs right after setVisible returns, so it reads whatever language setting
        // is stored by then.
        applyLanguage();
    }

    // Event caused by frame resizing. Should calculate new dimensions of frame's components
    public final void onResize() {
        // Column widths and the old scroll width are read before anything moves, so the ratio
        // below compares the table area before and after this resize.
        double viewColumn1Width = resultsTable.getColumnModel().getColumn(0).getPreferredWidth();
        double viewColumn2Width = resultsTable.getColumnModel().getColumn(1).getPreferredWidth();
        double viewColumn3Width = resultsTable.getColumnModel().getColumn(2).getPreferredWidth();
        double viewColumn4Width = resultsTable.getColumnModel().getColumn(3).getPreferredWidth();
        double viewColumn5Width = resultsTable.getColumnModel().getColumn(4).getPreferredWidth();
        double viewColumn6Width = resultsTable.getColumnModel().getColumn(5).getPreferredWidth();
        double viewColumn7Width = resultsTable.getColumnModel().getColumn(6).getPreferredWidth();
        double oldX = resultsScroll.getWidth();
        double newX;

        Point panelLocation = new Point();
        Point selectionLocation = new Point();

        // Below 300 wide or 440 high the method returns without moving anything, and components
        // keep their last layout.
        if ((getWidth() < 300) || (getHeight() < 440)) 
            return; // Do not make the window too small
        
        // Move the panel with buttons
        buttonsPanel.getLocation(panelLocation);
        // The buttons panel keeps its x and is pinned to the bottom; e.g. a content pane 600 high
        // and a panel 201 high put it at y 399.
        panelLocation.setLocation(panelLocation.x, contentPane.getHeight() - buttonsPanel.getHeight());
        buttonsPanel.setLocation(panelLocation.x, panelLocation.y);
        
        // Resize the tabbed pane        
        tabbedPane.getLocation(panelLocation);
        // The tabbed pane takes the frame width less 30 and the height between its own top and the
        // buttons panel; with its top at 56 that is 600 - 201 - 56 = 343 in the example above.
        tabbedPane.setSize(getWidth() - 30, contentPane.getHeight() - buttonsPanel.getHeight() - panelLocation.y);
        tabbedPane.repaint();
        // validate lays out the tab contents at the new size, so the resultsPanel height read
        // below matches it.
        tabbedPane.validate();

        // Move the selection buttons panel
        selectionPanel.getLocation(selectionLocation);
        // The selection buttons stay at the bottom of the results tab.
        selectionPanel.setLocation(selectionLocation.x, resultsPanel.getHeight() - selectionPanel.getHeight());
        
        // The look and feel name decides the margin: 6 pixels for Metal or Windows, 15 for any
        // other.
        if (UIManager.getLookAndFeel().getName().contains("Metal") || UIManager.getLookAndFeel().getName().contains("Windows")) {
            resultsScroll.setSize(tabbedPane.getWidth() - 6, resultsPanel.getHeight() - selectionPanel.getHeight());
        }
        else 
            resultsScroll.setSize(tabbedPane.getWidth() - 15, resultsPanel.getHeight() - selectionPanel.getHeight());
        
        
        // Resize columns
        newX = resultsScroll.getWidth();
        // All columns but the last scale by the width ratio and are truncated; the last takes what
        // is left. E.g. from 628 to 785 the ratio is 1.25, widths 70, 22, 145, 145, 110, 80 become
        // 87, 27, 181, 181, 137, 100, summing to 713. The last column gets 785 - 713 = 72, so the
        // table exactly fills the scroll width.
        double ratio = newX / oldX;
        
        resultsTable.getColumnModel().getColumn(0).setPreferredWidth((int)(viewColumn1Width * ratio));
        resultsTable.getColumnModel().getColumn(1).setPreferredWidth((int)(viewColumn2Width * ratio));
        resultsTable.getColumnModel().getColumn(2).setPreferredWidth((int)(viewColumn3Width * ratio));
        resultsTable.getColumnModel().getColumn(3).setPreferredWidth((int)(viewColumn4Width * ratio));
        resultsTable.getColumnModel().getColumn(4).setPreferredWidth((int)(viewColumn5Width * ratio));
        resultsTable.getColumnModel().getColumn(5).setPreferredWidth((int)(viewColumn6Width * ratio));
        
        // Choose the last column width so that table width equals scroll width
        resultsTable.getColumnModel().getColumn(6).setPreferredWidth((int)(newX - ((int)(viewColumn1Width * ratio) + (int)(viewColumn2Width * ratio) + (int)(viewColumn3Width * ratio) + (int)(viewColumn4Width * ratio) + (int)(viewColumn5Width * ratio) + (int)(viewColumn6Width * ratio))));
                        
        // Resize the directories tab
        directoriesScroll.setSize(tabbedPane.getWidth() - 200, directoriesPanel.getHeight() - 20);
        // Each list tab gets a list 200 narrower than the tabbed pane with its buttons 40 to the
        // right of it; e.g. a tabbed pane 825 wide gives a list 625 wide and buttons at x 665.
        addDirButton.setBounds(new Rectangle(tabbedPane.getWidth() - 200 + 40, 42, 117, 25));
        removeDirButton.setBounds(new Rectangle(tabbedPane.getWidth() - 200 + 40, 88, 117, 25));
        // Resize the databases tab
        dbScroll.setSize(tabbedPane.getWidth() - 200, databasesPanel.getHeight() - 20);
        // The databases tab uses the same sizes as the directories tab.
        addDbButton.setBounds(new Rectangle(tabbedPane.getWidth() - 200 + 40, 42, 117, 25));
        removeDbButton.setBounds(new Rectangle(tabbedPane.getWidth() - 200 + 40, 88, 117, 25));
    }

    // Display the contact dialog
    public final void showContactDialog() {
        ContactDialog contactDialog = new ContactDialog(this, AppContext.language.getProperty("Contact the author"), true);
        contactDialog.setVisible(true);
    }

    // Open the home page in the default browser
    public static void openHomePage() {
        AppGlobals.openBrowser("http://homepage.example");
    }

    // Start update checking thread
    public static void startUpdateCheck() {
        // A new update thread starts on each call, and nothing here keeps a reference to it.
        UpdateThread updateThread = new UpdateThread();
        updateThread.start();
    }

    // Opens the file select dialog and adds the selected directories to the directories list
    public static void chooseDirectories() {
        // Several directories can be chosen at once; cancelling or closing the chooser returns
        // before anything changes.
        JFileChooser chooser = new JFileChooser();
        chooser.setMultiSelectionEnabled(true);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = chooser.showOpenDialog(AppContext.mainFrame);
        if (returnVal != JFileChooser.APPROVE_OPTION) 
            return;
        
        // The scan thread starts before the subdirectory question, so it is already running while
        // the confirm dialog is open.
        ScanThread scanThread = new ScanThread();
        scanThread.start();

        // Only YES adds subdirectories; NO, CANCEL or closing the dialog adds just the chosen
        // directories.
        int addSubdirs = JOptionPane.showConfirmDialog(AppContext.mainFrame, AppContext.language.getProperty("Add subdirectories?"));
        File[] selected = chooser.getSelectedFiles();

        for (int i = 0; i < selected.length; i++) {
            // Each path is appended at the end of the list, and a directory already listed is
            // added again because no entries are compared.
            int index = AppContext.mainFrame.directoriesList.getModel().getSize();
            ((DefaultListModel) AppContext.mainFrame.directoriesList.getModel()).add(index, selected[i].getAbsolutePath());
            
            if (addSubdirs == JOptionPane.YES_OPTION) 
                AppContext.addSubdirectories(selected[i]);
        }
        // After the list changes, the directories are refreshed, the search is reset and updated,
        // the info text is cleared and the lists are saved, in that order.
        AppContext.refreshDirectories();
        SearchController.resetSearch();
        SearchController.updateSearch();
        AppContext.mainFrame.infoLabel.setText("");
        AppContext.saveLists();
    }
    
    // Removes selected directories from the directories list
    public final void removeDirectories() {
        // Nothing is removed when no entry is selected, though the lists are still saved.
        int[] selected = directoriesList.getSelectedIndices();
        Object[] objects = new Object[selected.length];

        // All elements are collected before any removal because each removal shifts later indexes;
        // with a, b, c, d and indexes 1 and 3 selected, removing b first would leave d at index 2.
        for (int i = 0; i < selected.length; i++) 
            objects[i] = ((DefaultListModel) directoriesList.getModel()).getElementAt(selected[i]);
        // removeElement drops the first equal entry, so with duplicate paths the earliest copy is
        // removed.
        for (int i = 0; i < selected.length; i++) 
            ((DefaultListModel) directoriesList.getModel()).removeElement(objects[i]);
        AppContext.saveLists();
    }

    // Loads saved results
    public final void loadResults() {

        // Only one existing file can be chosen, and cancelling leaves the current results
        // untouched.
        JFileChooser chooser = new JFileChooser();
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int returnVal = chooser.showOpenDialog(this);

        if (returnVal != JFileChooser.APPROVE_OPTION) 
            return;

        // The counter restarts at 1 and the table is cleared before reading, so loaded groups are
        // labelled Group 1, Group 2 and so on.
        AppContext.groupCounter = 1; // Reset the groups counter
        AppContext.clearResults();
        // One cells array is refilled for each row; addRow stores the values in a new row vector,
        // so refilling the array does not alter rows already added.
        Object[] cells = new Object[resultsTable.getColumnCount()];
        String line;
        DefaultTableModel model = (DefaultTableModel) resultsTable.getModel();

        // The format has a line #### for each group and seven lines for each file, namely status,
        // number, name, path, date, size and action, the same order saveResults writes.
        try (BufferedReader br = new LineNumberReader(new FileReader(chooser.getSelectedFile()))) {

            while ((line = br.readLine()) != null) {
                if (line.equalsIgnoreCase("####")) {
                    // A group row carries its label in the first column and empty group cells in
                    // the rest.
                    cells[0] = new GroupCell(" Group " + AppContext.groupCounter++);
                    for (int i = 1; i < resultsTable.getColumnCount(); i++) 
                        cells[i] = new GroupCell("");
                }
                else {
                    // Selected status
                    boolean selected = false;
                    // Only a status line reading selected, in any case, marks the row; notselected
                    // or any other text leaves it unmarked.
                    if (line.equalsIgnoreCase("selected")) 
                        selected = true;
                    
                    // If the file ends inside a record the loop stops and that partial row is not
                    // added, while rows read earlier remain.
                    if ((line = br.readLine()) == null) 
                        break; // file number
                    
                    // Each data cell gets the row's mark and the index the new row will have,
                    // which is the current row count.
                    cells[0] = new DataCell(line, selected, model.getRowCount());
                    cells[1] = new CheckCell(selected, model.getRowCount());
                    
                    if ((line = br.readLine()) == null) 
                        break; // file name
                    
                    cells[2] = new DataCell(line, selected, model.getRowCount());
                    
                    if ((line = br.readLine()) == null) 
                        break; // file path
                    
                    cells[3] = new DataCell(line, selected, model.getRowCount());
                    
                    if ((line = br.readLine()) == null) 
                        break; // file date
                    
                    cells[4] = new DataCell(line, selected, model.getRowCount());
                    
                    if ((line = br.readLine()) == null) 
                        break; // file length
                    
                    cells[5] = new DataCell(line, selected, model.getRowCount());
                    
                    if ((line = br.readLine()) == null) 
                        break; // action
                    
                    cells[6] = new DataCell(line, selected, model.getRowCount());
                }
                // Both group and file records reach this point; a break above skips it for a
                // partial record.
                model.addRow(cells);
            }
        }
        catch (FileNotFoundException error) {
            // Both failure kinds show the exception message; rows added before a read error stay
            // in the table.
            JOptionPane.showMessageDialog(this, error.getMessage());
            return;
        }
        catch (IOException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
            return;
        }
    }

    /**
     * Writes the results in the line format loadResults reads: #### for each group row and seven
     * CRLF-ended lines for each file row.
     */
    public final void saveResults() {
        int rowNum, colSelected, colName, colPath, colDate, colSize, colAction;
        ResultCell cell;
        
        // An empty table returns before the chooser opens.
        if (AppContext.mainFrame.resultsTable.getRowCount() == 0) // do not save an empty list
            return;

        JFileChooser chooser = new JFileChooser();
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        // The target is picked with an open dialog; FileOutputStream truncates an existing file,
        // so choosing one replaces its content.
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal != JFileChooser.APPROVE_OPTION) 
            return;

        // Columns are found by header text: S never changes, and the others use the current
        // translations, matching what applyLanguage set.
        colSelected = 0; // Select the selected column
        while (!AppContext.mainFrame.resultsTable.getColumnName(colSelected).equalsIgnoreCase("S")) 
            colSelected++;
        colName = 0; // Select the name column
        while (!AppContext.mainFrame.resultsTable.getColumnName(colName).equalsIgnoreCase(AppContext.language.getProperty("File"))) 
            colName++;
        colPath = 0; // Select the path column
        while (!AppContext.mainFrame.resultsTable.getColumnName(colPath).equalsIgnoreCase(AppContext.language.getProperty("Path"))) 
            colPath++;
        colDate = 0; // Select the date column
        while (!AppContext.mainFrame.resultsTable.getColumnName(colDate).equalsIgnoreCase(AppContext.language.getProperty("Date"))) 
            colDate++;
        colSize = 0; // Select the size column
        while (!AppContext.mainFrame.resultsTable.getColumnName(colSize).equalsIgnoreCase(AppContext.language.getProperty("Size"))) 
            colSize++;
        colAction = 0; // Select the action column
        while (!AppContext.mainFrame.resultsTable.getColumnName(colAction).equalsIgnoreCase(AppContext.language.getProperty("Action"))) 
            colAction++;
        
        // The stream is closed by try-with-resources on both success and failure.
        try (FileOutputStream stream = new FileOutputStream(chooser.getSelectedFile())) {
            
            for (rowNum = 0; rowNum < AppContext.mainFrame.resultsTable.getRowCount(); rowNum++) {
                Object firstCell = AppContext.mainFrame.resultsTable.getValueAt(rowNum, 0);
                
                // Rows are told apart by the class of their first cell, and a row whose first cell
                // is of neither class writes nothing.
                if (firstCell instanceof GroupCell) 
                    stream.write("####\r\n".getBytes());
                else if (firstCell instanceof DataCell) {
                    cell = (ResultCell) AppContext.mainFrame.resultsTable.getValueAt(rowNum, colSelected);
                    
                    // The mark comes from the S column cell; unmarked rows write notselected,
                    // which loadResults reads back as unmarked.
                    if (cell.isMarked()) 
                        stream.write("selected\r\n".getBytes());
                    else 
                        stream.write("notselected\r\n".getBytes());
                    // Each value is written through its toString and getBytes, which encodes with
                    // the platform default charset.
                    stream.write((AppContext.mainFrame.resultsTable.getValueAt(rowNum, 0) + "\r\n").getBytes()); // File number
                    stream.write((AppContext.mainFrame.resultsTable.getValueAt(rowNum, colName) + "\r\n").getBytes()); // File name
                    stream.write((AppContext.mainFrame.resultsTable.getValueAt(rowNum, colPath) + "\r\n").getBytes()); // File path
                    stream.write((AppContext.mainFrame.resultsTable.getValueAt(rowNum, colDate) + "\r\n").getBytes()); // File date
                    stream.write((AppContext.mainFrame.resultsTable.getValueAt(rowNum, colSize) + "\r\n").getBytes()); // File size
                    stream.write((AppContext.mainFrame.resultsTable.getValueAt(rowNum, colAction) + "\r\n").getBytes()); // File action
                }
            }
        }
        catch (FileNotFoundException e) {
            // Both failure kinds show the same translated message and return before the success
            // message.
            JOptionPane.showMessageDialog(this, AppContext.language.getProperty("Can't save results!"));
            return;
        }
        catch (IOException e) {
            JOptionPane.showMessageDialog(this, AppContext.language.getProperty("Can't save results!"));
            return;
        }
        
        JOptionPane.showMessageDialog(this, AppContext.language.getProperty("Results saved successfully!"));
    }

    // Deletes the marked files
    public final void deleteSelectedFiles() {
        // showConfirmDialog offers Yes, No and Cancel, and anything but Yes stops before a file is
        // touched; a null target tells actOnSelectedFiles to delete.
        if (JOptionPane.showConfirmDialog(this, AppContext.language.getProperty("Are You sure to remove selected files?")) != JOptionPane.YES_OPTION)
            return;
        // The success message appears only when every marked file was handled, since each failure
        // already showed its own message.
        if (actOnSelectedFiles(null))
            JOptionPane.showMessageDialog(this, AppContext.language.getProperty("Selected files deleted successfully!"));
    }

    // Moves the marked files into a chosen directory
    public final void moveSelectedFiles() {
        // Confirmation comes before the directory chooser, and cancelling either one ends the move
        // with no change.
        if (JOptionPane.showConfirmDialog(this, AppContext.language.getProperty("Are you sure you want to move selected files?")) != JOptionPane.YES_OPTION)
            return;
        JFileChooser chooser = new JFileChooser();
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
            return;
        if (actOnSelectedFiles(chooser.getSelectedFile()))
            JOptionPane.showMessageDialog(this, AppContext.language.getProperty("Selected files moved successfully!"));
    }

    // Deletes (target null) or moves the file of each row whose S cell is marked and enabled, and
    // sets the Action column; the model columns are 1 S, 2 File, 3 Path and 6 Action. Returns
    // whether every file could be handled.
    private boolean actOnSelectedFiles(File target) {
        // Stays true unless a delete or move throws; a failure does not stop the loop, so later
        // rows are still processed.
        boolean allWell = true;
        for (int rowNum = 0; rowNum < resultsModel.getRowCount(); rowNum++) {
            if (!(resultsModel.getValueAt(rowNum, 1) instanceof CheckCell))
                continue; // a group row
            CheckCell check = (CheckCell) resultsModel.getValueAt(rowNum, 1);
            if (!check.isEnabled())
                continue; // a database entry, no file on disk
            // Unmarked rows also get their Action cell set, to the translated left text.
            String action = "left";
            if (check.isMarked()) {
                File file = new File(resultsModel.getValueAt(rowNum, 3) + File.separator + resultsModel.getValueAt(rowNum, 2));
                try {
                    if (target == null) {
                        // Files.delete throws when the file is missing or is a non-empty
                        // directory, and the catch below handles that.
                        Files.delete(file.toPath());
                        action = "deleted";
                    }
                    else {
                        // The file keeps its name inside the target directory; with no copy
                        // options Files.move fails when a file of that name already exists there.
                        Files.move(file.toPath(), new File(target, file.getName()).toPath());
                        action = "moved";
                        // The Path cell is replaced with the target directory so the row points at
                        // the moved file, and the new cell is stored as marked.
                        resultsModel.setValueAt(new DataCell(target.getAbsolutePath(), true, rowNum), rowNum, 3);
                    }
                }
                catch (IOException e) {
                    // A failed delete shows a translated message with the path; a failed move
                    // shows the exception text instead.
                    JOptionPane.showMessageDialog(this, target == null ? AppContext.language.getProperty("Can't delete the file") + " " + file.getPath() : e.toString());
                    allWell = false;
                    // continue skips the Action update, so a failed row keeps its earlier action
                    // text.
                    continue;
                }
            }
            // The action word is looked up in the language table, and the new cell copies the
            // row's current mark.
            resultsModel.setValueAt(new DataCell(AppContext.language.getProperty(action), check.isMarked(), rowNum), rowNum, 6);
        }
        // One repaint after the loop shows every changed Action and Path cell.
        resultsTable.repaint();
        return allWell;
    }

    // Create the files database or not
    public final void onCreateDbChanged() {
        if (createDbCheck.isSelected()) 
            SearchController.enableDatabase();
        else 
            SearchController.disableDatabase();
    }

    // Open the directory browse dialog and put the selected path into the database path field
    public final void browseDbFolder() {
        // Only fills the path field; the database setting is not changed here.
        JFileChooser chooser = new JFileChooser();
        chooser.setMultiSelectionEnabled(false);
        chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = chooser.showOpenDialog(this);

        if (returnVal != JFileChooser.APPROVE_OPTION) 
            return;
        
        dbPathField.setText(chooser.getSelectedFile().getAbsolutePath());
        
    }

    /**
     * The FDB filter is offered while the chooser's accept-all filter stays available. Each chosen
     * file's absolute path is appended to the database list, with no check against entries already
     * present, and the lists are then saved.
     */
    public final void addDatabaseFiles() {
        JFileChooser chooser = new JFileChooser();
        chooser.setMultiSelectionEnabled(true);
        chooser.addChoosableFileFilter(new FileNameExtensionFilter("FDB", "fdb"));
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        int returnVal = chooser.showOpenDialog(this);

        if (returnVal != JFileChooser.APPROVE_OPTION) 
            return;

        File[] selected = chooser.getSelectedFiles();

        for (int i = 0; i < selected.length; i++) {
            int index = dbList.getModel().getSize();
            ((DefaultListModel) dbList.getModel()).add(index, selected[i].getAbsolutePath());
        }
        AppContext.saveLists();
    }

    // Remove marked database files
    public final void removeDatabaseFiles() {
        // Same collect-then-remove order as removeDirectories, for the same index-shifting reason.
        int[] selected = dbList.getSelectedIndices();
        Object[] objects = new Object[selected.length];

        for (int i = 0; i < selected.length; i++) 
            objects[i] = ((DefaultListModel) dbList.getModel()).getElementAt(selected[i]);
        
        for (int i = 0; i < selected.length; i++) 
            ((DefaultListModel) dbList.getModel()).removeElement(objects[i]);
        
        AppContext.saveLists();
    }

}
