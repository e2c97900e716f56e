/*
 * Computes the HMAC-SHA1 of a byte array under a byte key, creating a new Mac on each call and
 * returning the 20-byte result.
 */
package com.lorlanex.android.platform.utils;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSha1 {
	
	private static final String ALGORITHM = "HmacSHA1";
	
	public static byte[] hmacSha1(byte[] value, byte[] key) throws InvalidKeyException, NoSuchAlgorithmException {
		SecretKeySpec keySpec = new SecretKeySpec(key, ALGORITHM);
	
		Mac mac = Mac.getInstance(ALGORITHM);
		mac.init(keySpec);
		
		byte[] result = mac.doFinal(value);

		return result;
	}

}
