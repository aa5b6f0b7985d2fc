/*
 * Wraps one boolean, isBoolean, set by the constructor and changed through its accessors.
 */
package com.pelvivik.wwtrademerchant.bean;

public class Circle {
    public boolean isBoolean=false;
    public Circle(boolean t){
        isBoolean=t;
    }

    public boolean isBoolean() {
        return isBoolean;
    }

    public void setBoolean(boolean aBoolean) {
        isBoolean = aBoolean;
    }
}
