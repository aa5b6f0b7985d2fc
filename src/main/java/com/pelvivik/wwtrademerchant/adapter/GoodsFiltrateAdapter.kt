/*
 * Binds each shop category to a row of the product filter list. A row's look comes only from the
 * item's isSelect flag: selected rows get the filled blue shape and white text, the others an
 * outlined frame and dark blue text.
 */
package com.pelvivik.wwtrademerchant.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvivik.wwtrademerchant.R
import com.pelvivik.wwtrademerchant.bean.ShopCategories

/**
 * 商品筛选分类
 */
class GoodsFiltrateAdapter(var mContext: Context?) : BaseQuickAdapter<ShopCategories?, BaseViewHolder>(R.layout.item_goods_filtrate) {

    /**
     * The selected category is drawn like the selected product tab, the others like the plain tabs.
     */
    override fun convert(baseViewHolder: BaseViewHolder, data: ShopCategories?) {
        // A null isSelect counts as not selected, but a null item throws here.
        var select = data!!.isSelect == true
        var textView = baseViewHolder.getView<TextView>(R.id.goods_name)
        textView.text = data.product_category_name
        // Both branches read mContext, so the adapter must be built with a non-null context or
        // binding any row throws.
        textView.setBackground(if (select) mContext!!.resources.getDrawable(R.drawable.shape_button_blue) else mContext!!.resources.getDrawable(R.drawable.shape_rectangle_no_fill_white_lightpurple_frame))
        textView.setTextColor(if (select) mContext!!.resources.getColor(R.color.white) else mContext!!.resources.getColor(R.color.darkblue))
    }
}
