/*
 * Stand-in for the native library libjni's half that com.mivatix.android.jni.Algo loads (outside code
 * that can't be had). Handed to the host: under Robolectric this shadow replaces Algo's static block and
 * its natives (registered in src/test/resources/robolectric.properties). Encrypt/EncryptTEL encrypt a
 * text with the public key (RSA, PKCS#1 v1.5 padding) and give it as Base64; Decrypt/DecryptTEL turn
 * such a value back with the private key; Sha1 gives the SHA-1 digest of the text's UTF-8 bytes in
 * lower-case hex. RetCode 0 is success, -1 a failure (Value then null). The key pair is this stand-in's
 * own, kept below; the stand-in server decrypts what the app sends through Algo as well.
 */
package jni;

import com.mivatix.android.jni.Algo;
import com.mivatix.android.jni.RsaInfo;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

@Implements(Algo.class)
public class ShadowAlgo {

    /** The public key (X.509, Base64). */
    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC973+mtsJG9VgyMcee3WGNavtw1qoWyhSmHtkx4oGE3bK9LzmEPpIdJk6R" +
            "QGKndR+o47Bk2WRsEuVMPcglxqL2wOrBREUMKVeQ6/ZUP9U5Gp5LGNEhf9uwKvFIka1lgTct5I4ceFI+Rt3zPgzRybzV2ME4" +
            "lrzFJDO//RyO9Y1C8wIDAQAB";

    /** The private key (PKCS#8, Base64). */
    private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAL3vf6a2wkb1WDIxx57dYY1q+3DWqhbKFKYe2THigYTdsr0v" +
            "OYQ+kh0mTpFAYqd1H6jjsGTZZGwS5Uw9yCXGovbA6sFERQwpV5Dr9lQ/1TkanksY0SF/27Aq8UiRrWWBNy3kjhx4Uj5G3fM+" +
            "DNHJvNXYwTiWvMUkM7/9HI71jULzAgMBAAECgYEAt93osigL7ItHxNehyi2/aRperL5yS7t2v9XvJjaCcW/4vuG/iUDVS7iw" +
            "qDYvCrL8Yg+AzDAS4fhs1yCb583iJNagK1WXqxYoGiF7To5KlIBOKy2FBA/uk6tZa5cKlKmzr9b+tkBS+lRhikcH+IArUBrw" +
            "wCLeGJoA/rqBd1u4ajkCQQDxyvBZTKlucz6LDI3KMBCdlgn43vWZy5Yuz+OkdZuEZ268MxaVp6HcI78s+yCXlWcshNtsDmeS" +
            "OB8bsJvJW5MNAkEAyRiFUBQE+pPP3D2jDpqUM8rKHklplGfZzXbE/zSu4/12YKOiSl0wynDd0mDmPrt0mnhBwwGB2X6yvvw1" +
            "v06t/wJAPYN0rDNNs5TMJ5H1DKg3we+m79LBRvQ9bAFll7R38TJjQKv6pe40xo2tmGL3Qrk2u2O9cvsjLFbsyx2eNJcAjQJA" +
            "d6KT5RET6TM4rREqSYzi8HELj7sjCbxC0j5/ckiYZ2CqJVIUQeNxHG7LONaXA+kntKIolWf3JTqAAqkvHJIlZwJAH5gJMbXg" +
            "zrRL61Bae4xW3TGcGkxOIe6rU8N2hleHBan/Gis2ffI2Me9mcZ2ilui406xJ/yqQCeNuRMLT8ZObtw==";

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected RsaInfo Encrypt(String pubkey) {
        return encrypt(pubkey);
    }

    @Implementation
    protected RsaInfo Decrypt(String privkey) {
        return decrypt(privkey);
    }

    @Implementation
    protected RsaInfo EncryptTEL(String pubkey) {
        return encrypt(pubkey);
    }

    @Implementation
    protected RsaInfo DecryptTEL(String privkey) {
        return decrypt(privkey);
    }

    @Implementation
    protected RsaInfo Sha1(String value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(value.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return info(0, hex.toString());
        } catch (Exception e) {
            return info(-1, null);
        }
    }

    private static RsaInfo encrypt(String text) {
        try {
            Key key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return info(0, Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))));
        } catch (Exception e) {
            return info(-1, null);
        }
    }

    private static RsaInfo decrypt(String value) {
        try {
            Key key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return info(0, new String(cipher.doFinal(Base64.getDecoder().decode(value)), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return info(-1, null);
        }
    }

    private static RsaInfo info(int retCode, String value) {
        RsaInfo info = new RsaInfo();
        info.RetCode = retCode;
        info.Value = value;
        return info;
    }
}
