package com2;

import java.awt.Component;
import java.awt.Container;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.TransferHandler.TransferSupport;

/**
 * Files in drag and drop: besides Java's file lists, the list of file URIs that desktop file managers use.
 */
public final class TransferUtils {

    private static final DataFlavor uriListFlavor = new DataFlavor("text/uri-list;class=java.lang.String", "URI list");

    public static DataFlavor getFlavor() {
        return uriListFlavor;
    }

    /**
     * The files as a URI list, one a line.
     */
    public static String toTransferData(List<File> files) {
        StringBuilder uris = new StringBuilder();
        for (File file : files) {
            uris.append(file.toURI()).append("\r\n");
        }
        return uris.toString();
    }

    /**
     * The files the transferable holds, as a file list or a URI list; none when it holds neither.
     */
    public static List<File> extractFiles(Transferable t) {
        List<File> files = new ArrayList<File>();
        try {
            if (t.isDataFlavorSupported(DataFlavor.javaFileListFlavor)) {
                for (Object file : (List<?>) t.getTransferData(DataFlavor.javaFileListFlavor)) {
                    files.add((File) file);
                }
            } else if (t.isDataFlavorSupported(uriListFlavor)) {
                for (String line : ((String) t.getTransferData(uriListFlavor)).split("\r?\n")) {
                    if (line.startsWith("file:")) {
                        files.add(new File(URI.create(line.trim())));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return files;
    }

    /**
     * Hands a drop onto a component to the nearest container around it that takes files.
     */
    public static boolean importFiles(Component owner, TransferSupport ts) {
        for (Container c = owner.getParent(); c != null; c = c.getParent()) {
            if (c instanceof JComponent && ((JComponent) c).getTransferHandler() instanceof FileTransferHandler) {
                return ((FileTransferHandler) ((JComponent) c).getTransferHandler()).importTransferable(ts.getTransferable());
            }
        }
        return false;
    }
}
