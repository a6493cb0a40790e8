package com.valvalio.ech.jfmall.ipu.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The mall's one pool for background work.
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager instance = new ThreadPoolManager();
    private final ExecutorService threadPool = Executors.newCachedThreadPool();

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    public ExecutorService getThreadPool() {
        return threadPool;
    }
}
