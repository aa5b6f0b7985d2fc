/*
 * One page of merchant orders. Paging fields sit at the top and data holds the orders. Each order
 * carries its line items in product_order_items, along with payment, delivery, receiver and rating
 * details.
 */
package com.pelvivik.wwtrademerchant.bean;

import java.util.ArrayList;

public class OrdersBean {
    public int current_page;
    public ArrayList<Data> data;
    public String first_page_url;
    public int from;
    public int last_page;
    public String last_page_url;
    public String next_page_url;
    public int per_page;
    public String prev_page_url;
    public int to;
    public int total;

    public static class Data {
        public int product_order_id;
        public String no;
        public int market_member_id;
        public int payment_type;
        public String payment_type_name;
        public int express_type;
        public String express_type_name;
        public String receiver_name;
        public String receiver_phone;
        public String receiver_address;
        public String delivery_no;
        public String delivery_code;
        public int status;//状态
        public double total_amount;
        public String deliver_at;
        public String self_delivery_phone;
        public String self_delivery_at;
        /**
         * pay_at and created_at default to 0L, so they stay non-null when a parser leaves them
         * unset.
         */
        public Long pay_at = 0L;
        public Long created_at = 0L;
        public int is_rated;
        public double rating_overall;
        public ArrayList<Item> product_order_items;
    }

    /**
     * One line item of an order with product name, picture, spec, price and product_number.
     */
    public static class Item {
        public int id;
        public String product_pic;
        public int product_number;
        public double product_price;
        public String product_spec;
        public String product_name;
        public int order_item_id;
    }
}
