/*
 * Revenue summary: total amount held as a string, paid order count, and two top-10 product lists,
 * one by amount and one by orders.
 */
package com.pelvivik.wwtrademerchant.bean;

import java.util.ArrayList;

public class RevenuesBean {
    public String sum_total_amount = "";
    /**
     * Stays -1 until a value is assigned.
     */
    public int paid_order_count = -1;
    public ArrayList<Amount> top_10_amount = new ArrayList<>();
    public ArrayList<Order> top_10_order = new ArrayList<>();

    public static class Amount {
        public String name = "";
        public String sum_amount;
        public int shop_product_id;
    }

    public static class Order {
        public String name = "";
        public int product_number_sum;
        public int shop_product_id;
        public int order_count;
    }
}
