package com2;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import javax.swing.Icon;
import javax.swing.filechooser.FileSystemView;
import javax.swing.text.JTextComponent;

import org.apache.commons.io.FilenameUtils;

/**
 * File helpers.
 */
public final class FileUtils2 {

    /**
     * Copies what the URL holds into the file, telling the listener, if any, the percentage done.
     *
     * @return the file
     */
    public static File download(String url, File file, TaskListener listener) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        long length = connection.getContentLengthLong();
        long done = 0;
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                done += n;
                if (listener != null && length > 0)
                    listener.onProgress((int) (done * 100 / length));
            }
        }
        return file;
    }

    public static File download(String url, File file) throws IOException {
        return download(url, file, null);
    }

    /** The file's canonical path, or its absolute path where the file system cannot tell. */
    public static String canonicalPath(File file) {
        try {
            return file.getCanonicalPath();
        } catch (IOException e) {
            return file.getAbsolutePath();
        }
    }

    /** The file's path from the base folder. */
    public static String relativePath(File file, File base) {
        return base.getAbsoluteFile().toPath().normalize().relativize(file.getAbsoluteFile().toPath().normalize()).toString();
    }

    /**
     * @param base {@code true} for the name without its extension, {@code false} for the extension alone
     */
    public static String fileNamePart(String name, boolean base) {
        return base ? FilenameUtils.getBaseName(name) : FilenameUtils.getExtension(name);
    }

    /**
     * @return the name with its path normalised (no double separators, no "." or ".." steps)
     */
    public static String normalizeName(String name) {
        return FilenameUtils.normalize(name);
    }

    /**
     * Whether the user may rename the file.
     */
    public static boolean isEditable(File file) {
        return file.canWrite();
    }

    public static boolean isDirectory(File file) {
        return file != null && file.isDirectory();
    }

    public static boolean isFile(File file) {
        return file != null && file.isFile();
    }

    /**
     * The file as a list of one file to drop elsewhere, or as its path in text.
     */
    public static Transferable toTransferable(File file) {
        return new Transferable() {
            public DataFlavor[] getTransferDataFlavors() {
                return new DataFlavor[] {DataFlavor.javaFileListFlavor, DataFlavor.stringFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor) {
                return flavor.equals(DataFlavor.javaFileListFlavor) || flavor.equals(DataFlavor.stringFlavor);
            }

            public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
                if (!isDataFlavorSupported(flavor)) {
                    throw new UnsupportedFlavorException(flavor);
                }
                return flavor.equals(DataFlavor.stringFlavor) ? file.getPath() : List.of(file);
            }
        };
    }

    /**
     * Shows the file's name in the text component, for editing.
     */
    public static void showFile(JTextComponent text, File file) {
        text.setText(file.getName());
    }

    /** The icon the system shows for the file. */
    public static Icon getFileIcon(File file) {
        return FileSystemView.getFileSystemView().getSystemIcon(file);
    }

    /** The name the system shows for the file; a root, which has none, shows its path. */
    public static String getFileName(File file) {
        String name = FileSystemView.getFileSystemView().getSystemDisplayName(file);
        return name.isEmpty() ? file.getPath() : name;
    }

    /**
     * The name as HTML with the first place where the text occurs, in any case, in bold; the plain name when the
     * text is empty or not in it.
     */
    public static String highlight(String name, String text) {
        int at = text == null || text.isEmpty() ? -1 : name.toLowerCase().indexOf(text.toLowerCase());
        if (at < 0) {
            return name;
        }
        int end = at + text.length();
        return "<html>" + escape(name.substring(0, at)) + "<b>" + escape(name.substring(at, end)) + "</b>"
                + escape(name.substring(end)) + "</html>";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
