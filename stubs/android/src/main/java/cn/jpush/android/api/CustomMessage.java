// Stand-in for JPush's CustomMessage: a pass-through message and its extras (JSON).
package cn.jpush.android.api;

public class CustomMessage {
    public String message;
    public String extra;
}
