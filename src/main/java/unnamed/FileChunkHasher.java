/*
 * Splits a file into consecutive 524288-byte chunks and digests each chunk separately with
 * MessageDigest, using an algorithm name built in a static initializer. The constructor only
 * records the file; computeChunkDigests reads it once from the start and returns one digest per
 * chunk, in file order.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Calculates digests for 524288 byte chunks of a file
 */
public class FileChunkHasher {

    public File file;
    /**
     * Byte length of the file, captured on each call to computeChunkDigests and used to size the
     * chunks.
     */
    long length;
    private static final String algorithm;

    // decodes the digest algorithm name
    static {
        char[] chars = "".toCharArray();
        int count = chars.length;
        int i = 0;
        boolean checkFirst = count > 1;
        while (true) {
            if (!checkFirst) {
                int key;
                switch (i % 7) {
                    case 0:
                        key = 119;
                        break;
                    case 1:
                        key = 107;
                        break;
                    case 2:
                        key = 98;
                        break;
                    case 3:
                        key = 56;
                        break;
                    case 4:
                        key = 35;
                        break;
                    case 5:
                        key = 120;
                        break;
                    default:
                        key = 81;
                        break;
                }
                // Each character is XORed with 27 and a key picked by its index modulo 7, so index
                // 8 uses the key of case 1.
                chars[i] = (char) (chars[i] ^ (27 ^ key));
                i++;
            }
            if (count <= i) {
                break;
            }
            checkFirst = false;
        }
        algorithm = new String(chars).intern();
    }

    /**
     * @param path path to the input file
     */
    public FileChunkHasher(String path) {
        file = new File(path);
    }

    /**
     *
     * @return array of calculated chunk digests
     */
    public byte[][] computeChunkDigests() {
        byte[][] hashes = null;
        BufferedInputStream buffer = null;
        length = file.length();

        try {
            FileInputStream stream = new FileInputStream(file);

            buffer = new BufferedInputStream(stream);

            // Chunk count rounds up: a 1,200,000-byte file gives 2 full chunks plus a remainder of
            // 151,424 bytes, so 3.
            int chunks = (int) (file.length() / 524288L);
            if(file.length() % 524288L != 0) {
                ++chunks;
            }
            // An empty file still gets one chunk, a zero-length array whose digest is the digest
            // of no input.
            if(chunks == 0) {
                chunks = 1;
            }
            hashes = new byte[chunks][16];
            for (int i = 0; i < chunks; i++) {

                byte[] chunk;
                if (length > 524288L) {
                    if(i < chunks - 1) {
                        chunk = new byte[524288];
                    } else {
                        // an exact multiple of the chunk size leaves a full last chunk
                        chunk = new byte[(int) (length % 524288L == 0 ? 524288L : length % 524288L)];
                    }
                } else {
                    chunk = new byte[(int) length];
                }

                // A fresh MessageDigest per chunk keeps every digest independent of earlier
                // chunks.
                MessageDigest m = MessageDigest.getInstance(algorithm);

                buffer.read(chunk);

                m.update(chunk);
                hashes[i] = m.digest();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }finally{
            try {
                if (buffer != null) {
                    buffer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        // On a missing file this is null; if the algorithm lookup fails, the array is returned
        // with its zero-filled 16-byte entries.
        return hashes;
    }
}
