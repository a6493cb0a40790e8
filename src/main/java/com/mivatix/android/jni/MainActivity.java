/*
 * Command-line check of the native library: prints where it is looked for, then feeds the value
 * returned by getEncryptTEL into getDecryptTEL and prints the result.
 */
package com.mivatix.android.jni;

public class MainActivity
{
    public static void main(String[] args)
    {
        System.out.println(System.getProperty("java.library.path"));
        try
        {
            Algo algo = new Algo();

            // 加密
            RsaInfo encryptInfo = algo.getEncryptTEL("890404");

            // 解密
            String value = encryptInfo.getValue();
            RsaInfo decryptInfo = algo.getDecryptTEL(value);

            System.out.print(decryptInfo.getValue());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
