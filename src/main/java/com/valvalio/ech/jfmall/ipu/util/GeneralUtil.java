package com.valvalio.ech.jfmall.ipu.util;

import com.valvalio.ech.jfmall.R;
import com.valvalio.ech.jfmall.utils.InputValidator;

/**
 * Looks resources up by name in the mall's R class; 0 means the name is not there.
 */
public class GeneralUtil extends InputValidator {

    private static int find(Class<?> type, String name) {
        try {
            return type.getField(name).getInt(null);
        } catch (Exception e) {
            DebugUtil.error("GeneralUtil", "no resource " + type.getSimpleName() + "." + name);
            return 0;
        }
    }

    public static int findID(String name) {
        return find(R.id.class, name);
    }

    public static int findLayoutID(String name) {
        return find(R.layout.class, name);
    }

    public static int findStringID(String name) {
        return find(R.string.class, name);
    }

    public static int findDrawableID(String name) {
        return find(R.drawable.class, name);
    }

    public static int findColorID(String name) {
        return find(R.color.class, name);
    }

    public static int findAnimID(String name) {
        return find(R.anim.class, name);
    }

    public static int findRawID(String name) {
        return find(R.raw.class, name);
    }

    public static int findDimenID(String name) {
        return find(R.dimen.class, name);
    }
}
