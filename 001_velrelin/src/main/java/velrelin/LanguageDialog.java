/*
 * Shows the names from LanguageBundle.getLanguages in a single-selection list, preselecting the
 * name that equals the current Language setting. On OK it writes the chosen name back to that
 * setting. Both buttons share actionPerformed, which always disposes the dialog.
 */
package velrelin;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;

/**
 * Lets the user choose the language; OK stores it as the setting Language.
 */
final class LanguageDialog extends JDialog implements ActionListener {

    JList languageList = new JList(LanguageBundle.getLanguages());
    JButton okButton = new JButton("OK");
    JButton cancelButton = new JButton(AppContext.language.getProperty("Cancel"));

    LanguageDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        JPanel contentPanel = (JPanel) getContentPane();
        contentPanel.setLayout(null);
        languageList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        String current = AppContext.settings.getProperty("Language");
        // The comparison ignores case, so a stored value that differs only in case still selects
        // its entry; when nothing equals it, no entry is selected.
        for (int i = 0; i < languageList.getModel().getSize(); i++)
            if (current.equalsIgnoreCase((String) languageList.getModel().getElementAt(i)))
                languageList.setSelectedIndex(i);
        JScrollPane scroll = new JScrollPane(languageList);
        scroll.setBounds(new Rectangle(10, 10, 220, 90));
        okButton.setBounds(new Rectangle(20, 110, 90, 25));
        okButton.addActionListener(this);
        cancelButton.setBounds(new Rectangle(130, 110, 90, 25));
        cancelButton.addActionListener(this);
        contentPanel.add(scroll);
        contentPanel.add(okButton);
        contentPanel.add(cancelButton);
        setSize(250, 180);
        setLocationRelativeTo(owner);
    }

    public final void actionPerformed(ActionEvent e) {
        // Cancel, or OK with no selection, leaves the setting unchanged; the value is only set
        // here, since saveSettings is not called.
        if (e.getSource() == okButton && languageList.getSelectedValue() != null)
            AppContext.settings.setProperty("Language", (String) languageList.getSelectedValue());
        dispose();
    }
}
