package com.android.common.sdk.Interface;

/**
 * @description 自定义提示框dismis监听器
 */
public interface OnDialogDismissListener {
    
    /**
     * 
     * @name onDialogDimess
     * @param result 面板dismiss的时候传出的参数
     * @return void
     */
    public void onDialogDimess(String result);
}
