package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import com2.CancelableComponent;
import com2.SshServer;

class RemoteFilesTest {

    @Test
    void remoteFilesConnectsTheHostOfTheSettingsThenStopsAtTheBrowsersInitialisation() throws Exception {
        new AppLauncher();
        MainWindow window = AppLauncherTest.startedWindow();
        SshServer server = SshServer.get();
        window.app.getSettings().setHostProfile(SshServer.HOST, server.port, server.user, server.identity.toString());
        CancelableComponent[] view = new CancelableComponent[1];
        SwingUtilities.invokeAndWait(() -> view[0] = window.openRemoteFiles());
        for (int i = 0; i < 100 && !view[0].getSession().isReady(); i++) {
            Thread.sleep(100);
        }
        assertTrue(view[0].getSession().isReady());
        assertTrue(statusText(window).contains("ExceptionInInitializerError"));
        view[0].getSession().disconnect();
    }

    static String statusText(MainWindow window) throws Exception {
        return ((javax.swing.JLabel) window.app.statusBar.getComponent(0)).getText();
    }

    @Test
    void theLauncherListsItsEntriesAndKeepsANewOne() throws Exception {
        Launcher.file = File.createTempFile("entries", ".xml");
        Launcher.file.delete();
        Launcher launcher = new Launcher(true, false);
        SwingUtilities.invokeAndWait(launcher);
        SwingUtilities.invokeAndWait(() -> {
            ListEntry entry = new ListEntry();
            entry.setName("first");
            new EntryDialog(launcher, launcher.frame, entry, false).ok.doClick();
        });
        SwingUtilities.invokeAndWait(() -> { });
        assertEquals(1, launcher.table.getRowCount());
        assertEquals("first", launcher.table.getModel().getEntry(0).getName());
        assertTrue(Files.readString(Launcher.file.toPath()).contains("first"));
        Launcher again = new Launcher(false, false);
        SwingUtilities.invokeAndWait(again);
        assertEquals(1, again.table.getRowCount());
        launcher.frame.dispose();
        again.frame.dispose();
        Files.writeString(Launcher.file.toPath(), Files.readString(Launcher.file.toPath()).substring(0, 30));
        Launcher cutShort = new Launcher(false, false);
        SwingUtilities.invokeAndWait(cutShort);
        assertEquals(0, cutShort.table.getRowCount());
        cutShort.frame.dispose();
    }

    @Test
    void permissionBitsAreReadOneByOneAndPackedBack() {
        BitFlags flags = new BitFlags(040754);
        assertTrue(flags.getBit8() && flags.getBit6() && flags.getBit5() && flags.getBit3() && flags.getBit2());
        assertFalse(flags.getBit4() || flags.getBit1() || flags.getBit0());
        flags.setBit0(true);
        flags.packFlags();
        assertEquals(0755, flags.getBits());
    }
}
