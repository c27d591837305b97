/*
 * Builds a small dialog, owned by the main frame, that lists four lines of text beside an icon and
 * closes when its OK button is pressed. Components are placed by absolute bounds in a content pane
 * with no layout manager, so the preferred size of 580 by 150 has to be large enough to hold them
 * all.
 */
package velrelin;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * Shows the program's title, version, copyright and address.
 */
final class AboutDialog extends JDialog implements ActionListener {

    JButton okButton = new JButton("OK");

    AboutDialog(MainFrame frame) {
        super(frame);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle(AppContext.language.getProperty("About"));
        JPanel contentPanel = (JPanel) getContentPane();
        contentPanel.setLayout(null);
        contentPanel.setPreferredSize(new Dimension(580, 150));
        JLabel iconLabel = new JLabel(new ImageIcon(MainFrame.class.getResource("dfsfull.png")));
        iconLabel.setBounds(new Rectangle(10, 10, 40, 40));
        contentPanel.add(iconLabel);
        String[] texts = { AppContext.language.getProperty("Title"), AppContext.VERSION, "Copyright (c) 2008", "http://www.product-site.example" };
        // The German title is the longest, about 480 px
        for (int i = 0; i < texts.length; i++) {
            JLabel label = new JLabel(texts[i]);
            // Rows are 22 px apart, so the four labels start at y 10, 32, 54 and 76; the last ends
            // at 96, above the OK button at y 110.
            label.setBounds(new Rectangle(70, 10 + 22 * i, 500, 20));
            contentPanel.add(label);
        }
        okButton.setBounds(new Rectangle(250, 110, 80, 25));
        okButton.addActionListener(this);
        contentPanel.add(okButton);
    }

    public final void actionPerformed(ActionEvent e) {
        dispose();
    }
}
