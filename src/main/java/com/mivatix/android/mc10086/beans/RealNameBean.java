package com.mivatix.android.mc10086.beans;

import com.a.a.a.a_2;

/**
 * Plain holder for code, errorInfo and info; every field stays null until its setter runs.
 */
public class RealNameBean {
    @a_2
    private String code;
    @a_2
    private String errorInfo;
    @a_2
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
