/*
 * Mutable holder grouping one shop, a carousel list, order and sale counters and amount totals.
 * The two nested classes give the shape of the shop and of each carousel entry. Every field is
 * nullable, so readers must handle null counts, a null shop and a null list.
 */
package com.pelvivik.wwtrademerchant.bean

import java.util.ArrayList

class MainBean {
    var shop: ShopBean? = null
    var carousels: ArrayList<Carousel>? = null
    var on_sale_count: Int? = null
    var stock_warning_count: Int? = null
    var off_sale_count: Int? = null
    var self_order_count: Int? = null
    var all_order_count: Int? = null
    var paid_order_count: Int? = null
    var finished_order_count: Int? = null
    var today_order_count: Int? = null
    var month_order_count: Int? = null
    /**
     * The three amounts are strings, not numbers, while every count above is an Int.
     */
    var today_total_amount: String? = ""
    var order_avg_amount: String? = ""
    var month_total_amount: String? = ""


    class ShopBean {
        var logo_url: String? = ""
        var id: Int? = null
        var shop_name: String? = ""
        var address: String? = ""
        var business_scope_id: Int? = null
        var business_scope_name: String? = ""
        var market_id: Int? = null
        var market_name: String? = ""
        var monthly_sales: Int? = null
        var sales: Int? = null
        var user_shop_id: Int? = null
        var status: Int? = null
        var stars: String? = ""
        var no: String? = ""
        var position: String? = ""
        var position_no: String? = ""
        var phone: String? = ""
        var shop_user_name: String? = ""
        var shop_user_phone: String? = ""
        var shop_user_card_no: String? = ""
        /**
         * These two flags are Int values, not Boolean, and start null.
         */
        var is_express: Int? = null
        var is_self_mention: Int? = null
        var product_categories_id: Int? = null
        var shop_id: Int? = null
    }


    /**
     * One carousel entry; sort is an Int held beside the title, picture and url.
     */
    class Carousel {

        var id: Int? = null
        var title: String? = ""
        var pic: String? = ""
        var sort: Int? = null
        var url: String? = ""
    }
}
