/*
 * Adds nothing to IpadBusinessFirstListBean, but gives second-list entries a distinct type that
 * still carries guid_flg.
 */
package com.mivatix.android.userdef.ipad.guide;

public class IpadBusinessSecondListBean extends IpadBusinessFirstListBean {
    
    private static final long serialVersionUID = 1L;
}
