/*
 * Serializable item of two strings, ynm and content; StatediffusehotListBean keeps a list of
 * these.
 */
package com.mivatix.android.userdef.statediffusehot;

import java.io.Serializable;

public class StatediffusehotItemBean implements Serializable
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Both fields start null and are returned exactly as stored.
     */
    private String ynm = null;//名称
    private String content = null;

    
    public String getContent()
    {
        return content;
    }
    public String getYnm()
    {
        return ynm;
    }
    public void setContent(String content)
    {
        this.content = content;
    }
    public void setYnm(String ynm)
    {
        this.ynm = ynm;
    }

}
