/*
 * A thread object that holds a logcat command and an output file. Its readLog runs the command and
 * copies each non-empty line containing the given process id into the file with a time prefix. It
 * then releases the process, the reader and the file when the loop ends. stopLogging clears the
 * running flag that the loop checks around each read.
 */
package com.talvelio.api.lling.utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

class LogcatWriter extends Thread {
    private String pid;
    private Process process;
    private BufferedReader reader = null;
    private boolean running = true;
    final CrashLogger owner;
    String[] command = null;
    private FileOutputStream output = null;

    public LogcatWriter(CrashLogger owner, String pid, String logPath) {
        super();
        this.owner = owner;
        this.pid = pid;

        try {
            // The file is "LY-" plus TimeUtils.getFileNameTime() plus "_DEBUG.log" inside logPath.
            // If it cannot be opened, output stays null and readLog writes nothing.
            output = new FileOutputStream(new File(logPath, "LY" + "-" + TimeUtils.getFileNameTime() + "_DEBUG.log"));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // No shell runs it: logcat alone, and the loop below keeps this process's lines.
        command = new String[] { "logcat", "*:e", "*:i" };
    }

    public void stopLogging() {
        running = false;
    }

    // 读取打印的日志
    public void readLog() {
        try {
            process = Runtime.getRuntime().exec(command);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = null;

            // readLine blocks, so a stop request takes effect only when the next line arrives or
            // the stream ends.
            while (running && (line = reader.readLine()) != null) {
                if (!running) {
                    break;
                }
                if (line.length() == 0) {
                    continue;
                }
                // This is a plain substring match, so a pid of "12" also keeps lines where "123"
                // appears.
                if (output != null && line.contains(pid)) {
                    // 写文件的时候把时间信息拼接补全
                    output.write((TimeUtils.getLogTime() + "  " + line + "\n").getBytes());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The logcat process is ended first, then the reader and the file are closed, and each
            // field is cleared so the objects are not reused.
            if (process != null) {
                process.destroy();
                process = null;
            }

            if (reader != null) {
                try {
                    reader.close();
                    reader = null;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                output = null;
            }
        }
    }

}
