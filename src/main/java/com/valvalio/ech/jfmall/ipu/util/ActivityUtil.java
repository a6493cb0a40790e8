package com.valvalio.ech.jfmall.ipu.util;

import com.valvalio.ech.jfmall.ipu.entity.Record;

import java.util.Stack;

/**
 * Holds the stack of the mall's open pages.
 */
public class ActivityUtil {
    private static final ActivityUtil instance = new ActivityUtil();
    public Stack<Record> activity_stack = new Stack<Record>();

    public static ActivityUtil getInstance() {
        return instance;
    }
}
