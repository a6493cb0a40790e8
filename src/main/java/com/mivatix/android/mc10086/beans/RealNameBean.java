/*
 * Holds a response code, error info and an info string, each marked @Expose so a Gson built to
 * skip unannotated fields still reads and writes them; the class only gets and sets them.
 */
package com.mivatix.android.mc10086.beans;

import com.google.gson.annotations.Expose;

public class RealNameBean {
    @Expose
    private String code;
    @Expose
    private String errorInfo;
    @Expose
    private String info;

    public String getCode() {
        return this.code;
    }

    public String getErrorInfo() {
        return this.errorInfo;
    }

    public String getInfo() {
        return this.info;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
