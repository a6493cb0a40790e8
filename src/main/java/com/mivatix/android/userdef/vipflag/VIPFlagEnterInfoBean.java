/*
 * Input bean for the VIP flag request; adds nothing to its parent.
 */
package com.mivatix.android.userdef.vipflag;

import com.mivatix.android.userdef.NormalEnterInfoBean;

/**
 * VIP标识的入力信息List
 */
public class VIPFlagEnterInfoBean extends NormalEnterInfoBean {

    private static final long serialVersionUID = 1L;

}
