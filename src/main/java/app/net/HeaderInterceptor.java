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
        Request.Builder header = request.newBuilder();
        //添加token
        if (!TextUtils.isEmpty(MyApplication.token)) {

            header.addHeader("Authorization", "Bearer " + MyApplication.token);
        }
        header.addHeader("Connection", "close");//设置头
        header.addHeader("Accept", "application/json");
        Request build = header.build();
        return chain.proceed(build);


    }
}
