/*
 * Encrypts and decrypts strings with AES in CBC mode, using a 256-bit key made by SHA-256 hashing
 * the UTF-8 bytes of a passphrase. encrypt and decrypt derive the key the same way and both take
 * their IV from getIV, so decrypt reads back what encrypt produced only when given the same
 * passphrase. Ciphertext is passed around as Base64 text.
 */
package com.ixlelor.tools;

import android.util.Base64;

import java.security.MessageDigest;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES256ECBUtil {
    /**
     * 加密
     *
     * @param key	密钥
     * @param value 需要加密的字符串
     * @return Base64编码的密文
     */
    public static String encrypt(String key, String value) throws Exception {
        // SHA-256 always yields 32 bytes, so a passphrase of any length maps to a 256-bit AES key;
        // the copy keeps exactly those 32 bytes.
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(key.getBytes("UTF-8"));
        byte[] key_256_bit = new byte[32];
        System.arraycopy(sha.digest(), 0, key_256_bit, 0, 32);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key_256_bit, "AES");
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, getIV());
        byte[] encrypted_data_bytes = cipher.doFinal(value.getBytes("UTF-8"));

        // Base64.DEFAULT inserts line breaks, so the returned string can contain newlines; the
        // Base64.DEFAULT decode in decrypt accepts them.
        encrypted_data_bytes = Base64.encode(encrypted_data_bytes, Base64.DEFAULT);
        return new String(encrypted_data_bytes, "UTF-8");
    }

    /**
     * 解密
     *
     * @param key       密钥
     * @param encrypted 加密后的字符串
     * @return 解密后的明文
     */
    public static String decrypt(String key, String encrypted) throws Exception {
        MessageDigest sha = MessageDigest.getInstance("SHA-256");
        sha.update(key.getBytes("UTF-8"));
        byte[] key_256_bit = new byte[32];
        System.arraycopy(sha.digest(), 0, key_256_bit, 0, 32);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        SecretKeySpec secretKeySpec = new SecretKeySpec(key_256_bit, "AES");
        cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, getIV());

        byte[] encrypted_bytes = Base64.decode(encrypted, Base64.DEFAULT);
        // doFinal removes the PKCS7 padding and can throw when the key or the data do not match;
        // the exception propagates to the caller.
        encrypted_bytes = cipher.doFinal(encrypted_bytes);
        return new String(encrypted_bytes, "UTF-8");
    }

    /**
     * Returns a new fixed 16-byte IV, the AES block size, on each call; encrypt and decrypt must
     * use the same IV for a round trip to succeed.
     */
    public static AlgorithmParameterSpec getIV() {
        byte[] iv = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        return new IvParameterSpec(iv);
    }
}
