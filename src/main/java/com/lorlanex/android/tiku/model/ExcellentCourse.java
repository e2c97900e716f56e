/*
 * Plain data holder for a course entry whose natural order is its order field.
 */
package com.lorlanex.android.tiku.model;

public class ExcellentCourse implements Comparable {

	public static final int TYPE_NORMAL = 1;
	public static final int TYPE_URL = 2;

	public String imgName;
	public String item_name;
	public int order;
	public int id;
	public int type;
	public String url;
	public int isFree;
	public String courseId;
	public String labelImgName;

	/**
	 * Returns the difference of the order values, e.g. 3 against 5 gives -2; an argument that is
	 * not an ExcellentCourse compares as equal.
	 */
	@Override
	public int compareTo(Object another) {
		if (another instanceof ExcellentCourse) {
			return order - ((ExcellentCourse) another).order;
		}
		return 0;
	}

}
