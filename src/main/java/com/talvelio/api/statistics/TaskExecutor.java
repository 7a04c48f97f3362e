/*
 * Wraps a ThreadPoolExecutor that is created on first use and recreated whenever the previous one
 * has been shut down or has terminated.
 */
package com.talvelio.api.statistics;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 描述:线程池封装
 */
public class TaskExecutor {

    ThreadPoolExecutor executor;

    private int corePoolSize;
    private int maxPoolSize;
    private String threadName;

    public TaskExecutor(int corePoolSize, int maxPoolSize) {
        this(corePoolSize, maxPoolSize, "");
    }

    public TaskExecutor(int corePoolSize, int maxPoolSize, String threadName) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.threadName = threadName;
    }

    private void ensureExecutor() {
        // Double-checked creation under the TaskExecutor class lock, which every instance shares,
        // so pools of different executors are created one at a time.
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            synchronized (TaskExecutor.class) {
                if (executor == null || executor.isShutdown() || executor.isTerminated()) {
                    // The LinkedBlockingDeque is unbounded, so extra tasks queue instead of adding
                    // threads and the pool never grows past corePoolSize. DiscardPolicy silently
                    // drops tasks only once the executor is shut down.
                    executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 3000L,
                            TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(), Executors.defaultThreadFactory(),
                            new ThreadPoolExecutor.DiscardPolicy());
                }
            }
        }
    }

    public void execute(Runnable r) {
        ensureExecutor();
        executor.execute(r);
    }


    public Future submit(Runnable runnable) {
        ensureExecutor();
        return executor.submit(runnable);
    }


    /**
     * Even remove creates an executor first if none is live.
     */
    public void remove(Runnable runnable){
        ensureExecutor();
        executor.remove(runnable);
    }
}
