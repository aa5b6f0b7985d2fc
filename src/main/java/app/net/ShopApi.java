/*
 * Retrofit service interface for the shop back end. RetrofitClient.createShopApi turns it into a
 * proxy, and each method returns an Observable that makes its HTTP call when subscribed.
 */
package app.net;

import com.pelvivik.wwtrademerchant.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * All endpoints return Observable<BaseObjectBean>. Each path starts with "/", so Retrofit resolves
 * it from the host root and drops any path on the base URL.
 */
public interface ShopApi {

    /**
     * FormUrlEncoded methods send their FieldMap as the form body; Retrofit rejects a null key or
     * value in the map.
     */
    @FormUrlEncoded
    @PUT("/api/app-download-times")
    Observable<BaseObjectBean> updateAppDownloadTimes(@FieldMap Map<String, String> params);

    /**
     * Query arguments that are null are left out of the URL, so getAppVersion(null) requests the
     * path with no app_id.
     */
    @GET("/api/app-version")
    Observable<BaseObjectBean> getAppVersion(@Query("app_id") String appId);

    @GET("/api/shop")
    Observable<BaseObjectBean> getShop();

    @GET("/api/shop/home")
    Observable<BaseObjectBean> getShopHome();

    @GET("/api/shop/revenues")
    Observable<BaseObjectBean> getRevenues(@Query("start_at") String startAt, @Query("end_at") String endAt);

    /**
     * Paging values go as strings: getOrders("1", "20", "2") requests
     * /api/shop/orders?status=1&per_page=20&page=2.
     */
    @GET("/api/shop/orders")
    Observable<BaseObjectBean> getOrders(@Query("status") String status, @Query("per_page") String per_page, @Query("page") String page);


    @GET("/api/shop/revenue-orders")
    Observable<BaseObjectBean> getRevenueOrders(@Query("start_at") String startAt, @Query("end_at") String endAt, @Query("per_page") String per_page, @Query("page") String page);

    /**
     * A null Path argument makes Retrofit throw IllegalArgumentException when building the
     * request; the value is path-encoded into the URL.
     */
    @GET("/api/shop/orders/{order_id}")
    Observable<BaseObjectBean> getOrder(@Path("order_id") String orderId);

    /**
     * The order id goes in the path and the delivery fields in the form body.
     */
    @FormUrlEncoded
    @PUT("/api/shop/orders/{product_order_id}/set-delivery")
    Observable<BaseObjectBean> setOrderDelivery(@Path("product_order_id") String productOrderId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("/api/shop/update")
    Observable<BaseObjectBean> updateShop(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("/api/shop/orders/{product_order_id}/set-status")
    Observable<BaseObjectBean> setOrderStatus(@Path("product_order_id") String productOrderId, @FieldMap Map<String, String> params);


    @GET("/api/shop/product-categories")
    Observable<BaseObjectBean> getProductCategories();

    @GET("/api/shop/market-product-categories")
    Observable<BaseObjectBean> getMarketProductCategories(@Query("parent_id") String parent_id);

    @GET("/api/shop/market-products")
    Observable<BaseObjectBean> getMarketProducts(@Query("product_category_id") String productCategoryId);

    /**
     * Annotation order does not matter; this POST sends its map as a form body like the PUT
     * methods.
     */
    @POST("/api/shop/products")
    @FormUrlEncoded
    Observable<BaseObjectBean> createProduct(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("/api/shop/products/{shop_product_id}/set-status")
    Observable<BaseObjectBean> setProductStatus(@Path("shop_product_id") String shopProductId, @FieldMap Map<String, String> params);

    /**
     * Each of the eight query values is dropped when null, so a caller can search by product_name
     * alone by passing null for the rest.
     */
    @GET("/api/shop/products")
    Observable<BaseObjectBean> getProducts(@Query("condition") String condition, @Query("per_page") String per_page, @Query("page") String page, @Query("product_name") String product_name, @Query("description") String description, @Query("product_category_id") String productCategoryId,
                                    @Query("min_price") String min_price, @Query("max_price") String max_price);


    @HTTP(method = "DELETE", path = "/api/shop/products/{shop_product_id}", hasBody = true)
    Observable<BaseObjectBean> deleteProduct(@Path("shop_product_id") String shopProductId);


    @GET("/api/shop/products/{shop_product_id}")
    Observable<BaseObjectBean> getProduct(@Path("shop_product_id") String shopProductId);


    @FormUrlEncoded
    @PUT("/api/shop/products/{shop_product_id}")
    Observable<BaseObjectBean> updateProduct(@Path("shop_product_id") String shopProductId, @FieldMap Map<String, String> params);

    @GET("/api/shop/contract")
    Observable<BaseObjectBean> getContract();


    @GET("/api/shop/settings")
    Observable<BaseObjectBean> getSettings();


    @FormUrlEncoded
    @PUT("/api/shop/settings")
    Observable<BaseObjectBean> updateSettings(@FieldMap Map<String, String> params);

    @GET("/api/shop/contact-us")
    Observable<BaseObjectBean> getContactUs();


    @FormUrlEncoded
    @POST("/api/feedback")
    Observable<BaseObjectBean> postFeedback(@FieldMap Map<String, String> params);

    /**
     * HeaderInterceptor adds the Authorization header to the auth calls too whenever a token is
     * already set.
     */
    @FormUrlEncoded
    @POST("/api/auth/user-shop/login")
    Observable<BaseObjectBean> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("/api/shop/user")
    Observable<BaseObjectBean> updateUser(@FieldMap Map<String, String> params);

    @GET("/api/shop/user")
    Observable<BaseObjectBean> getUser();


    @FormUrlEncoded
    @POST("/api/auth/user-shop/login-for-sms")
    Observable<BaseObjectBean> loginForSms(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("/api/auth/user-shop/reset-password-for-sms")
    Observable<BaseObjectBean> resetPasswordForSms(@FieldMap Map<String, String> params);

    /**
     * Both SMS calls send the mobile number as a query parameter, so it appears in the URL and in
     * the debug request log.
     */
    @GET("/api/sms-code/is-valid")
    Observable<BaseObjectBean> checkSmsCodeValid(@Query("mobile") String mobile, @Query("sms_code") String smsCode);

    @GET("/api/sms-code")
    Observable<BaseObjectBean> requestSmsCode(@Query("mobile") String mobile, @Query("source") String source);


}
