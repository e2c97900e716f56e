/*
 * Wraps a native decoder: decodeFile passes the encoded file name, output file name and parameter
 * string straight through, without checking them.
 */
package com.ralbevan.mobile.audio.codec;

public class SilkFileDecoder {
    
    public void decodeFile(String encodedFileName, String organFileName, String accParams) {
    	nativeDecodeFile(encodedFileName, organFileName, accParams);
    }
    
	private native void nativeDecodeFile(String encodedFileName, String organFileName, String accParams);
}
