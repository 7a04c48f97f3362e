/*
 * Creates threads with sequential names in one thread group, each carrying the daemon flag chosen
 * at construction.
 */
package com.talvelio.api.statistics;

import android.text.TextUtils;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {
    /**
     * Shared by every factory instance, so each factory gets a distinct pool number. The first
     * factory built with prefix "ble" names its threads blelib-pool-1-ble-thread-1, then -2, and
     * so on.
     */
    private static final AtomicInteger poolCount = new AtomicInteger(1);
    private final AtomicInteger threadCount;
    private final ThreadGroup group;
    private final boolean daemon;
    private final String namePrefix;

    public NamedThreadFactory() {
        this("", false);
    }

    public NamedThreadFactory(String prefix) {
        this(prefix, false);
    }

    public NamedThreadFactory(String prefix, boolean daemon) {
        threadCount = new AtomicInteger(1);
        if (TextUtils.isEmpty(prefix)) {
            namePrefix = "blelib-pool-" + poolCount.getAndIncrement() + "-thread-";
        } else {
            namePrefix = "blelib-pool-" + poolCount.getAndIncrement() + "-" + prefix + "-thread-";
        }
        // With a SecurityManager installed its thread group is used; otherwise the constructing
        // thread's group is used.
        SecurityManager s = System.getSecurityManager();
        if (s != null) {
            group = s.getThreadGroup();
        } else {
            group = Thread.currentThread().getThreadGroup();
        }
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        String name = namePrefix + threadCount.getAndIncrement();
        // A stack size of 0 is ignored, so the VM default applies.
        Thread t = new Thread(group, r, name, 0);
        t.setDaemon(daemon);
        return t;
    }
}
