/*
 * Subclass of NormalEnterInfoBean that adds no fields or behaviour of its own.
 */
package com.mivatix.android.userdef.selfinfo;

import com.mivatix.android.userdef.NormalEnterInfoBean;

public class SelfInfoBean extends NormalEnterInfoBean
{

    private static final long serialVersionUID = -2475088819654368320L;
    
    
}
