/*
 * Shows and hides a LoadingDialog for an Activity, driven by message codes: 1 shows it and 2
 * dismisses and forgets it. The no-argument Handler constructor binds to the creating thread's
 * Looper, so it must be built on a thread that has one, such as the main thread.
 */
package app.net;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.RequiresApi;

import c.g.a.dialog.LoadingDialog;

public class LoadingHandler extends Handler {
    public LoadingDialog loadingDialog;
    public Activity activity;
    public boolean cancelable;
    public LoadingHost listener;

    public LoadingHandler(Activity activity, LoadingHost listener, boolean cancelable) {
        this.activity = activity;
        this.listener = listener;
        this.cancelable = cancelable;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Only the first show message builds a dialog; repeats while one is held do
                // nothing.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(activity);
                    loadingDialog.setCanceledOnTouchOutside(false);
                    // isDestroyed needs API 17, hence the RequiresApi; a finishing or destroyed
                    // Activity never gets the dialog shown.
                    if(activity.isFinishing()||activity.isDestroyed())
                    {
                        return;
                    }

                    loadingDialog.show();
                    loadingDialog.setCancelable(cancelable);
                    if (cancelable) {
                        loadingDialog.setOnCancelListener(new DialogCancelListener(this));
                    }
                    // Shows again only if the first show did not leave the dialog visible.
                    if (!loadingDialog.isShowing()) {
                        loadingDialog.show();
                    }
                }
                break;
            case 2:
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
                break;
        }
    }
}
