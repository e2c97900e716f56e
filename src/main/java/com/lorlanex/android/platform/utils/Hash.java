/*
 * Computes MD5 and SHA1 digests of strings and files as lowercase hex, and decodes hex text back
 * to bytes. The file methods check the path and hand the file to digestFile. digestFile streams
 * the file through a MessageDigest and formats the result with bytesToHex, the same formatter the
 * string digests use. digest forwards to md5.
 */
package com.lorlanex.android.platform.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.StringReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hash {

    public static String md5OfFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        // Empty paths and directories return null, while failures later in digestFile, such as a
        // missing file, return an empty string.
        if (file.isDirectory()) {
            return null;
        }

        return digestFile(file, "MD5");
    }

    public static String sha1OfFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            return null;
        }

        return digestFile(file, "SHA1");
    }

    public static byte[] hexDecode(String s) {
        // The lookup table is rebuilt on every call. Each hex digit's ASCII code maps to its
        // value, the uppercase letters copy the lowercase entries, and every other code stays 0.
        final byte HEXDECODE[] = new byte[128]; // ASCII dec 0 to 127
        final byte HEXTABLE[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};

        for (int i = 0; i < HEXTABLE.length; i++) {
            HEXDECODE[HEXTABLE[i]] = (byte) i;
        }
        HEXDECODE['A'] = HEXDECODE['a'];
        HEXDECODE['B'] = HEXDECODE['b'];
        HEXDECODE['C'] = HEXDECODE['c'];
        HEXDECODE['D'] = HEXDECODE['d'];
        HEXDECODE['E'] = HEXDECODE['e'];
        HEXDECODE['F'] = HEXDECODE['f'];

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringReader sr = new StringReader(s);
        // Two digits make one byte; for example, "f" then "F" gives (15 << 4) + 15 = 255, which is
        // written as byte -1. Reaching the end of input ends the loop, so a trailing odd digit is
        // dropped.
        for (; ; ) {
            try {
                byte b1 = readHexDigit(sr);
                byte b2 = readHexDigit(sr);
                out.write((byte) ((HEXDECODE[b1] << 4) + HEXDECODE[b2]));
            } catch (IOException ex) {
                break;
            }
        }
        return out.toByteArray();
    }


    /**
     * Skips spaces, tabs and line breaks, and signals the end of input with IOException, which
     * hexDecode relies on to stop.
     */
    private static byte readHexDigit(StringReader sr) throws IOException {
        int c;
        for (; ; ) {
            c = sr.read();
            if (c == '\n' || c == '\r' || c == '\t' || c == ' ') {
                continue;
            } else {
                break;
            }
        }
        if (c == -1) {
            throw new IOException();
        }
        return (byte) c;
    }


    /**
     * md5 加密, 生成32位md5码
     *
     * @param string 待加密的字符串
     * @return 返回32位md5码
     */
    public static String md5(String string) {
        byte[] hash;

        try {
            // The string's bytes come from the platform default charset. Unlike sha1, there is no
            // empty check here, so "" is hashed.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        return bytesToHex(hash);
    }

    /**
     * sha1加密→定长160位的数字摘要（40位16进制字符）
     */
    public static String sha1(String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        byte[] hash;

        try {
            hash = MessageDigest.getInstance("SHA1").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        return bytesToHex(hash);
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        // 把数组每一字节换成16进制连成md5字符串
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];

            // Adding 256 maps a negative byte into 0–255, and values below 16 get a leading zero,
            // so -1 gives "ff" and 5 gives "05". The output is always two characters per byte: 32
            // for MD5 and 40 for SHA1.
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }


    private static String digestFile(File file, String digestType) {
        Exception exception = null;
        FileInputStream fileInputStream = null;
        String hashCodeString = "";

        try {
            if (file == null) {
                return null;
            }

            MessageDigest digest = MessageDigest.getInstance(digestType);
            fileInputStream = new FileInputStream(file);
            int len;
            // The file is read in 8 KB chunks, so the whole file never sits in memory, and the
            // stream is closed in finally whether or not digesting fails.
            byte[] buffer = new byte[8192];
            while ((len = fileInputStream.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }
            hashCodeString = bytesToHex(digest.digest());
        } catch (Exception ex1) {
            exception = ex1;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }

            if (exception != null) {
                exception.printStackTrace();
            }
        }
        return hashCodeString;
    }

    /** 字符串的 MD5 摘要（十六进制） */
    public static String digest(String string) {
        return md5(string);
    }
}
