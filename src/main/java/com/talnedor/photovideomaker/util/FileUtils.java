/*
 * Reports whether a path string names something that exists; null or blank text, or an exception
 * during the check, gives false.
 */
package com.talnedor.photovideomaker.util;

import java.io.File;

public class FileUtils {
    public static boolean isExistingPath(String str) {
        if (str == null || str.trim().length() <= 0) {
            return false;
        }
        try {
            return new File(str).exists();
        } catch (Exception unused) {
            return false;
        }
    }
}
