/*
 * Holds shared constants for paths, URLs, request and storage keys and text encoding, plus two
 * mutable static flags that both start false.
 */
package com.valvalio.ech.jfmall.ipu.util;

import java.io.File;

public class AppConstants {
    public static final String APP_PATH = "jifen";

    public static final String FILE_SEPARATOR = File.separator;

    public static final String BASE_URL = "http://10.12.1.48/m";
    /**
     * Built from BASE_URL when the class initializes, so it always points to a file under that
     * base.
     */
    public static final String RES_VERSION_CONFIG = BASE_URL + "/res.version.properties";

    public static final String START_FILE = "file://";

    public static final String JFMALL_CHANNEL_STR = "channel";
    public static final String JFMALL_CHANNEL_VALUE = "3";

    public static final String ENCODE = "UTF-8";

    public static final String MINE_TYPE_HTML= "text/html";

    public static final String URL_ALL_PARAM = "URL_ALL_PARAM";
    public static final String JFMALL_OPENPAGE_PARAMS = "JFMALL_OPENPAGE_PARAMS";

    public static final String JFMALL_WEBVIEW_DATA_FILE = "jfmall_webview_data";

    public static final String FILE_DES_KEY = "YOUR_DES_KEY";

    public static final String NEED_ENCRIPT = "1";

    public static final String FILE_ENCRIPT_KEY = "isEncrpty";

    /**
     * This field is not final, so it is process-wide state that any code can change at runtime.
     */
    public static boolean FILE_ENCRIPT = false;

    /**
     * Also a non-final shared flag that starts false until some code sets it.
     */
    public static boolean CHECK_SUCCESS = false;
}
