/*
 * Subtype of IpadBusinessFirstListBean with no added fields, giving second-list entries their own
 * type.
 */
package com.mivatix.android.userdef.ipad.business;

public class IpadBusinessSecondListBean extends IpadBusinessFirstListBean {
    
    private static final long serialVersionUID = 1L;
}
