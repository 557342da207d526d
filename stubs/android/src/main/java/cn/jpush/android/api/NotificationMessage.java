// Stand-in for JPush's NotificationMessage: a notification's text and its extras (JSON).
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationExtras;
    public String notificationContent;
}
