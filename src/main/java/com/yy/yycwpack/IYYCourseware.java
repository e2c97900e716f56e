package com.yy.yycwpack;

import java.util.List;

/**
 * Call parseHeader first. Until it returns 0, the collections are empty and the getters return
 * default values.
 */
public interface IYYCourseware {
	/**
	 * Read from course_info.course_id while parsing the header.
	 */
	public int getCourseId();
	
	/**
	 * 获取课件附件内容如视频，图片等并保存在本地存储，文件一次保存解压缩展开
	 * @param filePath 存储目录
	 * @return 始终返回 0
	 */
	public int saveAttachments(String filePath);
	
	/**
	 * 读取解析课件pak数据包文件(加密)
	 * 先判断pak格式版本、完整性，目前版本直接是一个加密后的header文件
	 * 读取解密头文件中json格式描述的内容
	 * @return 0 成功，非0 错误码
	 */
	public int parseHeader();
	
	/**
	 * 获取课件展示方式，
	 * @return 0 视频教程，只有视频和图文课件
	 * 1 板书页面，有音频和图文词条
	 */
	public int getLayout();
	
	/**
	 * 获取课件缩略图
	 * @return 缩略图，未设置时为空字符串
	 */
	public String getThumbnail();
	
	/**
	 * 获取图文展示词条数据
	 * @return 词条对象实例列表
	 */
	public List<WarePara> getParagraphs();
	
	/**
	 * 清理课件附件
	 * 通常情况下，需要删除缓存的附件文件
	 */
	public void deleteAttachments();
	
	/**
	 * 获取课件第一个视频数据对象
	 * @return 视频对象实例，包括视频路径、大小，注意：当不存在视频时，对象为空
	 */
	public YYWareVideo getFirstVideo();
	
	/**
	 * 获取课件名称
	 * @return 课件名称
	 */
	public String getName();	
}
