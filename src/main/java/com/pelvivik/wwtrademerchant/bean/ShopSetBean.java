/*
 * Shop settings: status, self-pickup and delivery method flags, stock_warning, SMS flag and phone.
 */
package com.pelvivik.wwtrademerchant.bean;

public class ShopSetBean {

    public int status;
    public int is_method_self;
    public int is_method_delivery;
    public int stock_warning;
    public String is_send_sms;
    public String phone;
}
