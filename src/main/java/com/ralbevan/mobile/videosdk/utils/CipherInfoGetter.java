/*
 * Supplies the key, IV salt and cipher names that CipherUtil's overloads without crypto arguments
 * read.
 */
package com.ralbevan.mobile.videosdk.utils;

public interface CipherInfoGetter {

	byte[] getSecKeys();

	byte[] getSecSalt();

	String getCipherMethod();

	String getSecMethod();
}
