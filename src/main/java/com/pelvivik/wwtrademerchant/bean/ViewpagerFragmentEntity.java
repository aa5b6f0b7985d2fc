/*
 * Row for a multi-type list adapter. getItemType tells the adapter whether the row is a head, foot
 * or content row. Rows can carry a top-10 order or amount entry from RevenuesBean.
 */
package com.pelvivik.wwtrademerchant.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ViewpagerFragmentEntity implements MultiItemEntity {
    public final static int TYPE_HEAD = 1;
    public final static int TYPE_FOOT = 2;
    public final static int TYPE_CONTENT = 3;
    private int itemType;//表示itemType
    private RevenuesBean.Order order;
    private RevenuesBean.Amount amount;

    public RevenuesBean.Amount getAmount() {
        return amount;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setAmount(RevenuesBean.Amount amount) {
        this.amount = amount;
    }

    public RevenuesBean.Order getOrder() {
        return order;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setOrder(RevenuesBean.Order order) {
        this.order = order;
    }

    /**
     * Leaves itemType at 0, which matches none of the three constants until setItemType is called.
     */
    public ViewpagerFragmentEntity() {
    }

    public ViewpagerFragmentEntity(int itemType) {
        this.itemType = itemType;
    }
}
