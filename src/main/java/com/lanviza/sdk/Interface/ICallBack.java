/*
 * Callback contract that returns a response bean together with the request code that produced it.
 */
package com.lanviza.sdk.Interface;

import com.lanviza.cmcc.beans.ResponseBean;

public interface ICallBack {
    void onCallback(ResponseBean responseBean, int requestCode);
}
