/*
 * Runs tasks on one static cached thread pool, which reuses idle threads and starts new ones when
 * all are busy.
 */
package com.example.nzkjcdz.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    /**
     * 在后台线程执行
     */
    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
