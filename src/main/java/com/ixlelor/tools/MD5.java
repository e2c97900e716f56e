/*
 * Computes MD5 digests of files, strings and byte arrays and renders them as lowercase hex.
 * getFileMD5 streams a file through the digest in 1024-byte chunks and formats the result with
 * bytes2HexString. getMessageDigest formats with its own lookup table. Both produce 32 hex
 * characters for the 16-byte digest. Digest and I/O exceptions inside the try blocks are caught
 * and turned into a null return.
 */
package com.ixlelor.tools;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public final class MD5 {

    private MD5() {}

    public static String bytes2HexString(byte[] b) {
        if (b == null) {
            return null;
        }
        String ret = "";
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xFF stops sign extension: byte -1 gives "ff", not "ffffffff". Byte
            // 0x0A gives "a", which is padded to "0a" below.
            String hex = Integer.toHexString(b[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            ret += hex;
        }
        return ret;
    }

    public static String getFileMD5(File file) {
        // Directories and paths that do not exist return null without hashing.
        if (!file.isFile()) {
            return null;
        }

        MessageDigest digest;
        FileInputStream in;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
            in.close();
            return bytes2HexString(digest.digest());
        } catch (Exception e) {
            Log.e("getFileMD5", "file: " + file.getAbsolutePath(), e);
            return null;
        }
    }

    public final static String getMessageDigest(String s) {
        // String.getBytes() uses the platform default charset, so the hash depends on that
        // encoding of the text.
        return getMessageDigest(s.getBytes());
    }

    public static final byte[] getRawDigest(byte[] pData) {

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(pData);
            return md.digest();
        } catch (Exception e) {
        }
        // Any exception in the try, such as a null pData, ends here with null.
        return null;
    }

    public final static String getMessageDigest(byte[] buffer) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // Writes the high nibble, then the low one. For byte 0xAB the value is promoted to
                // 0xFFFFFFAB, and >>>4 then &0xf gives 0xA, so 'a' is written first, then 'b'. The
                // mask keeps negative bytes within indexes 0..15.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {

        }
        return null;
    }
}
