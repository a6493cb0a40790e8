/*
 * Wraps five native routines from library "jni"; each public method hands its string unchanged to
 * the matching native and returns its RsaInfo.
 */
package com.mivatix.android.jni;

public class Algo
{
    // 静态块只加载一次
    static
    {
        // Runs once, when the class is first initialised, so the natives are bound before any
        // call.
        System.loadLibrary("jni");
    }

    public RsaInfo getEncryptstr(String pubkey)
    {
        return Encrypt(pubkey);
    }

    public RsaInfo getDecryptstr(String privkey)
    {
        return Decrypt(privkey);
    }

    public RsaInfo getEncryptTEL(String pubkey)
    {
        return EncryptTEL(pubkey);
    }

    public RsaInfo getDecryptTEL(String privkey)
    {
        return DecryptTEL(privkey);
    }

    public RsaInfo getSha1str(String str)
    {
        return Sha1(str);
    }

    private native RsaInfo Encrypt(String pubkey);

    private native RsaInfo Decrypt(String privkey);

    private native RsaInfo EncryptTEL(String pubkey);

    private native RsaInfo DecryptTEL(String privkey);

    private native RsaInfo Sha1(String value);
}
