/*
 * Provides the key and salt from YYVideo's static getters, with fixed AES/CBC/PKCS5Padding and AES
 * names, for CipherUtil.init.
 */
package com.ralbevan.mobile.videosdk.utils;

import com.ralbevan.mobile.videosdk.YYVideo;

public class VideoCipherProvider implements CipherInfoGetter {

	public VideoCipherProvider() {

	}

	@Override
	public byte[] getSecKeys() {
		return YYVideo.getSecKeys();
	}

	@Override
	public byte[] getSecSalt() {
		return YYVideo.getSecSalt();
	}

	@Override
	public String getCipherMethod() {
		return  "AES/CBC/PKCS5Padding";
	}

	@Override
	public String getSecMethod() {
		return  "AES";
	}
}
