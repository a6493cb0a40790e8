/*
 * Input bean extending NormalEnterInfoBean with two strings, a client version and a function code,
 * both null until set.
 */
package com.mivatix.android.userdef.shareCopywriting;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class ShareCopyWringEnterInfoBean extends NormalEnterInfoBean
{
    private static final long serialVersionUID = 1L;
    
    /**
     * The snake_case field names carry through to the accessor names, such as getClient_ver and
     * setClient_ver.
     */
    private String client_ver = null;
    private String fun_code = null;

    
    
    public String getClient_ver()
    {
        return client_ver;
    }
    public String getFun_code()
    {
        return fun_code;
    }
    public void setClient_ver(String client_ver)
    {
        this.client_ver = client_ver;
    }
    public void setFun_code(String fun_code)
    {
        this.fun_code = fun_code;
    }


}
