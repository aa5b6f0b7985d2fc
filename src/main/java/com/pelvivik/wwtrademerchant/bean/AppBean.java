/*
 * App version record with url and is_force flag, held in public fields.
 */
package com.pelvivik.wwtrademerchant.bean;

public class AppBean {
    public String app_id;
    public String app_name;
    public String app_version_id;
    public double version;
    public String url;
    public int is_force;
}
