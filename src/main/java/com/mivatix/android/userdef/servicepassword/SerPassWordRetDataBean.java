/*
 * Result bean extending NormalRetDataBean that carries four strings: the service password content,
 * a result flag, a notice text and the number the password is sent to.
 */
package com.mivatix.android.userdef.servicepassword;

import com.mivatix.android.userdef.NormalRetDataBean;

public class SerPassWordRetDataBean extends NormalRetDataBean
{
    
    /**
     * Fixed at 1; if instances are serialized, changing this value makes earlier serialized forms
     * fail to load.
     */
    private static final long serialVersionUID = 1L;
    
    private String content;//服务密码明文
    private String flag;// 计算结果
    private String notice;// 提示
    private String sendNum;// 发送密码目的号码

    public String getContent()
    {
        return content;
    }

    public String getFlag()
    {
        return flag;
    }

    public String getNotice()
    {
        return notice;
    }

    public String getSendNum()
    {
        return sendNum;
    }

    public void setContent(String mcontent)
    {
        this.content = mcontent;
    }

    public void setFlag(String mflag)
    {
        this.flag = mflag;
    }

    public void setNotice(String mnotice)
    {
        this.notice = mnotice;
    }

    public void setSendNum(String mcustomstate)
    {
        this.sendNum = mcustomstate;
    }

}
