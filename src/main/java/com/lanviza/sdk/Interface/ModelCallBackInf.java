/*
 * Callback contract for an HTTP call's outcome: a response bean on success, or an error number and
 * message on failure.
 */
package com.lanviza.sdk.Interface;

import com.lanviza.cmcc.beans.ResponseBean;

public interface ModelCallBackInf {
    public void onHttpSuccess(ResponseBean response);

    public void onHttpFailure(String errorNo, String errorMsg);
}
