/*
 * Keeps a clock that follows a time server. start runs a TimeSyncTask every 1000 ms, and the task
 * calls fetchServerTime whenever the clock is unsynced or its tick counter is 0. A successful
 * fetch sets baseTime from the reply and marks the clock synced. From then on each tick only adds
 * one to secondsSinceSync, and getCurrentTime adds those seconds to baseTime. Until a fetch
 * succeeds, or after one fails, readings come from the device clock and the task retries on every
 * tick.
 */
package com.ralrelia.qr.clock;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Timer;

public class ServerClock {


    private Timer timer;
    private TimeSyncTask syncTask;
    int secondsSinceSync=0;
    boolean synced=false;
    SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    private long baseTime;
    /** The time server's getCurrentTime address: the SDK store's setting time_url. */
    String url;

    public ServerClock(){
        baseTime=System.currentTimeMillis();
    }
    /**
     * Returns responseResult.timestamp only when statusCode parses to 1 and the timestamp is above
     * 0. Any other reply yields the local clock, and the caller still counts that as synced. A
     * non-numeric statusCode throws NumberFormatException, and fetchServerTime catches it as a
     * failed sync.
     */
    private long parseServerTime(String response){
        if(response!=null){
            JsonParseUtil parser=JsonParseUtil.getInstance();
            String statusCode=parser.getString(response,"statusCode");
            if(statusCode!=null){
                int status=Integer.valueOf(statusCode);
                if(status==1){
                    String result=parser.getJSONObjectString(response,"responseResult");
                    long timestamp=parser.getLong(result,"timestamp");
                    if(timestamp>0){
                        return timestamp;
                    }

                }
            }

        }
        return System.currentTimeMillis();
    }

    // 获取网络时间
    public static void main(String[] a) {
        // Runs until the process is killed, printing the clock's reading every four seconds.
        ServerClock client=new ServerClock();
        SimpleDateFormat sdfTime = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        client.start();
        while (true){
            Date d=new Date(client.getCurrentTime());
            System.out.println(sdfTime.format(d));
            try {
                Thread.sleep(4000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins the reply lines into one string with no separators. The fields change only after the
     * whole read succeeds, so an error part-way keeps the old baseTime but clears synced.
     */
    final void fetchServerTime(){
        // 定义BufferedReader输入流来读取URL的响应
        BufferedReader in = null;
        String result="";
        try {
            URL realUrl = new URL(url);
            // 打开和URL之间的连接
            URLConnection connection = realUrl.openConnection();
            // 设置通用的请求属性
            connection.setRequestProperty("accept", "*/*");
            connection.setRequestProperty("connection", "Keep-Alive");
            connection.setRequestProperty("user-agent",
                    "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
            // 建立实际的连接
            connection.connect();
            // 获取所有响应头字段
            connection.getHeaderFields();
            // 定义BufferedReader输入流来读取URL的响应
            in = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {
                result += line;
            }
            baseTime=parseServerTime(result);
            // The task adds one straight after this call, so the first reading after a sync is
            // baseTime plus 1000.
            secondsSinceSync=0;
            synced=true;
        } catch (Exception e) {
            e.printStackTrace();
            synced=false;

        } finally { // 使用finally来关闭输入流
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public void start(){
        synced=false;
        // Cancels any earlier timer first, so repeated start calls never leave two tasks ticking.
        stop();
        timer=new Timer("TIEMR_CLOCK");
        syncTask=new TimeSyncTask(this);
        timer.schedule(syncTask,0,1000);
    }

    public void setBaseTime(long time){
        baseTime = time;
        secondsSinceSync=0;
    }

    public void stop(){
        if(timer!=null){
            timer.purge();
            timer.cancel();
            timer=null;
            syncTask.cancel();
            syncTask=null;
        }
    }

    public long getCurrentTime(){
        if(synced){
            // Example: baseTime 1,000,000 with secondsSinceSync 5 gives 1,005,000. The long
            // literal keeps large counts from overflowing int.
            return baseTime+(secondsSinceSync*1000L);
        }else{
            return System.currentTimeMillis();
        }
    }
}
