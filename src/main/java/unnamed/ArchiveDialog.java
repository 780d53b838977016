package unnamed;

import java.awt.Window;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import com2.CommandChannel;

/**
 * Downloads remote items as one archive: shows the output of the command that packs them on the host, then
 * downloads the archive into the local folder of downloads.
 */
class ArchiveDialog extends JDialog {

    private static final long serialVersionUID = 1L;

    final JTextArea output = new JTextArea(12, 50);

    ArchiveDialog(Window owner, FileBrowserPanel browser, String command, String archivePath) {
        super(owner);
        output.setEditable(false);
        add(new JScrollPane(output));
        pack();
        setLocationRelativeTo(owner);
        setVisible(true);
        App.executor.execute(() -> {
            try {
                CommandChannel channel = browser.getPrimarySource().openOutputStream(command);
                BufferedReader in = new BufferedReader(new InputStreamReader(channel.getInputStream()));
                channel.start();
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    String shown = line;
                    SwingUtilities.invokeLater(() -> output.append(shown + "\n"));
                }
                channel.waitFor();
                channel.close();
                String local = App.getInstance().getSettings().getLocalRoot() + File.separator
                        + StringUtils2.getFileName(archivePath);
                App.getInstance().getTransfers().add(new TransferTask(browser.getSecondarySource(),
                        browser.getProvider(), StringUtils2.parentOf(archivePath), local, archivePath, local, true));
            } catch (Exception e) {
                SwingUtilities.invokeLater(() -> output.append(e + "\n"));
            }
        });
    }
}
