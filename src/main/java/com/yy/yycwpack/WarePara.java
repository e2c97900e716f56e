/*
 * Holds one paragraph entry: its timestamp, raw data bytes and display fields.
 */
package com.yy.yycwpack;

public class WarePara {
	
	public int timestamp;
	public int dataLength;
	public byte[] data;
	public String name; //词条的名字，用于展示
	public String lecPath; //讲义的保存路径，用于显示图片时查找
	
	public WarePara(int ts){
		timestamp = ts;
	}
}
