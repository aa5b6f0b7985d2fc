package app.net;

import android.text.TextUtils;

import com.pelvivik.wwtrademerchant.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rebuilds every request with the same URL, method, body and tags, adding auth and fixed headers.
 */
public class HeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Request request = chain.request();
        // newBuilder copies the URL, method, body, tags and headers, so later stages still see them.
        Request.Builder builder = request.newBuilder();
        //添加token
        if (!TextUtils.isEmpty(MyApplication.token)) {

            builder.addHeader("Authorization", "Bearer " + MyApplication.token);
        }
        builder.addHeader("Connection", "close");//设置头
        builder.addHeader("Accept", "application/json");
        return chain.proceed(builder.build());


    }
}
