package com.valvalio.ech.jfmall.ipu.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class DesCipherBase {

    protected static byte[] encryptBytes(SecretKey key, byte[] data, String algorithm) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        return run(Cipher.ENCRYPT_MODE, key, data, algorithm);
    }

    protected static byte[] decryptBytes(SecretKey key, byte[] data, String algorithm) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        return run(Cipher.DECRYPT_MODE, key, data, algorithm);
    }

    private static byte[] run(int mode, SecretKey key, byte[] data, String algorithm) throws NoSuchAlgorithmException,
            NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }
}
