/*
 * Lazily creates four shared TaskExecutors, one per getter, using double-checked locking on the
 * ThreadPools class.
 */
package com.talvelio.api.statistics;

/**
 * 描述:按用途懒加载的线程池
 */
public class ThreadPools {

    static TaskExecutor primaryPool;
    static TaskExecutor secondaryPool;
    static TaskExecutor tertiaryPool;
    static TaskExecutor scanPool;

    public static TaskExecutor getPrimaryPool() {
        if (primaryPool == null) {
            synchronized (ThreadPools.class) {
                if (primaryPool == null) {
                    // Core and maximum are both 5, so this pool runs at most five tasks at once
                    // and queues the rest.
                    primaryPool = new TaskExecutor(4 + 1, 4 + 1);
                }
            }
        }
        return primaryPool;
    }

    public static TaskExecutor getSecondaryPool() {
        if (secondaryPool == null) {
            synchronized (ThreadPools.class) {
                if (secondaryPool == null) {
                    // This pool has three threads, and the tertiary pool below is sized the same.
                    secondaryPool = new TaskExecutor(2 + 1, 2 + 1);
                }
            }
        }
        return secondaryPool;
    }

    public static TaskExecutor getTertiaryPool() {
        if (tertiaryPool == null) {
            synchronized (ThreadPools.class) {
                if (tertiaryPool == null) {
                    tertiaryPool = new TaskExecutor(2 + 1, 2 + 1);
                }
            }
        }
        return tertiaryPool;
    }

    public static TaskExecutor getScanPool() {
        if (scanPool == null) {
            synchronized (ThreadPools.class) {
                if (scanPool == null) {
                    // A single thread, so scan tasks run one at a time in submission order.
                    scanPool = new TaskExecutor(1, 1, "scan");
                }
            }
        }
        return scanPool;
    }
}
