/*
 * Declares a private native method that decodes an encoded file into an output file.
 */
package com.ralbevan.mobile.audio.codec;

public class AmrNbFileDecoder {

	private native void nativeDecodeFile(String encodedFileName, String organFileName, String accParams);
}
