/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as Base64 without line breaks. encrypt and decrypt turn the key string into UTF-8 bytes and pass
 * them, with the text bytes, to encryptBytes or decryptBytes. Both of those build the cipher with
 * the same key handling and the IV from getIv, so a string decrypts only with the key it was
 * encrypted with. The hex helpers convert between bytes and uppercase two-digit hex text.
 */
package com.lorlanex.android.platform.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtils {

    /**
     * AES加密解密算法
     */
    public static String encrypt(String seedKey, String cleartext) throws Exception
    {
        // The key's UTF-8 bytes are used directly as the AES key, so the key string must encode to
        // 16, 24 or 32 bytes or cipher init throws. The cleartext uses the platform default
        // charset, which decrypt mirrors with new String(b).
        return Base64.encodeToString(
                encryptBytes(toUtf8Bytes(seedKey), cleartext.getBytes()),
                Base64.NO_WRAP);
    }

    public static String decrypt(String seedKey, String ciphertext) throws Exception
    {
        byte[] b = decryptBytes(
                toUtf8Bytes(seedKey),
                Base64.decode(ciphertext, Base64.NO_WRAP));
        return new String(b);
    }

    private static byte[] toUtf8Bytes(String s) throws UnsupportedEncodingException
    {
        return s.getBytes("UTF-8");
    }

    /**
     * 加密解密算法 执行流程 1.密钥处理 2.编译加密器 3.转换加密格式
     */
    private static byte[] encryptBytes(byte[] seed, byte[] clear) throws Exception
    {
        SecretKeySpec skey = new SecretKeySpec(seed, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.ENCRYPT_MODE, skey, new IvParameterSpec(getIv()));
        byte[] result = cipher.doFinal(clear);
        return result;
    }

    private static byte[] decryptBytes(byte[] seed, byte[] encrypted) throws Exception
    {
        SecretKeySpec skey = new SecretKeySpec(seed, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        cipher.init(Cipher.DECRYPT_MODE, skey, new IvParameterSpec(getIv()));
        return cipher.doFinal(encrypted);
    }

    private static SecretKey createSecretKey(String key, int size)
            throws UnsupportedEncodingException
    {
        return new SecretKeySpec(key.getBytes("UTF-8"), "AES");
    }

    /**
     * Sixteen one-byte characters give the 16-byte IV that CBC needs for AES's block size, and
     * encrypt and decrypt must use the same value.
     */
    private static byte[] getIv() throws UnsupportedEncodingException
    {
        String iv = "0000000000000000";
        return iv.getBytes("UTF-8");
    }


    private static final String HEX_DIGITS = "0123456789ABCDEF";

    private static String stringToHex(String str)
    {
        return bytesToHex(str.getBytes());
    }

    private static String bytesToHex(byte[] bytes)
    {
        if (bytes == null)
        {
            return "";
        }

        final int len = bytes.length;
        final StringBuffer hex = new StringBuffer(len * 2);

        for (int i = 0; i < len; i++)
        {
            appendHexByte(hex, bytes[i]);
        }

        return hex.toString();
    }

    private static void appendHexByte(StringBuffer hex, byte b)
    {
        // Masking with 0xf after the shift drops sign extension, so byte 0xA5 (-91) gives indices
        // 10 and 5 and appends "A5".
        hex.append(HEX_DIGITS.charAt((b >> 4) & 0xf));
        hex.append(HEX_DIGITS.charAt(b & 0xf));
    }

    private static byte[] hexToBytes(String hex)
    {
        // An odd-length input drops its last character, and each pair is parsed as base 16 and
        // then narrowed, so "FF" gives 255 and then byte -1.
        int len = hex.length() / 2;
        byte[] bytes = new byte[len];

        for (int i = 0; i < len; i++)
        {
            byte b = Integer.valueOf(
                    hex.substring(i * 2, i * 2 + 2), 16).byteValue();
            bytes[i] = b;
        }

        return bytes;
    }

    private static String hexToString(String strHex)
    {
        byte[] bytes = hexToBytes(strHex);
        return new String(bytes);
    }


}
