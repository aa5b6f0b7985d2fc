/*
 * Image path paired with a selection flag, both set by the constructor.
 */
package com.pelvivik.wwtrademerchant.bean;

public class PictureBean {
    public String path;
    public boolean  isSelect=false;
    public PictureBean(String path,boolean isSelect){
        this.path=path;
        this.isSelect=isSelect;
    }
}
