/*
 * Turns a string into hex-encoded RSA ciphertext and back, and produces lowercase hex SHA-1
 * digests. The public encrypt and decrypt wrap private byte-level helpers. Both helpers use the
 * key built by getPublicKey, and toHexString and toBytes convert between bytes and hex text with
 * two characters per byte. Any failure in the public pair is printed and turned into a null
 * result, so callers must check for null. Nothing is cached: each call builds a new key and
 * Cipher.
 */
package com.brinofen.ipos2.util;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RSAUtil {

	/**
	 * 加密
	 * 
	 * @param info
	 * @return
	 */
	public static String encrypt(String info) {
		byte[] enBytes = null;
		try {
			// Any exception, including a null key from getPublicKey or input too long for one RSA
			// block, ends in a null return instead of propagating.
			enBytes = encrypt(info, getPublicKey());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// toHexString gives two lowercase hex characters per ciphertext byte, which is the form
		// decrypt expects as input.
		return toHexString(enBytes);
	}

	/**
	 * 解密
	 * 
	 * @param afterencrypt
	 * @return
	 */
	public static String decrypt(String afterencrypt) {
		byte[] deBytes = null;
		try {
			// The input must be that even-length hex text; a non-hex pair throws
			// NumberFormatException inside toBytes, which is caught here and yields null.
			deBytes = decrypt(afterencrypt, getPublicKey());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		// The plaintext bytes are decoded with the platform default charset.
		return new String(deBytes);
	}

	private static byte[] encrypt(String orig, Key key)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("RSA");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		// Text is encoded as GB2312 before encryption; characters that charset cannot represent
		// are replaced during encoding.
		byte[] b1 = orig.getBytes("gb2312");
		// The whole encoded string goes through a single doFinal, so it must fit in one RSA block
		// for this key.
		return cipher.doFinal(b1);
	}

	private static byte[] decrypt(String bs, Key key) throws InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		cipher.init(Cipher.DECRYPT_MODE, key);
		return cipher.doFinal(toBytes(bs));
	}

	public static PublicKey getPublicKey() {
		PublicKey publicKey = null;
		BigInteger nModulus = new BigInteger(
				"7958303303246649642572103856093144643692106693709121839660661879729718416092491630267401507146322500564733836481385072229041981977820226648641150810967773");
		BigInteger nprivateExponent = new BigInteger("65537");
		// The spec pairs the fixed modulus with 65537 as its public exponent.
		RSAPublicKeySpec publicKeyspec = new RSAPublicKeySpec(nModulus,
				nprivateExponent);
		KeyFactory keyFactory;
		try {
			keyFactory = KeyFactory.getInstance("RSA");
			// If the factory or spec is rejected, the stack trace is printed and null is returned
			// to the caller.
			publicKey = keyFactory.generatePublic(publicKeyspec);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return publicKey;
	}

	private final static byte[] toBytes(String s) {
		byte[] bytes;
		// An odd-length string loses its last character because length / 2 rounds down.
		bytes = new byte[s.length() / 2];

		for (int i = 0; i < bytes.length; i++) {
			// Each pair is parsed as base 16 and narrowed to a byte: "ff" parses to 255 and
			// becomes -1, and "0a" becomes 10.
			bytes[i] = (byte) Integer
					.parseInt(s.substring(2 * i, 2 * i + 2), 16);
		}
		return bytes;
	}

	public static String toHexString(byte[] b) {
		StringBuilder sb = new StringBuilder(b.length * 2);
		// Example: byte -1 is promoted to int 0xffffffff; masking with 0xf0 and shifting gives 15,
		// and the low nibble is also 15, so the output is "ff".
		for (int i = 0; i < b.length; i++) {
			sb.append(HEXCHAR[(b[i] & 0xf0) >>> 4]); // 取字节中高 4 位的数字转换
			sb.append(HEXCHAR[b[i] & 0x0f]); // 取字节中低 4 位的数字转换
		}
		return sb.toString();
	}

	/**
	 * This array is read only at call time, so declaring it after toHexString is fine; indexes
	 * 0-15 map nibbles to lowercase digits.
	 */
	private static char[] HEXCHAR = { '0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	public static String sha1(String str) throws NoSuchAlgorithmException {
		MessageDigest sha = MessageDigest.getInstance("SHA1");

		// The string is encoded with the platform default charset, so the same text can hash
		// differently where that default differs.
		sha.update(str.getBytes());

		StringBuffer buf = new StringBuffer();

		byte[] bits = sha.digest();
		for (int i = 0; i < bits.length; i++) {
			// Signed bytes are shifted into 0-255, and values below 16 get a leading zero, so
			// every byte adds exactly two characters: -1 becomes 255 and then "ff", and 10 becomes
			// "0a".
			int a = bits[i];
			if (a < 0)
				a += 256;
			if (a < 16)
				buf.append("0");
			buf.append(Integer.toHexString(a));
		}

		return buf.toString();

	}

	/**
	 * Gives the same digest and hex format as sha1(String) but over raw bytes, and returns null
	 * instead of throwing if SHA1 is unavailable.
	 */
	public final static String sha1(byte[] data) {
		char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
				'a', 'b', 'c', 'd', 'e', 'f' };
		String digest = null;
		try {

			MessageDigest md = MessageDigest.getInstance("SHA1");

			md.update(data);
			byte[] md_byte = md.digest();
			int j = md_byte.length;
			char str[] = new char[j * 2];
			int k = 0;
			for (int i = 0; i < j; i++) {
				byte byte0 = md_byte[i];
				// >>> binds tighter than &, so this is (byte0 >>> 4) & 0xf. For 0xA5 (-91), the
				// sign-extended int shifts to 0x0FFFFFFA and masks to 10, giving 'a'.
				str[k++] = hexDigits[byte0 >>> 4 & 0xf];
				str[k++] = hexDigits[byte0 & 0xf];
			}
			digest = new String(str);

		} catch (Exception e) {
			return digest;
		}
		return digest;
	}

}
