package com.yy.yycwpack;

import java.util.ArrayList;
import java.util.List;

public class YYWareJiangyi {

	public int packPos;
	public int packSize;
	public String lecName;
	/**
	 * file type, one of YYWareAbs.TYPE_*; defaults to TYPE_HTML
	 */
	public int fileType;
	
	/**
	 * Names from lec_attach. The list is empty when that key is absent.
	 */
	public List<String> attachNames;

	public YYWareJiangyi() {
		lecName = new String();
		fileType = YYWareAbs.TYPE_HTML;
		attachNames = new ArrayList<String>();
	}
}
