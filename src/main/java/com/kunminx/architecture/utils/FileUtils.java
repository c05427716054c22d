/*
 * Ensures a directory path exists, creating missing parent directories too, and reports whether it
 * ends up a directory.
 */
package com.kunminx.architecture.utils;

import java.io.File;

public final class FileUtils {

    /**
     * True when the directory exists afterwards; false when a file holds the path or mkdirs fails.
     */
    public static boolean createOrExistsDir(String dirPath) {
        File file = new File(dirPath);
        return file.exists() ? file.isDirectory() : file.mkdirs();
    }
}
