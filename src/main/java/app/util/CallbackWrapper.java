/*
 * Receives progress for OSS object uploads and writes the current and total sizes to the log on
 * each call, without changing the upload or reporting progress anywhere else.
 */
package app.util;

import android.util.Log;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

public class CallbackWrapper implements OSSProgressCallback<PutObjectRequest> {
    public final ServiceHolder.Listener listener;

    public CallbackWrapper(ServiceHolder holder, ServiceHolder.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        Log.i("=============", "currentSize" + currentSize + " totalSize" + totalSize);
    }

}
