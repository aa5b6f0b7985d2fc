/*
 * Revenue totals with a nested page of order rows. orders carries the paging fields and data, and
 * each Data row names the buying member and gives the order's amount and times.
 */
package com.pelvivik.wwtrademerchant.bean;

import java.util.ArrayList;

public class RevenuesOrdersBean {
    public String sum_total_amount;
    public int paid_order_count;
    public Orders orders;

    public static class Orders {
        public int current_page;
        public String first_page_url;
        public int from;
        public int last_page;
        public String last_page_url;
        public String next_page_url;
        public int per_page;
        public String prev_page_url;
        public int to;
        public int total;
        public ArrayList<Data> data;
    }

    public static class Data {
        public int id;
        public int market_member_id;
        public String market_member_name;
        public String market_member_avatar;
        public String market_member_username;
        public int product_order_id;
        public double total_amount;
        /**
         * pay_at and created_at are strings here, unlike the Long fields in OrdersBean.
         */
        public String pay_at;
        public String created_at;
    }
}
