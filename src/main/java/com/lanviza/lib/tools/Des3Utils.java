/*
 * Encrypts and decrypts text with Triple DES in CBC mode with PKCS5 padding, using a fixed IV, and
 * Base64-encodes the ciphertext. encode and decode must get the same k1 to round-trip. Both catch
 * every exception and return "".
 */
package com.lanviza.lib.tools;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 通信加密
 */
public class Des3Utils
{
	private static final String encoding = "utf-8";
	private static final String iv = "01234567";

	public static String encode(String content, String k1)
	{
		String temp = "";
		try
		{
			// DESedeKeySpec uses the first 24 bytes of k1 in the platform default charset; a
			// shorter key throws InvalidKeyException, which ends in "".
			DESedeKeySpec p8ks = new DESedeKeySpec(k1.getBytes());
			SecretKey deskey = SecretKeyFactory.getInstance("desede").generateSecret(p8ks);

			Cipher c = Cipher.getInstance("desede/CBC/PKCS5Padding");
			c.init(Cipher.ENCRYPT_MODE, deskey, new IvParameterSpec(iv.getBytes()));
			temp = Base64.encode(c.doFinal(content.getBytes(encoding)));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return temp;
	}

	public static String decode(String content, String k1)
	{
		String temp = "";
		try
		{
			DESedeKeySpec p8ks = new DESedeKeySpec(k1.getBytes());
			SecretKey deskey = SecretKeyFactory.getInstance("desede").generateSecret(p8ks);

			Cipher c = Cipher.getInstance("desede/CBC/PKCS5Padding");
			c.init(Cipher.DECRYPT_MODE, deskey, new IvParameterSpec(iv.getBytes()));

			temp = new String(c.doFinal(Base64.decode(content)), encoding);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return temp;
	}

}
