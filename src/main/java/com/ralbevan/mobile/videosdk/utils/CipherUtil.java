/*
 * Decrypts protected files and streams and turns a decrypted file into a Bitmap. The first byte of
 * a stream picks the scheme: AES over length-prefixed chunks, or a repeating XOR key that is
 * itself stored AES-encrypted on the first line. readSecString dispatches to aesDecode, or to
 * readHeads plus decodeString, and getDecodeBitmap wraps it for files. The overloads that take no
 * crypto arguments read them from the getter registered through init, so init must run first or
 * they return null.
 */
package com.ralbevan.mobile.videosdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加解密
 *
 */

public abstract class CipherUtil {

	public final static String TAG = "CipherUtil";

	public static final int SEC_AES = 1;
	public static final int SEC_OR = 2;

	/**
	 * Shared by every overload without crypto arguments; it stays null, and those overloads return
	 * null, until init is called.
	 */
	public static CipherInfoGetter sCipherInfoGetter;

	public static void init(CipherInfoGetter cipherInfoGetter) {
		sCipherInfoGetter = cipherInfoGetter;
	}

	/**
	 * 获取解密方式
	 *
	 * @return
	 */
	public static String getSecMethod() {
		return "AES";
	}

	/**
	 * 获取加密方式
	 *
	 * @return
	 */
	public static String getCipherMethod() {
		return "AES/CBC/PKCS5Padding";
	}

	/**
	 * 读取文件头的数据
	 *
	 * @param inputStream
	 * @return
	 * @throws IOException
	 */
	public static byte[] readHeads(InputStream inputStream) throws IOException {
		ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
		int b;
		// Stops at the first newline or end of stream; the newline is consumed but not kept, so a
		// stream starting with '\n' gives an empty array.
		while ((b = inputStream.read()) != '\n' && b != -1) {

			byteBuffer.write(b);

		}
		return byteBuffer.toByteArray();
	}


	/**
	 * Reads pairs of a 2-byte length and a ciphertext chunk of that length, decrypting each chunk
	 * into outputStream. It returns true when the stream ends at either step and false on any
	 * caught exception, though chunks written before the failure stay in outputStream.
	 */
	public static boolean aesDecode(String secMethod, byte[] secKeys, String cipherMethod, byte[] secIvSalt, InputStream inputStream, ByteArrayOutputStream outputStream) {

		if (secMethod == null || cipherMethod == null || secKeys == null || secIvSalt == null) {
			return false;
		}


		try {

			SecretKeySpec k = new SecretKeySpec(secKeys, secMethod);

			Cipher c = Cipher.getInstance(cipherMethod);
			// Each doFinal below returns the cipher to this initialised state, so every chunk is
			// decrypted on its own with the same key and IV.
			c.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(secIvSalt));
			boolean bSize = true;
			byte[] bufIn = new byte[1040];//扩大一些, 减少溢出的风险
			byte[] sizeBuf = new byte[2];
			int size = -1;

			//使用bSize交替读取大小位和密文
			while (true) {

				if (bSize) {
					//在开头读取大小位
					if ((inputStream.read(sizeBuf)) == -1) {
						return true;                //这里才是解析完成的正常出口
					}
					// For example, bytes {0x01, 0x10} give 256 | 16 = 272, the length of the next
					// chunk.
					size = byte2Size(sizeBuf);
				} else {
					//解析密文
					if (size != -1 && size > bufIn.length) {                //防不住恶意文件，以防buf不够大
						bufIn = new byte[size];
					}
					// A negative size makes this read throw IndexOutOfBoundsException, which is
					// caught below and turns into false.
					int length = inputStream.read(bufIn, 0, size);
					if (length == -1) {
						return true;                //这里也是正常完成
					}
					//原地解密
					outputStream.write(bufIn, 0, c.doFinal(bufIn, 0, length, bufIn));

				}
				bSize = !bSize;

			}


		} catch (IOException e) {
			e.printStackTrace();
		} catch (BadPaddingException | ShortBufferException | NoSuchPaddingException | IllegalBlockSizeException | NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e) { //解析失败, buffer不够

			e.printStackTrace();
		}

