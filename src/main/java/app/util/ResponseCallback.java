package app.util;

import android.util.Log;

import com.pelvivik.wwtrademerchant.view.activity.ShopInfoActivity;

public class ResponseCallback implements c.b.b.a.a.g.a {

    public final ServiceHolder holder;
    public final ServiceHolder.Listener listener;
    public final String imagePath;

    public ResponseCallback(ServiceHolder holder, ServiceHolder.Listener listener, String imagePath) {
        this.holder = holder;
        this.listener = listener;
        this.imagePath = imagePath;
    }

    @Override
    public void a(c.b.b.a.a.k.b request, final c.b.b.a.a.b clientException, final c.b.b.a.a.f_2 serviceException) {
        if (clientException != null) {
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            Log.i("=============", "ErrorCode" + serviceException.a());
            Log.i("=============", "RequestId" + serviceException.d());
            Log.i("=============", "HostId" + serviceException.b());
            Log.i("=============", "RawMessage" + serviceException.c());
        }
        if (listener != null) {
            ServiceHolder.Listener uploadListener = (ShopInfoActivity.ImageUploadListener) listener;
        }
    }

    @Override
    public void b(c.b.b.a.a.k.b request, c.b.b.a.a.k.c_2 result) {
        if (listener != null) {
            String url = holder.service.a.a("sinvotrade", imagePath);//拿到访问图片的url
            ((ShopInfoActivity.ImageUploadListener) listener).activity.imageUrl = url;
        }
    }

}
