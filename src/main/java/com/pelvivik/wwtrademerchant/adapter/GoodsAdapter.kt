/*
 * Binds each product row with its name and spec, its stock or off-sale state, its sales count, its
 * price and a cover picture. The cover picture is chosen through an index held in checked_images.
 * setList shows an empty layout when the list is null or empty.
 */
package com.pelvivik.wwtrademerchant.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvivik.wwtrademerchant.R
import com.pelvivik.wwtrademerchant.bean.GoodsBean

/**
 * 商品
 */
class GoodsAdapter : BaseQuickAdapter<GoodsBean.Data?, BaseViewHolder>(R.layout.item_goods_shop) {
    /**
     * Passed to every image load; the host sets it before binding.
     */
    var mContext: Context?=null

    override fun convert(baseViewHolder: BaseViewHolder, data: GoodsBean.Data?) {
        baseViewHolder.setText(R.id.goods_name, data!!.product_name+"("+data.spec+")")
        var stockView = baseViewHolder.getView<TextView>(R.id.tv_shelves_count)
        var offSaleView = baseViewHolder.getView<TextView>(R.id.tv_stoppage_of_sales)
        // Status 0 means off sale: the stock text is then hidden and the off-sale label shown. Any
        // other status shows the stock, e.g. stock 5 shows 库存：5.
        stockView.text = if (data.status==0) "已下架" else "库存：" + data.stock

        stockView.visibility = if (data.status==0) View.GONE else View.VISIBLE
        offSaleView.visibility = if (data.status==0) View.VISIBLE else View.GONE

        baseViewHolder.setText(R.id.goods_volume, "销量： " + data.sales)
        // Price is a Double divided by 100 for display, e.g. 1250 shows as 12.5.
        baseViewHolder.setText(R.id.goods_price, "￥" + (data.price/100).toString())
        // The cover is loaded only when checked_images and images both have entries; otherwise the
        // method falls through to the placeholder.
        var checked_images = data.checked_images
        if (checked_images!=null&&checked_images.size>0) {
            var images = data.images
            if (images != null && images.size > 0) {
                // the first checked entry holds the index of the cover image, possibly with a suffix after "."
                var parseInt =
                    if (checked_images[0].contains(".")) checked_images[0].split("\\.".toRegex()).toTypedArray()[0].toInt() else checked_images[0].toInt()
                // For a first checked entry of "2.0", the part before the dot gives index 2, so
                // images[2] is loaded.
                CommonUtils.loadImage(
                    mContext,
                    10,
                    images[parseInt],
                    baseViewHolder.getView<ImageView>(R.id.image)
                )
                // Returning here keeps the placeholder load below from replacing the cover.
                return
            }
        }
        CommonUtils.loadRoundedImage(mContext, 10, R.drawable.icon_not_shift, baseViewHolder.getView<ImageView>(R.id.image))
    }

    /**
     * After the data is replaced, a null or empty list also installs layout_empty as the empty
     * view.
     */
    override fun setList(list: Collection<GoodsBean.Data?>?) {
        super.setList(list)
        if (list == null || list!!.isEmpty()) {
            setEmptyView(R.layout.layout_empty)
        }
    }

}
