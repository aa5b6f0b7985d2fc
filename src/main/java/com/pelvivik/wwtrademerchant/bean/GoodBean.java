/*
 * Product record: ids, name and a list of image strings.
 */
package com.pelvivik.wwtrademerchant.bean;

import java.util.ArrayList;

public class GoodBean {
    public int id;
    public int product_id;
    public String product_name;
    public ArrayList<String> images;
}
