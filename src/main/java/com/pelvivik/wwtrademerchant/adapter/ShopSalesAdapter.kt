package com.pelvivik.wwtrademerchant.adapter

import android.content.Context
import android.widget.ImageView
import app.util.CommonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvivik.wwtrademerchant.R
import com.pelvivik.wwtrademerchant.bean.RevenuesOrdersBean

class ShopSalesAdapter : BaseQuickAdapter<RevenuesOrdersBean.Data?, BaseViewHolder>(R.layout.item_shop_sales) {
    var mContext: Context?=null

    override fun convert(baseViewHolder: BaseViewHolder, data: RevenuesOrdersBean.Data?) {
        baseViewHolder.setText(R.id.goods_name, data!!.market_member_name)
        // Shown as total_amount / 100 with 元; the amount is a Double, so 2500 shows as 25.0元.
        baseViewHolder.setText(R.id.tv_goods_price, ((data.total_amount/100)).toString()+"元")
        baseViewHolder.setText(R.id.tv_time, data.pay_at)
        var image = data.market_member_avatar
        // A null avatar clears the row's picture (and any load still on its way), so a reused row
        // shows no other member's avatar.
        if (image!=null){

            CommonUtils.loadImage(mContext, 10, image, baseViewHolder.getView<ImageView>(R.id.image))
        }else{
            Glide.with(mContext!!).clear(baseViewHolder.getView<ImageView>(R.id.image))
        }

    }

    /**
     * The empty layout is set after the list is applied, and only when the list is null or empty.
     */
    override fun setList(list: Collection<RevenuesOrdersBean.Data?>?) {
        super.setList(list)
        if (list == null || list!!.isEmpty()) {
            setEmptyView(R.layout.layout_empty)
        }
    }

}
