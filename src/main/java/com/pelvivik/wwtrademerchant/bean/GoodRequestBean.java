/*
 * Product query parameters, all held as strings: paging, price range, name and category.
 */
package com.pelvivik.wwtrademerchant.bean;

public class GoodRequestBean {

    public String product_category_id;
    public String page;
    public String per_page;
    public String max_price;
    public String min_price;
    public String product_name;
    public String description;
    public String condition;
}
