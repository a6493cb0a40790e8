package com.mivatix.android.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Algo through the libjni stand-in (jni.ShadowAlgo): RSA round trips and SHA-1. */
@RunWith(RobolectricTestRunner.class)
public class AlgoTest {

    @Test
    public void encryptedValuesDecryptBackAndHideTheText() {
        Algo algo = new Algo();
        RsaInfo password = algo.getEncryptstr("135790");
        assertEquals(0, password.getRetCode());
        assertNotEquals("135790", password.getValue());
        assertEquals("135790", algo.getDecryptstr(password.getValue()).getValue());
        RsaInfo tel = algo.getEncryptTEL("13800000000");
        assertEquals("13800000000", algo.getDecryptTEL(tel.getValue()).getValue());
    }

    @Test
    public void sha1AndFailures() {
        Algo algo = new Algo();
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", algo.getSha1str("abc").getValue());
        assertEquals(-1, algo.getDecryptstr("not a cipher text").getRetCode());
        assertEquals(-1, algo.getEncryptstr(null).getRetCode());
    }
}
