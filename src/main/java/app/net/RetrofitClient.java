package app.net;

import j.y;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l.b0;
import l.c0;
import l.t;
import l.x;

import okhttp3.internal.Util;

public class RetrofitClient {

    public c0 retrofit;
    public j.c0 okHttpClient;


    /**
     * Must be volatile so the double-checked lock in getInstance never hands out a half-built
     * instance.
     */
    public static volatile RetrofitClient instance = null;


    /**
     * The client and Retrofit are built once and reused. Every call still validates ShopApi and
     * returns a new proxy.
     */
    public ShopApi createShopApi() {


        if (retrofit == null) {
            j.c0.a builder = new j.c0().b();
            builder.f = true;

            // 设置超时
            builder.x = Util.checkDuration("timeout", 30L, TimeUnit.SECONDS);

            builder.c.add(new HeaderInterceptor());
            builder.c.add(new LoggingInterceptor());

            okHttpClient = new j.c0(builder);

            // 创建 Retrofit 实例
            x platform = x.c;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            j.c0 client = okHttpClient;
            Objects.requireNonNull(client, "client == null");
            converterFactories.add(new l.g0.a.a(new c.e.a.i_2()));
            callAdapterFactories.add(new l.f0.a.g_2(null, true));
            y.a urlBuilder = new y.a();
            urlBuilder.d(null, "https://api.example");
            y baseUrl = urlBuilder.a();
            List<String> pathSegments = baseUrl.g;
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
            }
            Executor callbackExecutor = platform.a();
            ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
            l.i_2 defaultAdapterFactory = new l.i_2(callbackExecutor);
            // Custom adapter factories stay ahead of the platform ones, so they are tried first.
            adapterFactories.addAll(platform.a ? Arrays.asList(new l.e_2.a[]{l.g_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
            // Capacity is custom converters + 1 + 1 more when platform.a is set; one custom
            // converter gives 3, or 2 without it.
            ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
            // The built-in converter goes first, then the custom ones, then the platform extra.
            converters.add(new l.c_2());
            converters.addAll(converterFactories);
            converters.addAll(platform.a ? Collections.singletonList(t.a) : Collections.emptyList());
            retrofit = new c0(client, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories), callbackExecutor,
                    false);
        }

        // 校验接口并创建代理
        if (!ShopApi.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Walks ShopApi and every super-interface breadth-first and rejects any that declares type
        // parameters.
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(ShopApi.class);
        while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != ShopApi.class) {
                    message.append(" which is an interface of ");
                    message.append(ShopApi.class.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        // Only when retrofit.f is set, each non-static method (default methods skipped when
        // platform.a) goes to retrofit.b up front.
        if (retrofit.f) {
            x platform = x.c;
            for (Method method : ShopApi.class.getDeclaredMethods()) {
                if (!(platform.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        return (ShopApi) Proxy.newProxyInstance(ShopApi.class.getClassLoader(), new Class[]{ShopApi.class}, new b0(retrofit, ShopApi.class));


    }


    public static RetrofitClient getInstance() {

        // Double-checked locking: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                //双重判定
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;

    }


}
