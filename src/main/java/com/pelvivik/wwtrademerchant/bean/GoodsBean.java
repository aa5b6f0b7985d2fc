/*
 * One page of a product list. The outer fields carry paging data (current_page, last_page, from,
 * to, total and page URLs), and data holds the rows of that page.
 */
package com.pelvivik.wwtrademerchant.bean;

import java.util.ArrayList;

public class GoodsBean {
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
    /**
     * One product row with price, stock, sales, status, category and parent category names, and
     * two image lists: images and checked_images.
     */
    public static class Data{
        public int shop_product_id;
        public int product_id;
        public int product_category_id;
        public int current_page;
        public double price;
        public String product_name;
        public java.util.ArrayList<String> images;
        public java.util.ArrayList<String> checked_images;
        public int sales;
        public String spec;
        public String product_category_name;
        public int status;
        public int parent_category_id;
        public int stock;
        public String parent_category_name;
        public String description;
    }
}
