package app.net;

import android.text.TextUtils;

import com.pelvivik.wwtrademerchant.MyApplication;

import j.f0;
import j.i0;
import j.j0;
import j.x;
import j.y;
import j.z;

import java.util.LinkedHashMap;

import okhttp3.internal.Util;

/**
 * Rebuilds every request with the same URL, method, body and tags, adding auth and fixed headers.
 */
public class HeaderInterceptor implements z {

    @Override
    public j0 intercept(z.a chain) {

        f0 request = chain.request();
        new LinkedHashMap<>();
        y url = request.b_3;
        String method = request.c_4;
        i0 body = request.e;
        LinkedHashMap tags;
        // Tags are copied so later stages still see them; an empty map skips the copy.
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(request.f);
        }
        x.a header = request.d.c();
        //添加token
        if (!TextUtils.isEmpty(MyApplication.token)) {

            header.a("Authorization", "Bearer " + MyApplication.token);
        }
        header.a("Connection", "close");//设置头
        header.a("Accept", "application/json");
        // Checked before building, because the rebuilt request needs a URL.
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        f0 build = new f0(url, method, header.d(), body, Util.toImmutableMap(tags));
        return chain.proceed(build);


    }
}
