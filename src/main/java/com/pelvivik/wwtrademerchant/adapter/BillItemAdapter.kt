/*
 * Binds one product of a single-product order: its name, its price, its quantity and its picture.
 * When there is no picture, a rounded placeholder is shown instead.
 */
package com.pelvivik.wwtrademerchant.adapter

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvivik.wwtrademerchant.R
import com.pelvivik.wwtrademerchant.bean.OrdersBean

class BillItemAdapter : BaseQuickAdapter<OrdersBean.Item?, BaseViewHolder>(R.layout.item_bill_shop_goods) {
    /**
     * Set by BillAdapter before setList; it is passed to every image load.
     */
    var mContext: Context?=null
    override fun convert(baseViewHolder: BaseViewHolder, product: OrdersBean.Item?) {
        baseViewHolder.setText(R.id.goods_name, product!!.product_name)
        // Price is a Double divided by 100 for display, e.g. 1250 shows as 12.5.
        baseViewHolder.setText(R.id.tv_vx_goods_price, "￥" + (product.product_price/100) .toString())
        // A quantity of 2 shows as "x 2".
        baseViewHolder.setText(R.id.tv_shb_goods_number, "x " + product.product_number.toString())
        // A null or empty picture path falls back to the icon_not_shift drawable, so a reused row
        // never keeps an older image.
        if (!TextUtils.isEmpty(product.product_pic)){
            CommonUtils.loadImage(mContext,10,product.product_pic,baseViewHolder.getView<ImageView>(R.id.image))

        }else{
            CommonUtils.loadRoundedImage(mContext, 10, R.drawable.icon_not_shift, baseViewHolder.getView<ImageView>(R.id.image))

        }
    }
}
