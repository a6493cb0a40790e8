/*
 * Converts between plain strings and Base64 text encrypted with DES, and creates random DES keys.
 * Both directions build a SecretKey from raw key bytes with DESKeySpec and SecretKeyFactory, then
 * pass it, the data bytes and the algorithm name to the inherited encryptBytes or decryptBytes.
 * Encrypt converts the text to UTF-8 bytes first and Base64-encodes the result; decrypt undoes
 * these steps in the reverse order. Bytes returned by getKey can go straight into the byte-key
 * overloads.
 */
package com.valvalio.ech.jfmall.ipu.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DesUtil extends DesCipherBase {

    /**
     * This field is not final, yet it names both the key factory algorithm and the cipher passed
     * to the helpers, so changing it affects every call in this class.
     */
    public static String DES = "DES";
    public static String ENCODE = "UTF-8";



    public static String decrypt(String to_sKey, String encrypted_data) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // The key bytes use the platform default charset, unlike the UTF-8 used for the data.
        return decrypt(to_sKey.getBytes(), encrypted_data);
    }

    public static String decrypt(byte[] to_byteKey, String encrypted_data) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // DESKeySpec uses only the first 8 key bytes and throws InvalidKeyException if fewer are
        // given.
        DESKeySpec dks = new DESKeySpec(to_byteKey);
        SecretKey k = SecretKeyFactory.getInstance(DES).generateSecret(dks);
        byte[] encrypted_data_byte = Base64Util.decodeByte(encrypted_data);
        byte[] original_data_byte = decryptBytes(k, encrypted_data_byte, DES);
        return new String(original_data_byte, ENCODE);
    }

    public static String encrypt(byte[] to_byteKey, String original_data) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        DESKeySpec dks = new DESKeySpec(to_byteKey);
        SecretKey k = SecretKeyFactory.getInstance(DES).generateSecret(dks);
        byte[] encrypted_data = encryptBytes(k, original_data.getBytes(ENCODE), DES);
        return Base64Util.encode(encrypted_data);
    }

    public static byte[] getKey() {
        byte[] byteKey = null;
        try {
            SecureRandom sr = new SecureRandom();
            KeyGenerator keyGenerator = KeyGenerator.getInstance("DES");
            keyGenerator.init(sr);
            SecretKey k = keyGenerator.generateKey();
            byteKey = k.getEncoded();
        } catch (NoSuchAlgorithmException nsae) {
            // On failure the stack trace is printed and null is returned, so callers must check
            // for null before building a key spec.
            nsae.printStackTrace();
            return null;
        }
        return byteKey;
    }

}
