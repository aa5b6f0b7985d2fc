/*
 * Binds one product in the horizontal strip used for orders with several products, showing only
 * its name and picture. Price and quantity are not shown, and an empty picture path falls back to
 * a rounded placeholder.
 */
package com.pelvivik.wwtrademerchant.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvivik.wwtrademerchant.R
import com.pelvivik.wwtrademerchant.bean.OrdersBean

class BillItemHAdapter : BaseQuickAdapter<OrdersBean.Item?, BaseViewHolder>(R.layout.item_bill_shop_goods_h) {
    /**
     * Set by BillAdapter before setList; it is passed to every image load.
     */
    var mContext: Context?=null
    override fun convert(baseViewHolder: BaseViewHolder, product: OrdersBean.Item?) {
        val name = baseViewHolder.getView<TextView>(R.id.tv_goods_name)
        name.text = product!!.product_name
        if (!TextUtils.isEmpty(product.product_pic)){
            CommonUtils.loadImage(mContext,10,product.product_pic,baseViewHolder.getView<ImageView>(R.id.image))

        }else{
            CommonUtils.loadRoundedImage(mContext, 10, R.drawable.icon_not_shift, baseViewHolder.getView<ImageView>(R.id.image))

        }
    }
}
