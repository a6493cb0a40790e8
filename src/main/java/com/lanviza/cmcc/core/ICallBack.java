/*
 * Callback contract that delivers either one result string on success or three failure strings.
 */
package com.lanviza.cmcc.core;

public interface ICallBack {
    /**回调成功的数据*/
    public void onSuccess(String result);
    /***回调异常数据*/
    public void onFailure(String exceptionType,String detailMessage,String summaryMessage);
}
