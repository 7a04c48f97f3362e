// Stand-in for the JPush SDK: a custom (in-app) message (see JPushInterface).
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String message;
    public String extra;
}
