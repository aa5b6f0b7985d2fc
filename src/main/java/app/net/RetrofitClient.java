/*
 * Lazily builds one OkHttpClient and Retrofit pair and hands out ShopApi proxies backed by them.
 * getInstance creates the singleton with double-checked locking on the volatile field. The first
 * createShopApi call builds the client; later calls reuse it and only create a new proxy.
 */
package app.net;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    public Retrofit retrofit;
    public OkHttpClient okHttpClient;


    public static volatile RetrofitClient instance = null;


    public ShopApi createShopApi() {


        if (retrofit == null) {
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            // The 30-second call timeout set next spans DNS, connecting, writing, reading and any
            // retries or redirects together.
            builder.retryOnConnectionFailure(true);

            // 设置超时
            builder.callTimeout(30L, TimeUnit.SECONDS);

            // Application interceptors run in the order added, so the logger sees the request with
            // headers already added.
            builder.addInterceptor(new HeaderInterceptor());
            builder.addInterceptor(new LoggingInterceptor());

            okHttpClient = builder.build();

            // 创建 Retrofit 实例
            retrofit = new Retrofit.Builder()
                    .client(okHttpClient)
                    .baseUrl(System.getProperty("api.base.url", "https://api.example/"))
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    // adapter-rxjava3's create() makes asynchronous calls
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .build();
        }

        // 校验接口并创建代理
        return retrofit.create(ShopApi.class);


    }


    public static RetrofitClient getInstance() {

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
