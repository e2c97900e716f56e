package com.zaltenex.ghost.utils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Digests used when uploading files to the classroom.
 */
public class HashUtils {

    /**
     * Lowercase hex MD5 of the file's bytes, or null when it cannot be read.
     */
    public static String getFileMd5(String filePath) {
        InputStream in = null;
        try {
            in = new FileInputStream(filePath);
            // The digest is fed in 8 KB chunks, so the whole file is never held in memory.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                // Masking turns the signed byte into 0..255, so -1 prints as ff. Every byte gives
                // exactly two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, such as a missing file or a read error, gives null rather than a
            // partial hash.
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
