/*
 * Stand-in for the payment SDK's RSA helper (org.brinofen.cmpay.api.BrinofenRSA), which no registry
 * serves. Not the SDK: it encrypts with the public key the caller passes (hex DER PKCS#1
 * RSAPublicKey), as plain RSA over the UTF-8 bytes, and returns upper-case hex. The stand-in server
 * decrypts with its key pair (CVV2 key) or compares ciphertexts made with the same key.
 */
package org.brinofen.cmpay.api;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;

public class BrinofenRSA {

    public String encryptLoginPwd(String text, String publicKeyHex) {
        if (text == null || publicKeyHex == null) return null;
        BigInteger[] key = readKey(publicKeyHex);
        BigInteger m = new BigInteger(1, text.getBytes(StandardCharsets.UTF_8));
        return m.modPow(key[1], key[0]).toString(16).toUpperCase();
    }

    public String[] encryptPayPwd(String text, String publicKeyHex) {
        return new String[] {encryptLoginPwd(text, publicKeyHex)};
    }

    /** {modulus, exponent} of a DER SEQUENCE { INTEGER n, INTEGER e } */
    static BigInteger[] readKey(String hex) {
        byte[] der = new BigInteger("01" + hex, 16).toByteArray();
        int[] pos = {2};
        length(der, pos); // the sequence
        return new BigInteger[] {integer(der, pos), integer(der, pos)};
    }

    private static BigInteger integer(byte[] der, int[] pos) {
        pos[0]++; // tag 0x02
        int len = length(der, pos);
        BigInteger v = new BigInteger(1, java.util.Arrays.copyOfRange(der, pos[0], pos[0] + len));
        pos[0] += len;
        return v;
    }

    private static int length(byte[] der, int[] pos) {
        int b = der[pos[0]++] & 0xff;
        if (b < 0x80) return b;
        int len = 0;
        for (int i = 0; i < (b & 0x7f); i++) len = (len << 8) | (der[pos[0]++] & 0xff);
        return len;
    }
}
