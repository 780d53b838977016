package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface ContentTarget {
    void writeToStream(OutputStream ostrm);

    OutputStream openOutputStream();

    void readFromStream(InputStream strm);

    InputStream openInputStream();

    void writeBytes(byte bytes[]);

    byte[] readBytes();

    void setBytes(byte bytes[]);

    byte[] getBytes();

    void writeFile(File file) throws IOException;

    void writeFileNamed(String path) throws IOException;

    void writeFiles(File files[]) throws IOException;

    void writeFileNames(String names[]) throws IOException;

    void clear() throws IOException;

    void readFile(File file) throws IOException;

    void flush() throws IOException;
}
