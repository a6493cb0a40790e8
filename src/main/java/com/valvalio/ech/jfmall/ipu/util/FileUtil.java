package com.valvalio.ech.jfmall.ipu.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public static boolean check(String path) {
        return new File(path).exists();
    }

    public static boolean createDir(String path) {
        return new File(path).mkdirs();
    }

    /**
     * Joins a base path or url and a relative path with exactly one separator.
     */
    public static String connectFilePath(String base, String path) {
        if (base.endsWith("/"))
            base = base.substring(0, base.length() - 1);
        if (path.startsWith("/"))
            path = path.substring(1);
        return base + "/" + path;
    }

    public static String readFile(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Copies the asset file or folder assetPath to the same path under the sd card.
     */
    public static void copyFileOrDir(String assetPath, Context context) throws IOException {
        String[] children = context.getAssets().list(assetPath);
        File target = new File(SdcardUtil.getSdcardPath(), assetPath);
        if (children == null || children.length == 0) {
            target.getParentFile().mkdirs();
            InputStream in = context.getAssets().open(assetPath);
            OutputStream out = null;
            try {
                out = new FileOutputStream(target);
                copy(in, out);
            } finally {
                in.close();
                if (out != null)
                    out.close();
            }
        } else {
            target.mkdirs();
            for (String child : children)
                copyFileOrDir(assetPath + "/" + child, context);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1)
            out.write(buffer, 0, count);
    }
}
