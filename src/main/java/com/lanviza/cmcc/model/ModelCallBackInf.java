/*
 * Callback that a model hands to HttpUtils: success receives the response bean, failure receives a
 * code and an error message.
 */
package com.lanviza.cmcc.model;

import com.lanviza.cmcc.beans.ResponseBean;

public interface ModelCallBackInf {
    void onHttpSuccess(ResponseBean response);
    void onHttpFailure(String code,String errMsg);
}