		return false;
	}

	/**
	 * 读取加密字符串
	 *
	 * @param inputStream
	 * @return
	 */

	public static byte[] readSecString(InputStream inputStream) throws IOException {
		if (sCipherInfoGetter == null) {
			return null;
		}


		return readSecString(sCipherInfoGetter.getSecMethod(), sCipherInfoGetter.getSecKeys(), sCipherInfoGetter.getCipherMethod(), sCipherInfoGetter.getSecSalt(),
				inputStream);


	}

	/**
	 * 读取加密字符串
	 *
	 * @param inputStream
	 * @return
	 */

	public static byte[] readSecString(String secMethod, byte[] secKeys, String cipherMethod, byte[] secIvSalt, InputStream inputStream) throws IOException {
		ByteArrayOutputStream byteBuffer;

		byte[] buf;
		try {
			// available() only sets the initial capacity; the buffer grows as needed.
			byteBuffer = new ByteArrayOutputStream(inputStream.available());
			// Scheme byte: SEC_AES for chunked AES, SEC_OR for the XOR scheme, anything else gives
			// null.
			int sec = inputStream.read();
			if (sec == SEC_AES) {

				if (aesDecode(secMethod, secKeys, cipherMethod, secIvSalt, inputStream, byteBuffer)) {
					buf = byteBuffer.toByteArray();
				} else {
					buf = null;
				}

			} else if (sec == SEC_OR) {
				buf = new byte[1024];
				// The first line holds the AES-encrypted XOR key; decryption failure aborts with
				// null.
				byte[] sec_key = readHeads(inputStream);
				sec_key = decodeString(secMethod, secKeys, cipherMethod, secIvSalt, sec_key);
				if (sec_key == null) {
					return null;
				}
				int len;
				while ((len = inputStream.read(buf)) != -1) {

					byteBuffer.write(buf, 0, len);

				}
				buf = byteBuffer.toByteArray();
				for (int ii = 0; ii < buf.length; ++ii) {
					// The key repeats over the data: with a 4-byte key, byte 5 is XORed with
					// key[1].
					buf[ii] ^= sec_key[ii % sec_key.length];
				}

			} else {//未知
				buf = null;
			}


		} catch (OutOfMemoryError e) {//过大就处理不了了,防止不能申请巨大的内存

			e.printStackTrace();
			// A payload too large to buffer yields null instead of propagating the error.
			buf = null;
		}

		return buf;


	}

	/**
	 * 加载加密字符串
	 *
	 * @param buf
	 * @return
	 */

	public static byte[] decodeString(String secMethod, byte[] secKeys, String cipherMethod, byte[] secIvSalt, byte[] buf) {

		try {
			SecretKeySpec k = new SecretKeySpec(secKeys, secMethod);
			Cipher c = Cipher.getInstance(cipherMethod);
			c.init(Cipher.DECRYPT_MODE, k, new IvParameterSpec(secIvSalt));
			// The whole buffer is decrypted in one call; any crypto exception is logged and null
			// returned.
			byte[] out = c.doFinal(buf, 0, buf.length);
			return out;
		} catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | InvalidAlgorithmParameterException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 将字节转换成为大小
	 *
	 * @param bytes 最大值32767
	 * @return
	 */
	public static int byte2Size(byte[] bytes) {
		if (bytes == null || bytes.length != 2) {
			throw new IllegalArgumentException("bytes need 2 length");
		}

		// Big-endian: the first byte is the high byte, shifted up 8 bits.
		int a = bytes[0] << 8;
		int a0 = bytes[1] & 0xFF;

		return a | a0;
	}

	public static Bitmap getDecodeBitmap(String filePath) {
		if (sCipherInfoGetter == null) {
			return null;
		}

		return getDecodeBitmap(sCipherInfoGetter.getSecMethod(), sCipherInfoGetter.getSecKeys(), sCipherInfoGetter.getCipherMethod(), sCipherInfoGetter.getSecSalt(), filePath);
	}

	/**
	 * Returns null when the file is missing, cannot be read, fails to decrypt, or BitmapFactory
	 * cannot decode the bytes.
	 */
	public static Bitmap getDecodeBitmap(String secMethod, byte[] secKeys, String cipherMethod, byte[] secIvSalt, String filePath) {
		Bitmap bitmap = null;
		File file = new File(filePath);
		FileInputStream fileInputStream = null;
		try {
			fileInputStream = new FileInputStream(file);
			byte[] bitmapBuffer = readSecString(secMethod, secKeys, cipherMethod, secIvSalt, fileInputStream);
			if (bitmapBuffer == null) {
				return null;
			}

			bitmap = BitmapFactory.decodeByteArray(bitmapBuffer, 0, bitmapBuffer.length);
		} catch (FileNotFoundException e) {
			Log.i(TAG, "getDecodeBitmap:" + e.getMessage());
		} catch (IOException e) {
			Log.i(TAG, "getDecodeBitmap:" + e.getMessage());
		} finally {
			// The stream is closed on every path, including the early null return.
			if (fileInputStream != null) {
				try {
					fileInputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}

		return bitmap;

	}


}
