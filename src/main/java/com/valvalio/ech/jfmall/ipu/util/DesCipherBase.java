package com.valvalio.ech.jfmall.ipu.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class DesCipherBase {

    protected static byte[] encryptBytes(SecretKey key, byte[] data, String algorithm) throws java.security.GeneralSecurityException {
        return run(Cipher.ENCRYPT_MODE, key, data, algorithm);
    }

    protected static byte[] decryptBytes(SecretKey key, byte[] data, String algorithm) throws java.security.GeneralSecurityException {
        return run(Cipher.DECRYPT_MODE, key, data, algorithm);
    }

    private static byte[] run(int mode, SecretKey key, byte[] data, String algorithm) throws java.security.GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }
}
