// Stand-in for the JPush SDK: the result of a command the SDK ran (see JPushInterface).
package cn.jpush.android.api;

public class CmdMessage {
    public int cmd;
    public int errorCode;
    public String msg;
}
