/*
 * Builds courseware objects for a path, all sharing one static decoder that is created and keyed
 * on first use.
 */
package com.yy.yycwpack;

import com.zaltenex.yydec.YYDecJNI;

public class YYCourewareCreator {

	private static YYDecJNI decoder = null;
	
	public IYYCourseware createCourseware(final String path) {
		if (null == decoder) {
			decoder = new YYDecJNI();
			decoder.initDefaultKey();
		}
		return new YYCourseware(decoder, path);
	}
}
