/*
 * Computes uppercase hexadecimal MD5 digests of strings, reusing one MessageDigest per thread.
 */
package com.mireto.game.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {

	private static final char HEX_DIGITS[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D',
			'E', 'F' };

	/**
	 * One instance per thread because MessageDigest holds state; digest() resets it after each
	 * use, so reuse starts clean.
	 */
	private static final ThreadLocal<MessageDigest> digestHolder = new ThreadLocal<MessageDigest>();

	public static String md5(String data) {
		// The bytes use the platform default charset.
		return md5(data.getBytes());
	}

	private static String md5(byte[] data) {

		MessageDigest digest = digestHolder.get();
		if (digest == null) {
			try {
				digest = MessageDigest.getInstance("MD5");
				digestHolder.set(digest);
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
		}
		digest.update(data);

		data = digest.digest();

		StringBuilder r = new StringBuilder();
		char[] temp = new char[2];

		for (int i = 0; i < data.length; i++) {
			// Masking before shifting keeps the index in 0–15 for negative bytes. For 0xFF, (0xF0
			// >> 4) = 15 gives 'F' and 0xF gives 'F', so 16 digest bytes become 32 characters.
			temp[0] = HEX_DIGITS[(data[i] & 0xf0) >> 4]; // 取高4位
			temp[1] = HEX_DIGITS[data[i] & 0xf]; // 取低4位
			r.append(new String(temp));
		}

		return r.toString();

	}

}
