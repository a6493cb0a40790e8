/*
 * Copies everything from an input stream into a file, creating or truncating it, in 4096-byte
 * chunks. Failures are printed, not thrown, and leave whatever was already written. The output
 * stream is closed here, but the input stream stays open for the caller to close.
 */
package com.lanviza.lib.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class CopyFileUtil {
    public static void copyFile(InputStream inputStream, File file) {

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            byte[] buffur = new byte[1024 * 4];
            int readCount = -1;
            while ((readCount = inputStream.read(buffur)) != -1) {

                // Writes only the readCount bytes just read; a 10000-byte stream goes out as 4096,
                // 4096 and 1808.
                fileOutputStream.write(buffur, 0, readCount);

            }

            fileOutputStream.flush();

        } catch (Exception ex) {

            ex.printStackTrace();

        } finally {

            try {

                fileOutputStream.close();

            } catch (Exception ex) {

                ex.printStackTrace();

            }
        }
    }
}
