package com.yy.yycwpack;

import java.io.File;

public class YYWareAttach {

	public int packPos;
	public int packSize;
	/** attachment name */
	public String resName = new String("");
	public String subdir = new String("");
	/** if resName is extracted, it will be set to full path of resName */
	public String savedPath = new String("");

	/**
	 * Checks the disk on every call, so a saved file deleted later counts as not extracted.
	 */
	public boolean isExtracted() {
		File file = new File(savedPath);
		return file.exists();
	}
}
