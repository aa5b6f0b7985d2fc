/*
 * Completion callback for an OSS image upload started from ShopInfoActivity. On success it asks
 * the holder's OSS client for the uploaded object's public URL and stores it in the activity's
 * imageUrl. On failure it logs the error details and shows an error on the activity's UI thread.
 * Both paths cast the listener to ShopInfoActivity.ImageUploadListener, so any other non-null
 * listener type throws ClassCastException.
 */
package app.util;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import com.pelvivik.wwtrademerchant.view.activity.ShopInfoActivity;

public class ResponseCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    public final ServiceHolder holder;
    public final ServiceHolder.Listener listener;
    public final String imagePath;

    public ResponseCallback(ServiceHolder holder, ServiceHolder.Listener listener, String imagePath) {
        this.holder = holder;
        this.listener = listener;
        this.imagePath = imagePath;
    }

    @Override
    public void onFailure(PutObjectRequest request, final ClientException clientException, final ServiceException serviceException) {
        // Either exception may be null: the client one covers local or network errors, and the
        // service one covers an error response from the server.
        if (clientException != null) {
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            Log.i("=============", "ErrorCode" + serviceException.getErrorCode());
            Log.i("=============", "RequestId" + serviceException.getRequestId());
            Log.i("=============", "HostId" + serviceException.getHostId());
            Log.i("=============", "RawMessage" + serviceException.getRawMessage());
        }
        if (listener != null) {
            // The picked picture was not stored: the screen says so, and imageUrl keeps the old logo.
            final ShopInfoActivity activity = ((ShopInfoActivity.ImageUploadListener) listener).activity;
            // The callback may arrive off the main thread, so the message is posted with
            // runOnUiThread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.onError("图片上传失败");
                }
            });
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        if (listener != null) {
            String url = holder.service.presignPublicObjectURL("sinvotrade", imagePath);//拿到访问图片的url
            ((ShopInfoActivity.ImageUploadListener) listener).activity.imageUrl = url;
        }
    }

}
