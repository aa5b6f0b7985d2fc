/*
 * Calls the listener's resultMessage for any message while the activity is still reachable; the
 * activity is held weakly, so queued messages do not keep it alive.
 */
package app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.pelvivik.wwtrademerchant.base.BaseActivity;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {
    public WeakReference<BaseActivity> activityRef;
    public ResultListener listener;

    public WeakHandler(BaseActivity activity, ResultListener listener) {
        this.activityRef = new WeakReference<>(activity);
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Context context = activityRef.get();
        // Once the activity is collected, all queued callbacks and messages are cleared instead of
        // notifying the listener.
        if (context == null) {
            removeCallbacksAndMessages(null);
        } else {
            listener.resultMessage();
        }
    }

    public interface ResultListener{
        void resultMessage();
    }
}
