// Stand-in for DingTalk share SDK's MD5 helper (com.android.dingtalk.share.ddsharemodule.algorithm),
// which no registry serves: written from the project's callers. The MD5 digest of some bytes as 32
// lower-case hex digits.
package com.android.dingtalk.share.ddsharemodule.algorithm;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class MD5 {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private MD5() {
    }

    public static String getMessageDigest(byte[] buffer) {
        if (buffer == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(buffer);
            char[] out = new char[digest.length * 2];
            for (int i = 0; i < digest.length; i++) {
                out[i * 2] = HEX[(digest[i] >> 4) & 0x0f];
                out[i * 2 + 1] = HEX[digest[i] & 0x0f];
            }
            return new String(out);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
