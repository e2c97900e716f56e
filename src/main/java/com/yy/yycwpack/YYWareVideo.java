package com.yy.yycwpack;

public class YYWareVideo {

	public String path; // courseware file path
	public int offset; // video byte offset
	public int length; // video byte length
}
