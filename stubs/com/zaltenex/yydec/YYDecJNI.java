// Stand-in for the JNI binding of the native courseware decryption library (libyydec, a .so that
// is not part of the project and is not served). It lets the Java code run: no key is loaded and
// every call decrypts nothing and returns 0, which the callers treat as "could not decrypt".
package com.zaltenex.yydec;

public class YYDecJNI {

    public void initDefaultKey() {
    }

    /** @return number of bytes written to dst; 0: nothing decrypted */
    public int decryChunkToBytes(byte[] src, byte[] dst) {
        return 0;
    }

    /** @return number of bytes written to dst; 0: nothing decrypted */
    public int decryV11ChunkToBytes(byte[] src, byte[] dst) {
        return 0;
    }

    /** @return number of json bytes written to jsonBuff; 0: nothing decrypted */
    public int decryptCertVer20(byte[] cert, int length, byte[] jsonBuff) {
        return 0;
    }
}
