package velrelin;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Shows the selected row's image, scaled to 128x128, when the preview is enabled.
 */
final class ResultsSelectionListener implements ListSelectionListener {

    private JTable table;

    ResultsSelectionListener(JTable table) {
        this.table = table;
    }

    public final void valueChanged(ListSelectionEvent e) {
        MainFrame frame = AppContext.mainFrame;
        int row = table.getSelectedRow();
        ImageIcon icon = null;
        if (frame.previewBox.isSelected() && row >= 0) {
            // Model columns 3 and 2 are Path and File
            File file = new File(table.getModel().getValueAt(row, 3) + File.separator + table.getModel().getValueAt(row, 2));
            try {
                BufferedImage image = ImageIO.read(file);
                if (image != null)
                    icon = new ImageIcon(image.getScaledInstance(128, 128, Image.SCALE_SMOOTH));
            }
            catch (IOException ex) {
                // Not a readable image: the preview is cleared
            }
        }
        frame.previewLabel1.setIcon(icon);
    }
}
