/*
 * A single instance reads the address once, on the first getInstance, and keeps it for the life of
 * the process. sendMessage and notifyStatus both go through post, which logs the text and, when an
 * address is set, sends it from the secondary pool. openDoorWithCallback instead hands a
 * StatusRequestTask, built with this uploader, to the primary pool.
 */
package com.talvelio.api.statistics;

import android.content.Context;

import com.talvelio.api.cache.Store;
import com.talvelio.api.lling.utils.LogUtil;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 描述:开门统计上报与远程开门。The address is the setting upload_url of the SDK's store; without
 * it open logs are only written to the log and remote opens fail.
 */
public class LogUploader {

    static boolean uploading = false;
    private static LogUploader instance;
    URL uploadUrl = null;

    public static LogUploader getInstance(Context context) {
        if (instance == null) {
            synchronized (LogUploader.class) {
                if (instance == null) {
                    instance = new LogUploader();
                    try {
                        instance.uploadUrl = new URL(new Store(context).getString("upload_url", null));
                    } catch (MalformedURLException e) {
                        // A malformed address is logged and leaves uploadUrl null, so post then
                        // only logs.
                        LogUtil.e("upload_url:" + e.getMessage());
                    }
                }
            }
        }
        return instance;
    }

    public void sendMessage(String message) {
        post(message);
    }

    public void notifyStatus(JSONObject status) {
        post(status.toString());
    }

    public void openDoorWithCallback(String sn, String channel, OpenResultListener listener) {
        // Remote opens go to the primary pool, while log uploads in post go to the secondary one.
        ThreadPools.getPrimaryPool().execute(new StatusRequestTask(this, sn, channel, listener));
    }

    /**
     * Posts the log as the form field MESSAGE on a pool thread; a failed upload is only logged.
     */
    private void post(final String message) {
        // Every message is logged locally first, whether or not an address is set.
        LogUtil.i("开门日志:" + message);
        if (uploadUrl == null) {
            return;
        }
        ThreadPools.getSecondaryPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) uploadUrl.openConnection();
                    // Only the connect is limited, to 5000 ms; no limit is set here for reading
                    // the response.
                    connection.setConnectTimeout(5000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    OutputStream out = connection.getOutputStream();
                    // The whole text is URL-encoded as the value of MESSAGE to match the form
                    // content type; a message of a b is sent as MESSAGE=a+b.
                    out.write(("MESSAGE=" + URLEncoder.encode(message, "UTF-8")).getBytes("UTF-8"));
                    out.close();
                    // getResponseCode sends the request and waits for the status, which is only
                    // logged and never checked.
                    LogUtil.i("日志上报:" + connection.getResponseCode());
                    connection.disconnect();
                } catch (IOException e) {
                    // A network or I/O failure is logged and dropped, and nothing retries.
                    LogUtil.e("日志上报失败:" + e.getMessage());
                }
            }
        });
    }
}
