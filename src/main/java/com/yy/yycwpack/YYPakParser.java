/*
 * Reads and checks a pack file header: a 2-byte little-endian version, a 32-character MD5 hex
 * string, a 4-byte little-endian length, then the encrypted header body. The body is hashed as it
 * is read and compared with the stored digest, then decrypted by the native decoder into the JSON
 * text that getHeaderJson returns. getHeaderLength gives the file position just past the body,
 * which callers use as the base for all packed offsets. Until parseHeader returns STATUS_OK, the
 * getters keep their initial values.
 */
package com.yy.yycwpack;

import android.util.Log;

import com.zaltenex.yydec.YYDecJNI;
import com.yy.android.educommon.log.YLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class YYPakParser {

	public final static int STATUS_OK = 0;
	
	public final static int ERR_FILE_NOT_FOUND = 100;
	
	public final static int ERR_IO = 101;

	public final static int ERR_READ_VERSION = 102;
	
	public final static int ERR_READ_MD5 = 103;
	
	public final static int ERR_READ_LENGTH = 104;
	
	public final static int ERR_READ_DATA = 105;

	public final static int ERR_MD5_MISMATCH = 106;
	
	public final static int ERR_DECRYPT = 107;

	private static final String TAG = "YYPakParser";

	private String path;
	private String headerJson;
	private short version = 10;

	/**
	 * Bytes from the start of the file to the end of the header body; 0 until a parse succeeds.
	 */
	private int headerLength;

	private YYDecJNI decoder;

	public YYPakParser(YYDecJNI decoder) {
		this.decoder = decoder;
		headerLength = 0;
	}

	public int getHeaderLength() {
		return headerLength;
	}
	
	public String getPath() {
		return path;
	}
	
	public String getHeaderJson() {
		return headerJson;
	}
	
	public int parseHeader(final String path) {
		if (path == null || path.length() == 0) {
			return ERR_FILE_NOT_FOUND;
		}
		File file = new File(path);
		if (false == file.exists()) {
			return ERR_FILE_NOT_FOUND;
		}
		try {

			RandomAccessFile raf = new RandomAccessFile(file, "r");
			// read version
			byte[] tempBytes = new byte[2];
			if (2 != raf.read(tempBytes)) {
				raf.close();
				return ERR_READ_VERSION;
			}
			version = ByteBuffer.wrap(tempBytes).order(ByteOrder.LITTLE_ENDIAN).getShort();
			
			tempBytes = new byte[32];
			if (32 != raf.read(tempBytes)) {
				raf.close();
				return ERR_READ_MD5;
			}
			// Built from the raw bytes with the platform charset and later compared
			// case-insensitively with the computed hex digest.
			String header_md5 = (new String(tempBytes));
			YLog.info(this, "pak head md5: " + header_md5);
			
			//read head length
			int headerEnclen = 0;
			tempBytes = new byte[4];
			if (4 != raf.read(tempBytes)) {
				raf.close();
				return ERR_READ_LENGTH;
			}
			YLog.info(this, "Parse head bytes: %d / %d / %d / %d", tempBytes[0], tempBytes[1], tempBytes[2], tempBytes[3]);
			headerEnclen =  ByteBuffer.wrap(tempBytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
			YLog.info(this, "Parse head enclen: %d ", headerEnclen);
			// Rejects negative lengths and any length not smaller than the whole file.
			if (headerEnclen >= file.length() || headerEnclen < 0) {
				YLog.error(this, "Parse head error, enclen: %d ", headerEnclen);
				raf.close();
				return ERR_READ_LENGTH;
			}
		
			// read remaining bytes
			int n = 0;
			// Worked case: headerEnclen 10000 gives N 2500, read as two 1024-byte pages and then
			// 452 bytes. n reaches N in one pass of the loop and the file pointer ends at
			// 2+32+4+2500 = 2538.
			int N = headerEnclen / 4;
			final int YY_AES_PAGE_SIZE = 1024;
			ByteArrayOutputStream cache = new ByteArrayOutputStream();
			MessageDigest messageDigest;
			try {
				messageDigest = MessageDigest.getInstance("MD5");
				
				while (n < N) {
					int idx = N / YY_AES_PAGE_SIZE;
					if (idx > 0) {
						for (int k = 0; k < idx; k++) {
							byte[] buff = new byte[YY_AES_PAGE_SIZE];
							// A short read of any page or of the remainder returns ERR_READ_DATA.
							if (buff.length != raf.read(buff)) {
								raf.close();
								return ERR_READ_DATA;
							}
							messageDigest.update(buff);
							cache.write(buff);
	
							n += buff.length;
						}
					}
					if (N % YY_AES_PAGE_SIZE > 0) {
						byte[] buff = new byte[N % YY_AES_PAGE_SIZE];
						if (buff.length != raf.read(buff)) {
							raf.close();
							return ERR_READ_DATA;
						}
						cache.write(buff);
						messageDigest.update(buff);
						n += buff.length;
					}
				}
				
				// Any difference from the stored digest other than letter case returns
				// ERR_MD5_MISMATCH.
				String curr_md5 = digestToHex(messageDigest);
				if (!curr_md5.equalsIgnoreCase(header_md5)) {
					raf.close();
					Log.i(TAG, "parseHeader: md5 check error! " + curr_md5 + " " + header_md5);
					return ERR_MD5_MISMATCH;
				} else {
					Log.i(TAG, "parseHeader: md5 check ok!");
				}
				
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			
			byte[] head = cache.toByteArray();
			cache.close();
			
			//decryption the head chunk
			byte[] retData = new byte[headerEnclen / 4 + 512];
			// The output buffer is the body size plus 512 spare bytes; a result of zero or less
			// returns ERR_DECRYPT.
			int ret = decoder.decryChunkToBytes(head, retData);
			if (ret <= 0) {
				raf.close();
				return ERR_DECRYPT;
			}
			this.path = path;
			// The pointer just past the body becomes headerLength.
			headerLength = (int)raf.getFilePointer();
			// The JSON text is built from the first ret bytes with the platform default charset.
			this.headerJson = new String(retData, 0, ret);
			raf.close();
			
		} catch (IOException e) {

			System.out.println(e + path);
			// On an IO error, path and headerJson keep their earlier values.
			return ERR_IO;
		}
		return STATUS_OK;
	}

	// unused
	private String computeMd5Hex(byte[] buf) {

		String md5 = "";
		try {
			MessageDigest messageDigest;
			messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(buf);
			byte[] bytes = messageDigest.digest();

			StringBuilder sb = new StringBuilder("");
			for (int i = 0; i < bytes.length; i++) {
				int temp = bytes[i];

				if (temp < 0)
					temp += 256;

				if (temp < 16)
					sb.append("0");

				sb.append(Integer.toHexString(temp));
			}

			md5 = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			System.out.println(e);
		}

		return md5;
	}
	
	private String digestToHex(MessageDigest messageDigest) {
		// digest() finishes and resets the hash. Each byte becomes two lowercase hex digits, e.g.
		// -1 becomes 255 and "ff", and 10 becomes "0a".
		byte[] bytes = messageDigest.digest();
		StringBuilder sb = new StringBuilder("");
		for (int i = 0; i < bytes.length; i++) {
			int temp = bytes[i];

			if (temp < 0)
				temp += 256;

			if (temp < 16)
				sb.append("0");

			sb.append(Integer.toHexString(temp));
		}

		return sb.toString();
	}

}
