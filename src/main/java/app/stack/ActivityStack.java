/*
 * Shares one static stack of live base activities, which push themselves on creation and remove
 * themselves on destruction.
 */
package app.stack;

import java.util.Stack;

import app.base.BaseActivity2;

public final class ActivityStack {
    public static Stack<BaseActivity2> activities = new Stack<>();

    /**
     * 获得当前栈顶Activity
     */
    public static BaseActivity2 currentActivity() {
        if (!activities.isEmpty()) {
            return activities.peek();
        }
        return null;
    }
}
