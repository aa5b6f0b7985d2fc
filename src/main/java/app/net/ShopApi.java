package app.net;

import com.pelvivik.wwtrademerchant.bean.BaseObjectBean;

import g.a.a.c.f_2;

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
 * All endpoints return f_2<BaseObjectBean>. Each path starts with "/", so Retrofit resolves it
 * from the host root and drops any path on the base URL.
 */
public interface ShopApi {

    @FormUrlEncoded
    @PUT("/api/app-download-times")
    f_2<BaseObjectBean> updateAppDownloadTimes(@FieldMap Map<String, String> params);

    @GET("/api/app-version")
    f_2<BaseObjectBean> getAppVersion(@Query("app_id") String appId);

    @GET("/api/shop")
    f_2<BaseObjectBean> getShop();

    @GET("/api/shop/home")
    f_2<BaseObjectBean> getShopHome();

    @GET("/api/shop/revenues")
    f_2<BaseObjectBean> getRevenues(@Query("start_at") String startAt, @Query("end_at") String endAt);

    @GET("/api/shop/orders")
    f_2<BaseObjectBean> getOrders(@Query("status") String status, @Query("per_page") String per_page, @Query("page") String page);


    @GET("/api/shop/revenue-orders")
    f_2<BaseObjectBean> getRevenueOrders(@Query("start_at") String startAt, @Query("end_at") String endAt, @Query("per_page") String per_page, @Query("page") String page);

    @GET("/api/shop/orders/{order_id}")
    f_2<BaseObjectBean> getOrder(@Path("order_id") String orderId);

    @FormUrlEncoded
    @PUT("/api/shop/orders/{product_order_id}/set-delivery")
    f_2<BaseObjectBean> setOrderDelivery(@Path("product_order_id") String productOrderId, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("/api/shop/update")
    f_2<BaseObjectBean> updateShop(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("/api/shop/orders/{product_order_id}/set-status")
    f_2<BaseObjectBean> setOrderStatus(@Path("product_order_id") String productOrderId, @FieldMap Map<String, String> params);


    @GET("/api/shop/product-categories")
    f_2<BaseObjectBean> getProductCategories();

    @GET("/api/shop/market-product-categories")
    f_2<BaseObjectBean> getMarketProductCategories(@Query("parent_id") String parent_id);

    @GET("/api/shop/market-products")
    f_2<BaseObjectBean> getMarketProducts(@Query("product_category_id") String productCategoryId);

    /**
     * Annotation order does not matter here; POST and form encoding apply as on the other form
     * endpoints.
     */
    @POST("/api/shop/products")
    @FormUrlEncoded
    f_2<BaseObjectBean> createProduct(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("/api/shop/products/{shop_product_id}/set-status")
    f_2<BaseObjectBean> setProductStatus(@Path("shop_product_id") String shopProductId, @FieldMap Map<String, String> params);

    /**
     * Every filter is optional in practice: any argument passed as null is left out of the query
     * string.
     */
    @GET("/api/shop/products")
    f_2<BaseObjectBean> getProducts(@Query("condition") String condition, @Query("per_page") String per_page, @Query("page") String page, @Query("product_name") String product_name, @Query("description") String description, @Query("product_category_id") String productCategoryId,
                                    @Query("min_price") String min_price, @Query("max_price") String max_price);


    @HTTP(method = "DELETE", path = "/api/shop/products/{shop_product_id}", hasBody = true)
    f_2<BaseObjectBean> deleteProduct(@Path("shop_product_id") String shopProductId);


    @GET("/api/shop/products/{shop_product_id}")
    f_2<BaseObjectBean> getProduct(@Path("shop_product_id") String shopProductId);


    @FormUrlEncoded
    @PUT("/api/shop/products/{shop_product_id}")
    f_2<BaseObjectBean> updateProduct(@Path("shop_product_id") String shopProductId, @FieldMap Map<String, String> params);

    @GET("/api/shop/contract")
    f_2<BaseObjectBean> getContract();


    @GET("/api/shop/settings")
    f_2<BaseObjectBean> getSettings();


    @FormUrlEncoded
    @PUT("/api/shop/settings")
    f_2<BaseObjectBean> updateSettings(@FieldMap Map<String, String> params);

    @GET("/api/shop/contact-us")
    f_2<BaseObjectBean> getContactUs();


    @FormUrlEncoded
    @POST("/api/feedback")
    f_2<BaseObjectBean> postFeedback(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("/api/auth/user-shop/login")
    f_2<BaseObjectBean> login(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("/api/shop/user")
    f_2<BaseObjectBean> updateUser(@FieldMap Map<String, String> params);

    @GET("/api/shop/user")
    f_2<BaseObjectBean> getUser();


    @FormUrlEncoded
    @POST("/api/auth/user-shop/login-for-sms")
    f_2<BaseObjectBean> loginForSms(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @PUT("/api/auth/user-shop/reset-password-for-sms")
    f_2<BaseObjectBean> resetPasswordForSms(@FieldMap Map<String, String> params);

    /**
     * The mobile number and code travel in the query string, not a form body.
     */
    @GET("/api/sms-code/is-valid")
    f_2<BaseObjectBean> checkSmsCodeValid(@Query("mobile") String mobile, @Query("sms_code") String smsCode);

    @GET("/api/sms-code")
    f_2<BaseObjectBean> requestSmsCode(@Query("mobile") String mobile, @Query("source") String source);


}
