/*
 * Loads a packed course file. parseHeader has YYPakParser read and check the encrypted header,
 * then fills the course info, video ranges, paragraphs, lectures and attachments from the header's
 * JSON. Pack positions in that JSON are relative to the end of the header, so the content readers
 * only find entries after parseHeader has succeeded. getParagraphs and saveAttachments read byte
 * ranges of the same file with readFileRange and decrypt them through the shared decoder, either
 * into memory or to disk. deleteAttachments removes the files that saveAttachments recorded as
 * written.
 */
package com.yy.yycwpack;

import com.zaltenex.yydec.YYDecJNI;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YYCourseware implements IYYCourseware {

	public final static int ERR_CODE_200 = 200;
	public final static int ERR_CODE_201 = 201;
	public final static int ERR_CODE_202 = 202;
	public final static int ERR_CODE_203 = 203;
	public final static int ERR_CODE_204 = 204;
	public final static int ERR_CODE_205 = 205;
	public final static int ERR_CODE_206 = 206;
	public final static int ERR_COURSE_INFO = 207; //parse course_info error
	public final static int ERR_VIDEO_INFO = 208; //parse course_video error
	
	/**
	 * Native decoder shared with the header parser; when it is null here, chunk decryption yields
	 * 0 bytes.
	 */
	private YYDecJNI decoder;
	
	private int courseId;
	private String courseName;
	private String coursePath; // pak path
	private String thumbnail; // thumbnail file path
	private int headerOffset; // start position of chunk after parsed whole header
	/**
	 * Always 0 or 1 after parsing, because any nonzero layout value in the course info is stored
	 * as 1.
	 */
	private int layout;
	
	private List<YYWareVideo> videos;
	/**
	 * Keyed by lecture name, which is the value paragraphs use to refer to their lecture.
	 */
	private Map<String, YYWareJiangyi> lectures;
	/**
	 * Keyed by paragraph timestamp, so two paragraphs with the same timestamp keep only the later
	 * one.
	 */
	private Map<Integer, YYWarePara> paras;
	/**
	 * Keyed by resource name; a repeated name keeps the last entry parsed.
	 */
	private Map<String, YYWareAttach> attachments;
	
	public YYCourseware(YYDecJNI d, String path){
		decoder = d;
		videos = new ArrayList<YYWareVideo>();
		lectures = new HashMap<String, YYWareJiangyi>();
		paras = new HashMap<Integer, YYWarePara>();
		attachments = new HashMap<String, YYWareAttach>();
		
		String file = "file://";
		if(path.startsWith(file, 0)){
			coursePath = path.substring(file.length());
		}else{
			coursePath = path;
		}
		headerOffset = 0;
		
	}
	
	@Override
	public int getCourseId() {
		return courseId;
	}
	
	@Override
	public int parseHeader() {
		YYPakParser parser = new YYPakParser(decoder);
		int err = parser.parseHeader(coursePath);
		if (err != 0)
			return err;
		
		String jsonString = parser.getHeaderJson();
		// headerOffset must be stored before parseVideos runs, since that method adds it to each
		// video position to get an absolute file offset.
		headerOffset = parser.getHeaderLength();
		JSONObject json = null;
		try {
			json = new JSONObject(jsonString);
			System.out.println("Parse header json sucessfully! json=" + jsonString);
		} catch (JSONException e) {
			System.out.println("Error: Failed to parse json: " + jsonString);
			return ERR_COURSE_INFO;
		}
		/** parse lesson info  */
		try {
			// Course info and the video list are required and a failure returns an error code; the
			// paragraph, lecture and attachment arrays below are optional and only log when
			// absent.
			JSONObject info = json.getJSONObject(YYWareAbs.COURSE_INFO);
			parseCourseInfo(info);
			System.out.println("Parse info json successfully!");
		} catch (JSONException e) {
			System.out.println("Error: Failed to parse lesson info.");
			return ERR_COURSE_INFO;
		}
		/** parse lesson video */
		try {
			JSONArray lessonVideo = json.getJSONArray(YYWareAbs.COURSE_VIDEO);
			parseVideos(lessonVideo);
			System.out.println("Parse vedio json successfully!");
		} catch (JSONException e) {
			System.out.println("Error: Failed to parse video info.");
			return ERR_VIDEO_INFO;
		}
		
		/** parse paragraphs */
		try {
			JSONArray paras = json.getJSONArray(YYWareAbs.COURSE_PARAS);
			parseParas(paras);
			System.out.println("Parse paras json successfully!");
		} catch (JSONException e) {
			System.out.println("No paragraph info in header.");
		}
		
		/** parse lectures */
		try {
			JSONArray lec = json.getJSONArray(YYWareAbs.COURSE_LECTURES);
			parseLectures(lec);
			System.out.println("Parse jiangyi json successfully!");
		} catch (JSONException e) {
			System.out.println("No Jianyi info in header.");
		}
		
		/** parse attachments */
		try {
			JSONArray res = json.getJSONArray(YYWareAbs.COURSE_RESES);
			parseAttachments(res);
			System.out.println("Parse [attach-res] json successfully!");
		} catch (JSONException e) {
			System.out.println("No [attach-res] info in header.");
		}
		System.out.println("Header off: \t" + headerOffset);
		// Returns 0 on success; nonzero codes come from YYPakParser or from the two required
		// sections above.
		return 0;
	}
	
	@Override
	public int getLayout(){
		return layout;
	}
	
	@Override
	public String getThumbnail() {
		// Never returns null; a missing thumbnail yields an empty string.
		if (null == thumbnail) {
			return new String("");
		}
		return thumbnail;
	}
	
	@Override
	public List<WarePara> getParagraphs() {
		// Builds one WarePara per paragraph whose lecture name is known, reading that lecture's
		// packed range and decrypting it. The list follows HashMap key order, not timestamp order.
		List<WarePara> list = new ArrayList<WarePara>();
		for (int k : paras.keySet()) {
			int timestamp = k;
			String lec = paras.get(k).lecture;
			if (!lectures.containsKey(lec)) {
				continue;
			}
			WarePara para = new WarePara(timestamp);
			
			// Lecture positions are relative to the header end, e.g. headerOffset 2538 and packPos
			// 100 read from file offset 2638.
			int offset = headerOffset + lectures.get(lec).packPos;
			int size = lectures.get(lec).packSize;
			
			byte[] buffer = new byte[size];
			int ret = readFileRange(coursePath, offset, size, buffer);
			int dec = 0;
			// The output buffer gets DEC_RESERV_PADDING spare bytes. If the read returns 0, no
			// data buffer is assigned and dataLength ends as 0; a negative decrypt result is also
			// clamped to 0.
			if (ret > 0) {
				byte[] data = new byte[ret + DEC_RESERV_PADDING];
				para.data = data;
				dec = decryptChunk(buffer, data);
			}
			
			para.dataLength = (dec > 0 ? dec : 0);
			
			para.lecPath = paras.get(k).lecPath;
			para.name = paras.get(k).text;
			System.out.println("Para-name: " + para.name);
			list.add(para);
		}
		
		return list;
	}
	
	@Override
	public void deleteAttachments() {
		// Removes each file still on disk at its recorded savedPath; the entries stay in the map.
		for (String key : attachments.keySet()) {
			File file = new File(attachments.get(key).savedPath);
			if(file.exists()){
				file.delete();
			}
		}
	}
	
	@Override
	public YYWareVideo getFirstVideo() {
		
		// Returns a fresh object for the first video's range, whose offset is already absolute, or
		// null when no videos were parsed.
		if (videos.size() > 0) {
			return new YYWareVideo(coursePath, videos.get(0).offset, videos.get(0).length);
		}
		return null;
	}
	
	private void parseParas(JSONArray paras) {
		// Items that aren't objects or lack a timestamp or text are skipped; lecture, lecture path
		// and course id are optional and only print a stack trace.
		this.paras.clear();
		for (int i = 0; i < paras.length(); i++) {
			JSONObject item;
			try {
				item = paras.getJSONObject(i);
			} catch (JSONException e) {
				continue;
			}
			
			YYWarePara para = new YYWarePara();
			
			try {
				para.timestamp = item.getInt(YYWareAbs.PARA_TS);
				para.text = item.getString(YYWareAbs.PARA_TEXT);
			} catch (JSONException e) {
				continue;
			}
			try {
				para.lecture = item.getString(YYWareAbs.PARA_LECTURE);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				para.lecPath = item.getString(YYWareAbs.PARA_LEC_PATH);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			try {
				para.courseId = item.getInt(YYWareAbs.COURSE_ID);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			this.paras.put(new Integer((int) para.timestamp), para);
		}
	}
	
	@Override
	public int saveAttachments(String filePath) {
		// For each attachment, creates filePath/subdir, then decrypts its packed range into
		// filePath/resName. Either path resolving outside filePath skips the entry. savedPath is
		// set only when bytes were written. Always returns 0.
		for (String name : attachments.keySet()) {
			
			// 1. create directory
			String subdir = attachments.get(name).subdir;
			File saveDir = new File(filePath + "/" + subdir);
			if (!isWithinDir(filePath, saveDir.getPath())) {
				System.out.println("Skip attachment outside of " + filePath + ": " + name);
				continue;
			}
			if (!saveDir.exists()) {
				saveDir.mkdirs();
			}
			// An attachment reporting itself extracted is skipped only after its directory has
			// been made.
			if(attachments.get(name).isExtracted()){
				continue;
			}
			
			// 2. save file
			int offset = headerOffset + attachments.get(name).packPos;
			int length = attachments.get(name).packSize;
			String resourceName = attachments.get(name).resName;
			
			String filePathName = filePath + "/" + resourceName;
			// A resource name such as "../x" resolves outside filePath and is skipped.
			if (!isWithinDir(filePath, filePathName)) {
				System.out.println("Skip attachment outside of " + filePath + ": " + name);
				continue;
			}
			int n = 0;
			
			byte[] buffer = new byte[length];
			int ret = readFileRange(coursePath, offset, length, buffer);
			if (ret > 0) {
				n = decryptToFile(buffer, filePathName);
			}
			if (n > 0) {
				attachments.get(name).savedPath = filePathName;
			}
		}
		return 0;
	}
	
	private static boolean isWithinDir(String baseDir, String target) {
		try {
			// Canonical paths resolve ".." and symbolic links before comparing. The separator is
			// added to the base so "/a/bc" does not count as inside "/a/b". An IO error counts as
			// outside.
			String base = new File(baseDir + "/").getCanonicalPath();
			String dest = new File(target).getCanonicalPath();
			if (dest.equals(base)) {
				return true;
			}
			String prefix = base.endsWith(File.separator) ? base : base + File.separator;
			return dest.startsWith(prefix);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Any item missing its position or size throws, and the caller then returns ERR_VIDEO_INFO;
	 * videos added before that item stay in the list.
	 */
	private void parseVideos(JSONArray some_videos) throws JSONException {
		YYWareVideo tmp;
		videos.clear();
		for (int i = 0; i < some_videos.length(); i++) {
			JSONObject item = some_videos.getJSONObject(i);
			tmp = new YYWareVideo();
			tmp.path = coursePath;
			tmp.offset = headerOffset + item.getInt(YYWareAbs.PACK_POS);
			tmp.length = item.getInt(YYWareAbs.PACK_SIZE);
			System.out.println("lesson_video  off:\t" + tmp.offset + "; len:\t " + tmp.length);
			this.videos.add(tmp);
		}
	}
	
	private void parseCourseInfo(final JSONObject lesInfo) throws JSONException {
		// Only the course id is required; a missing name or thumbnail prints a stack trace, and a
		// missing layout counts as 0.
		courseId = lesInfo.getInt(YYWareAbs.COURSE_ID);
		try {
			courseName = lesInfo.getString(YYWareAbs.COURSE_NAME);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		int tmp = 0;
		try {
			tmp = lesInfo.getInt(YYWareAbs.LAYOUT);
		}catch(JSONException e) {
		}
		// e.g. a layout of 2 becomes 1 and 0 stays 0.
		layout = (0 != tmp) ? 1 : 0;
		try {
			thumbnail = lesInfo.getString(YYWareAbs.THUMBNAIL);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Items lacking any of position, size, name or subdir are skipped; positions stay relative and
	 * get headerOffset added in saveAttachments.
	 */
	private void parseAttachments(JSONArray res) {
		YYWareAttach tmp;
		attachments.clear();
		for (int i = 0; i < res.length(); i++) {
			JSONObject item;
			try {
				item = res.getJSONObject(i);
			} catch (JSONException e) {
				continue;
			}
			tmp = new YYWareAttach();
			try {
				tmp.packPos = item.getInt(YYWareAbs.PACK_POS);
				tmp.packSize = item.getInt(YYWareAbs.PACK_SIZE);
				tmp.resName = item.getString(YYWareAbs.RES_NAME);
				tmp.subdir = item.getString(YYWareAbs.SUBDIR);
			} catch (JSONException e) {
				continue;
			}
			attachments.put(tmp.resName, tmp);
			System.out.println("attachment:  off:\t" + tmp.packPos + "; len:\t " + tmp.packSize + "; name:" + tmp.resName + "; subdir:"
			        + tmp.subdir);
		}
	}
	
	/**
	 * Position, size and name are required. File type and the attachment list share one try, so a
	 * missing type also skips the attachment names, but the lecture is still stored. A type
	 * matching none of the three keeps the default fileType.
	 */
	private void parseLectures(JSONArray lectures) {
		YYWareJiangyi jy;
		this.lectures.clear();
		for (int i = 0; i < lectures.length(); i++) {
			JSONObject item;
			try {
				item = lectures.getJSONObject(i);
			} catch (JSONException e) {
				continue;
			}
			
			jy = new YYWareJiangyi();
			
			try {
				jy.packPos = item.getInt(YYWareAbs.PACK_POS);
				jy.packSize = item.getInt(YYWareAbs.PACK_SIZE);
				jy.lecName = item.getString(YYWareAbs.LEC_NAME);
			} catch (JSONException e) {
				continue;
			}
			
			try {
				String tp = item.getString(YYWareAbs.WARE_FILE_TYPE);
				if (tp.equalsIgnoreCase(YYWareAbs.FILE_TYPE_IMAGES)) {
					jy.fileType = YYWareAbs.TYPE_IMAGES;
				}
				if (tp.equalsIgnoreCase(YYWareAbs.FILE_TYPE_CSS)) {
					jy.fileType = YYWareAbs.TYPE_CSS;
				}
				if (tp.equalsIgnoreCase(YYWareAbs.FILE_TYPE_HTML)) {
					jy.fileType = YYWareAbs.TYPE_HTML;
				}
				JSONArray att = item.getJSONArray(YYWareAbs.LEC_ATTACH);
				for (int j = 0; j < att.length(); j++) {
					jy.attachNames.add(att.getString(j));
				}
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			this.lectures.put(jy.lecName, jy);
		}
	}
	
	/**
	 * Copies length bytes from offset into fileContain, which must hold at least length bytes, and
	 * returns the count copied. A missing file, a range past the end of the file or an IO error
	 * returns 0.
	 */
	private int readFileRange(final String filePath, int offset, int length, byte[] fileContain) {
		System.out.println("Extract pos:" + offset + " len:" + length + " from " + filePath);
		File file = new File(filePath);
		if (!file.exists()) {
			System.out.println("Extract file. ret:0. Failed to find file.");
			return 0;
		}
		try {
			RandomAccessFile raf = new RandomAccessFile(file, "r");
			raf.seek(offset);
			
			// Checks that the whole range fits, e.g. a 5000-byte file with offset 4000 and length
			// 2000 has only 1000 bytes left and returns 0.
			if (raf.length() - offset < length) {
				raf.close();
				System.out.println("Extract file. ret:0. Not enough available bytes.");
				return 0;
			}
			long read = 0;
			final int YY_AES_PAGE_SIZE = 8192;
			// Reads in 16384-byte blocks and cuts the last one to what remains, e.g. length 20000
			// copies 16384 bytes, then 3616.
			byte[] buf = new byte[YY_AES_PAGE_SIZE * 2];
			long left = length;
			while (read < length) {
				int n = raf.read(buf);
				if (0 == n) {
					break;
				}
				if (left >= n) {
					System.arraycopy(buf, 0, fileContain, (int)read, n);
					read += n;
					left -= n;
				}else if (left < n) {
					System.arraycopy(buf, 0, fileContain, (int)read, (int)left);
					read += left;
					left = 0;
					break;
				}
			}
			raf.close();
			System.out.println("Extract file. ret:" + read + " successfully!");
			return (int)read;
		} catch (IOException e) {
			System.out.println("Extract file. ret:0 " + e);
			return 0;
		}
	}

	/**
	 * Spare bytes added past the input length in decoder output buffers.
	 */
	private static final int DEC_RESERV_PADDING = 256;
	
	/**
	 * Decrypts into a padded buffer and writes its first n bytes to filePath, returning n, or 0 if
	 * writing fails. With no decoder n stays 0, so the caller records no savedPath.
	 */
	private int decryptToFile(byte[] dataToDec, String filePath) {
		byte[] buff = new byte[dataToDec.length + DEC_RESERV_PADDING];
		int n = 0;
		if (null != decoder) {
			n = decoder.decryV11ChunkToBytes(dataToDec, buff);
			System.out.println("Decrypt bytes:" + dataToDec.length + " to " + n);
		}
		try {
			RandomAccessFile raf = new RandomAccessFile(filePath, "rw");
			raf.write(buff, 0, n);
			raf.close();
			System.out.println("Decrypt bytes:" + dataToDec.length + " to " + filePath + " successfully!");
			return n;
		} catch (IOException e) {
			System.out.println("Decrypt bytes:" + dataToDec.length + " to " + filePath + e);
			return 0;
		}
	}
	
	/**
	 * Returns the decoder's byte count, or 0 when there is no decoder.
	 */
	private int decryptChunk(byte[] dataToDec, byte[] dst) {
		int n = 0;
		if (null != decoder) {
			n = decoder.decryV11ChunkToBytes(dataToDec, dst);
		}
		return n;
	}
	
	@Override
	public String getName() {
		// Null when the course info had no name.
		return courseName;
	}
}
