/*
 * Builds a fixed-size dialog, centred on its owner, that holds a label, a button whose caption is
 * a web address, and a Cancel button, all placed by absolute bounds. Both buttons report to the
 * one actionPerformed, which tells them apart by the event's source.
 */
package velrelin;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import youtubedownloader.AppGlobals;

/**
 * Tells where the key file is to be had; its button opens that page in the browser.
 */
final class KeyFileDialog extends JDialog implements ActionListener {

    JButton siteButton = new JButton("http://www.product-site.example");
    JButton cancelButton = new JButton(AppContext.language.getProperty("Cancel"));

    KeyFileDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        JPanel contentPanel = (JPanel) getContentPane();
        contentPanel.setLayout(null);
        JLabel getLabel = new JLabel(AppContext.language.getProperty("Get key file"));
        getLabel.setBounds(new Rectangle(10, 10, 300, 20));
        siteButton.setBounds(new Rectangle(10, 40, 300, 25));
        siteButton.addActionListener(this);
        cancelButton.setBounds(new Rectangle(115, 80, 90, 25));
        cancelButton.addActionListener(this);
        contentPanel.add(getLabel);
        contentPanel.add(siteButton);
        contentPanel.add(cancelButton);
        setSize(330, 150);
        setLocationRelativeTo(owner);
    }

    /**
     * The site button opens its own caption in the browser and leaves the dialog open; the only
     * other registered source, Cancel, closes it.
     */
    public final void actionPerformed(ActionEvent e) {
        if (e.getSource() == siteButton)
            AppGlobals.openBrowser(siteButton.getText());
        else
            dispose();
    }
}
