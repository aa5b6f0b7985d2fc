/*
 * Static holder for activities that reads the top of activityStack.
 */
package app.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * 管理Activity栈
 */
public class ActivityStack {

    public static Stack<Activity> activityStack;
    public static List<Activity> activities = new ArrayList<>();

    /**
     * 获取栈顶的activity
     */
    public static Activity getTopActivity() {
        // activityStack starts null, so callers get null both before it is created and when it is
        // empty.
        if (activityStack == null || activityStack.empty()) {
            return null;
        }
        return activityStack.lastElement();
    }
}
