/*
 * Lists the names of the look and feels installed in UIManager and, on OK, switches to the
 * selected one and refreshes the owner's whole component tree with it. The names array is built
 * from lookAndFeels in the same order, so a list index also indexes that array. Both buttons share
 * actionPerformed, which disposes the dialog in every case.
 */
package velrelin;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Lets the user choose one of the installed look and feels; OK applies it to the whole frame.
 */
final class LookAndFeelDialog extends JDialog implements ActionListener {

    /**
     * Read once when the dialog is created; actionPerformed looks up the class name by the list's
     * selected index.
     */
    UIManager.LookAndFeelInfo[] lookAndFeels = UIManager.getInstalledLookAndFeels();
    JList lookAndFeelList = new JList();
    JButton okButton = new JButton("OK");
    JButton cancelButton = new JButton(AppContext.language.getProperty("Cancel"));
    LookAndFeelDialog(Frame owner, String title, boolean modal) {
        super(owner, title, modal);
        JPanel contentPanel = (JPanel) getContentPane();
        contentPanel.setLayout(null);
        JLabel selectLabel = new JLabel(AppContext.language.getProperty("Select Look&Feel"));
        selectLabel.setBounds(new Rectangle(10, 5, 250, 20));
        String[] names = new String[lookAndFeels.length];
        for (int i = 0; i < names.length; i++)
            names[i] = lookAndFeels[i].getName();
        lookAndFeelList.setListData(names);
        lookAndFeelList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane scroll = new JScrollPane(lookAndFeelList);
        scroll.setBounds(new Rectangle(10, 30, 250, 110));
        okButton.setBounds(new Rectangle(30, 150, 90, 25));
        okButton.addActionListener(this);
        cancelButton.setBounds(new Rectangle(150, 150, 90, 25));
        cancelButton.addActionListener(this);
        contentPanel.add(selectLabel);
        contentPanel.add(scroll);
        contentPanel.add(okButton);
        contentPanel.add(cancelButton);
        setSize(280, 220);
        setLocationRelativeTo(owner);
    }

    public final void actionPerformed(ActionEvent e) {
        int index = lookAndFeelList.getSelectedIndex();
        // No entry is preselected, so OK without a choice gives index -1 and changes nothing.
        if (e.getSource() == okButton && index >= 0) {
            try {
                UIManager.setLookAndFeel(lookAndFeels[index].getClassName());
                // Setting the look and feel affects only components created later, so the owner's
                // existing tree has to be updated explicitly.
                SwingUtilities.updateComponentTreeUI(getOwner());
            }
            catch (Exception ex) {
                JOptionPane.showMessageDialog(this, ex.getMessage());
            }
        }
        dispose();
    }
}
