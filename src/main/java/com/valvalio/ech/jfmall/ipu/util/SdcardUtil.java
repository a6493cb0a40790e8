package com.valvalio.ech.jfmall.ipu.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class SdcardUtil {

    public static boolean isSdcardWriteAble() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getSdcardPath() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * The folder on the sd card that holds the mall's web bundle (app_path of jfmall_config.xml).
     */
    public static String getSdcardAppPath(Context context) {
        return getSdcardPath() + File.separator + AppConfig.getInstance().getAppPath();
    }
}
