/*
 * Three int status codes that callers compare results against: success, failure and cancel.
 */
package com.lanviza.lib.tools;

public class Code {

    /**
     * 成功
     */
    public static final int SUCCESS = 200;

    /**
     * 失败
     */
    public static final int FAILURE = 220;

    /**
     * 取消
     */
    public static final int CANCEL = 9999;

}
