package com.yy.yycwpack;

public class YYWareVideo {

	public String path; // courseware file path
	/**
	 * Absolute offset in the pak, already including the header length.
	 */
	public int offset; // video byte offset
	public int length; // video byte length

	public YYWareVideo() {
	}

	public YYWareVideo(String path, int offset, int length) {
		this.path = path;
		this.offset = offset;
		this.length = length;
	}
}
