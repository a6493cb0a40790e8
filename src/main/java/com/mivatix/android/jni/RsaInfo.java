/*
 * Carries a native call's return code and string value, through public fields or getters.
 */
package com.mivatix.android.jni;

public class RsaInfo
{
    public int RetCode;
    public String Value;

    public String getValue()
    {
        return Value;
    }

    public int getRetCode()
    {
        return RetCode;
    }

}
