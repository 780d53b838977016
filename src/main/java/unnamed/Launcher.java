package unnamed;

import java.awt.BorderLayout;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.XStreamException;

/**
 * The launcher window, built as a start-up service; it shows itself only when asked to. It lists the user's
 * entries ({@link ListTable}): a double click edits one, New adds one; the list is kept in
 * .desktop-client-entries.xml in the user's home.
 */
public class Launcher implements Runnable {

    static File file = new File(System.getProperty("user.home"), ".desktop-client-entries.xml");

    JFrame frame;
    final boolean visible;
    final boolean exitOnClose;
    EntryList entries = new EntryList();
    ListTable table;

    Launcher(boolean visible, boolean exitOnClose) {
        this.visible = visible;
        this.exitOnClose = exitOnClose;
    }

    public void run() {
        frame = new JFrame("Launcher");
        frame.setDefaultCloseOperation(exitOnClose ? JFrame.EXIT_ON_CLOSE : JFrame.HIDE_ON_CLOSE);
        if (file.exists()) {
            try (Reader in = new FileReader(file)) {
                entries = (EntryList) xstream().fromXML(in);
            } catch (IOException | XStreamException e) {
                Log.log("Launcher entries not read: " + e);
            }
        }
        table = new ListTable(this, new ListTableModel("Entry"));
        table.setItems(entries.getEntries());
        JButton add = new JButton("New");
        add.addActionListener(e -> new EntryDialog(this, frame, new ListEntry(), false));
        frame.add(new JScrollPane(table));
        frame.add(add, BorderLayout.SOUTH);
        frame.setSize(400, 500);
        frame.setVisible(visible);
    }

    /**
     * Keeps the list and shows it again.
     */
    void save() {
        table.setItems(entries.getEntries());
        try (Writer out = new FileWriter(file)) {
            xstream().toXML(entries, out);
        } catch (IOException e) {
            Log.log("Launcher entries not saved: " + e);
        }
    }

    static XStream xstream() {
        XStream xstream = new XStream();
        xstream.allowTypes(new Class[] {EntryList.class, ListEntry.class});
        return xstream;
    }
}
