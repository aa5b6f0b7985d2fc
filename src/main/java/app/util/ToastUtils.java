/*
 * Reuses one Toast for all messages, so new text replaces the one on screen instead of stacking
 * toasts. context must be set before the first show.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static Toast toast;
    public static String lastMessage;
    public static long lastShowTime;
    public static long lastCallTime;

    public static Context context;

    public static void show(String msg) {
        if (toast == null) {
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
            lastMessage = msg;
            toast.show();
            lastShowTime = System.currentTimeMillis();
        } else {
            lastCallTime = System.currentTimeMillis();
            // The same text shows again whenever the clock has moved on since the last show, and
            // lastShowTime then moves to this call in every case.
            if (msg.equals(lastMessage)) {
                //判断是否到了可以下次弹出的间隔
                if (lastCallTime - lastShowTime > 0) {
                    toast.show();
                }
            } else {
                lastMessage = msg;
                toast.setText(msg);
                toast.show();
            }
            lastShowTime = lastCallTime;
        }
    }


}
