/*
 * Keeps one shared instance that picks a log folder, creates it, and records this process's id for
 * a LogcatWriter thread. startLogcat builds a writer only when none is held. stopLogcat signals
 * the held writer and drops it, so the next start builds a fresh one.
 */
package com.talvelio.api.lling.utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class CrashLogger {

    private static CrashLogger crashHandler;

    private LogcatWriter logcatThread = null;
    private static String logPath;
    private int pid;

    private CrashLogger(Context context) {
        // 获取Log路径
        initLogPath(context);
        pid = android.os.Process.myPid();
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore it.
     */
    public static CrashLogger getInstance(Context context) {
        if (crashHandler == null) {
            crashHandler = new CrashLogger(context);
        }
        return crashHandler;
    }

    public void startLogcat() {
        if (logcatThread == null) {
            // The pid goes over as text, and the writer keeps only logcat lines that contain it.
            logcatThread = new LogcatWriter(this, pid + "", logPath);
        }
        logcatThread.start();
    }

    /**
     * 初始化Log路径
     *
     * @param context
     */
    public void initLogPath(Context context) {

        // Uses shared external storage when it is mounted, else the app's private files directory.
        // Either way the folder is named "lling_crash", and mkdirs also creates missing parents.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            logPath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + "/"
                    + "lling" + "_crash";
        } else {
            logPath = context.getFilesDir().getAbsolutePath() + "/"
                    + "lling" + "_crash";
        }

        Log.i("BORTURN", "PATH_LOGCAT:" + logPath);

        File file = new File(logPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * 关闭logcat
     */
    public void stopLogcat() {
        if (logcatThread != null) {
            logcatThread.stopLogging();
            logcatThread = null;
        }
    }

}
