/*
 * Holds one course paragraph; its text and lecture strings start empty rather than null.
 */
package com.yy.yycwpack;

public class YYWarePara {
	
	public long timestamp;
	public int courseId;
	public String text;
	public String lecture;
	public String lecPath;
	
	public YYWarePara(){
		text = new String("");
		lecture = new String("");
		lecPath = new String("");
	}
}
