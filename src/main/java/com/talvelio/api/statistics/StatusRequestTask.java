/*
 * Posts one device's status request over HTTP and reports the outcome through an
 * OpenResultListener. The task posts to owner.uploadUrl and sets the static LogUploader.uploading
 * flag while it runs, clearing it again on each handled path. The reply's statusCode and
 * responseResult.isPass decide between onOpenSuccess and onFail, while transport and parse
 * failures report -1.
 */
package com.talvelio.api.statistics;

import com.talvelio.api.lling.utils.LogUtil;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:通过HTTP请求开锁的任务
 */
class StatusRequestTask implements Runnable {

    /**
     * Inputs are fixed at construction; deviceCode goes into the body both as deviceCode and as
     * msg.sn.
     */
    final String deviceCode;
    final String channel;
    final OpenResultListener callback;
    final LogUploader owner;

    StatusRequestTask(LogUploader owner,String deviceCode, String channel, OpenResultListener callback) {
        this.owner = owner;
        this.deviceCode = deviceCode;
        this.channel = channel;
        this.callback = callback;
    }

    @Override
    public void run() {
        sendStatus();
    }

    /**
     *@function 走HTTP 方式请求开锁
     */
    public void sendStatus() {
        try {
            // The flag is static on LogUploader and so is shared by every task; the first task to
            // finish sets it false even if another is still running.
            LogUploader.uploading = true;
            LogUtil.iWithTag("LHY","当前状态3:" + LogUploader.uploading);
            /** 打开与服务端的连接 */
            HttpURLConnection connection = (HttpURLConnection) owner.uploadUrl.openConnection();
            // Only a 5000 ms connect timeout is set; reading the response has no timeout here.
            connection.setConnectTimeout(5000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setInstanceFollowRedirects(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            /** 配置请求头 */
            connection.setRequestProperty("signature", "YOUR_SIGNATURE");
            connection.setRequestProperty("token", "YOUR_TOKEN");
            connection.connect();
            LogUtil.iWithTag("LHY","请求中方法:" + LogUploader.uploading);
            try {
                /** 往服务端写内容 也就是发起http请求需要带的参数 */
                OutputStream os = connection.getOutputStream();
                BufferedOutputStream out = new BufferedOutputStream(os);
                // The JSON is built by string concatenation with no escaping. deviceCode is quoted
                // but channel is inserted unquoted, so channel must already be valid JSON text
                // such as 2, and a quote in deviceCode breaks the body.
                String reqStr = "MESSAGE=" + "{\"requestParam\":{\"deviceCode\":\"" + deviceCode
                        + "\",\"isReplay\":true,\"timeOut\":10000,\"msg\":{\"sn\":\""
                        + deviceCode + "\",\"channel\":" + channel + "}},\"header\":{\"signature\":\""
                        + "YOUR_SIGNATURE" + "\",\"token\":" + "YOUR_TOKEN" + "}}";
                LogUtil.iWithTag("LHYy", "encyptMessage: " + reqStr);

                // The body is written as UTF-8 bytes and flushed before getResponseCode, which
                // completes the request and waits for the reply.
                byte[] dataBytes = reqStr.getBytes("UTF-8");
                LogUtil.iWithTag("LHYy", "run: " + reqStr);
                out.write(dataBytes);
                out.flush();
                os.close();
                out.close();
                LogUtil.iWithTag("LHY","请求状态:" + connection.getResponseCode());
                /** 读取服务端返回过来的内容 */
                if (connection.getResponseCode() == 200) {
                    InputStream is = connection.getInputStream();
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String temp = "";
                    StringBuffer buffer = new StringBuffer();
                    // Lines are joined without newlines before JSON parsing, and a body that is
                    // not a JSON object throws JSONException, which reports -1.
                    while ((temp = br.readLine()) != null) {
                        buffer.append(temp);
                    }
                    is.close();
                    br.close();
                    JSONObject json = new JSONObject(buffer.toString());
                    String result = json.optString("statusCode");
                    /** 获取后台返回过来的开锁状态 */
                    LogUtil.iWithTag("LHY","请求成功1:" + json);
                    // With statusCode "1", isPass 1 calls onOpenSuccess(1) and any other isPass
                    // calls onFail with that value. A missing responseResult makes msg null, and
                    // the resulting NullPointerException reports -1.
                    if ("1".equals(result)) {
                        JSONObject msg = json.optJSONObject("responseResult");
                        int openResult = msg.optInt("isPass");
                        if (1 == openResult) {
                            callback.onOpenSuccess(openResult);
                        } else {
                            callback.onFail(openResult);
                        }
                    }else{
                        // Any other statusCode is passed to onFail as an int; optInt yields 0 when
                        // the value is not numeric.
                        callback.onFail(json.optInt("statusCode"));
                    }
                    LogUploader.uploading = false;
                    LogUtil.iWithTag("LHY","请求成功:" + LogUploader.uploading);
                }else{
                    LogUploader.uploading = false;
                    // Non-200 responses report the HTTP status code itself, for example 500.
                    callback.onFail(connection.getResponseCode());
                    connection.disconnect();
                    LogUtil.iWithTag("LHY","请求失败:" + LogUploader.uploading);
                }
            } catch (JSONException je) {
                LogUtil.e(je.getMessage());
                LogUploader.uploading = false;
                callback.onFail(-1);
            }
        } catch (ConnectException ce) {
            // ConnectException is caught before IOException because it is a subclass. Like
            // NullPointerException, both clear the flag and report -1.
            LogUtil.e(ce.getMessage());
            LogUploader.uploading = false;
            callback.onFail(-1);
        } catch (NullPointerException ne) {
            LogUtil.e(ne.getMessage());
            LogUploader.uploading = false;
            callback.onFail(-1);
        } catch (IOException re) {
            LogUtil.e(re.getMessage());
            LogUploader.uploading = false;
            callback.onFail(-1);
        }
    }
}
