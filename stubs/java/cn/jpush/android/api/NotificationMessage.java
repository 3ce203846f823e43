// Stand-in for JPush/JCore (cn.jpush, cn.jiguang), which are not served: a notification as
// the receiver gets it.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The extras of the notification, as JSON. */
    public String notificationExtras;
}
