/*
 * Two file helpers, neither of which reports failure to its caller: copyFiles streams one file
 * into another path, and deleteFiles removes one path.
 */
package com.kunminx.mymusicplayer.f_util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /**
     * Copies the file at input to out, making out's folder first. A failure is only printed.
     */
    public static void copyFiles(String input, String out) {
        File outFile = new File(out);
        // getParentFile is null when out names no folder, so out must include one. mkdirs does
        // nothing if the folder already exists.
        outFile.getParentFile().mkdirs();
        try (InputStream in = new FileInputStream(input); OutputStream os = new FileOutputStream(outFile)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void deleteFiles(String path) {
        // The boolean from delete is dropped, so a missing file or a non-empty folder is left in
        // place without notice.
        new File(path).delete();
    }
}
