/*
 * Single-method callback that receives a JsResponse through requestResolveJson.
 */
package com.lanviza.cmcc.base;

import com.lanviza.cmcc.beans.js.JsResponse;

public interface WebJSBusinessCallBack {
    public void requestResolveJson(JsResponse responseBean);
}
