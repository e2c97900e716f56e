/*
 * Collects the string keys and integer type codes used across courseware data. The keys name
 * fields of the course info, paragraphs, lectures, attachments and pack entries, and the type
 * codes pair with the file-type names.
 */
package com.yy.yycwpack;

public class YYWareAbs {

	public final static String PARAS = "paras";

	public final static String PARA_TS = "para_ts";
	public final static String PARA_TEXT = "para_text";
	public final static String PARA_LECTURE = "para_lecture";
	public final static String PARA_LEC_PATH = "para_lec_path";

	public final static String LEC_NAME = "lec_name";
	public final static String LEC_ATTACH = "lec_attach";

	/**
	 * Position, size and checksum keys for an entry in the package, matching the packPos and
	 * packSize fields of YYWareAttach and YYWareJiangyi.
	 */
	public final static String PACK_POS = "pack_pos";
	public final static String PACK_SIZE = "pack_size";
	public final static String PACK_MD5 = "pack_md5";

	public final static String SUBDIR = "subdir";

	/**
	 * Zero means no file type; the named types start at 0x1.
	 */
	public final static int TYPE_NONE = 0x0;

	public final static int TYPE_IMAGES = 0x1;
	/**
	 * Same value as TYPE_IMAGES, so either name matches 0x1.
	 */
	public final static int TYPE_IMAGES_ALT = TYPE_IMAGES;
	public final static int TYPE_CSS = 0x2;
	/**
	 * New YYWareJiangyi instances default to this type.
	 */
	public final static int TYPE_HTML = 0x3;

	public final static String FILE_TYPE_IMAGES = "images";
	public final static String FILE_TYPE_CSS = "css";
	public final static String FILE_TYPE_HTML = "html";

	public final static String WARE_FILE_TYPE = "ware_file_type";

	public final static String COURSE_NAME = "course_name";
	public final static String COURSE_ABS = "course_abs";
	public final static String TEACHER = "teacher";
	public final static String START_TIME = "start_time";
	public final static String END_TIME = "end_time";
	public final static String USE_DAYS = "use_days";
	public final static String THUMBNAIL = "thumbnail";
	public final static String LAYOUT = "layout";

	public final static String COURSE_INFO = "course_info";
	public final static String COURSE_VIDEO = "course_video";
	public final static String COURSE_AUDIO = "course_audio";
	public final static String COURSE_WARES = "course_wares";
	public final static String COURSE_LECTURES = "course_lectures";
	public final static String COURSE_PARAS = "course_paras";
	public final static String COURSE_RESES = "course_reses";

	public final static String RES_NAME = "res_name";

	public final static String COURSE_ID = "course_id";
}
