/*
 * Shows each picture in a picker strip by loading its path. A select mark is drawn over it,
 * checked or unchecked according to isSelect. mContext must be set before binding, because the
 * drawables are read through it with !!.
 */
package com.pelvivik.wwtrademerchant.adapter

import android.content.Context
import android.widget.ImageView
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvivik.wwtrademerchant.R
import com.pelvivik.wwtrademerchant.bean.PictureBean

class GoodsItemPicAdapter : BaseQuickAdapter<PictureBean?, BaseViewHolder>(R.layout.item_goods_h) {
    var mContext: Context?=null

    override fun convert(baseViewHolder: BaseViewHolder, pic: PictureBean?) {

        // A null PictureBean throws here, before any image loads.
        CommonUtils.loadImage(mContext, 10, pic!!.path, baseViewHolder.getView<ImageView>(R.id.image))

        baseViewHolder.getView<ImageView>(R.id.select_image).setImageDrawable(if (pic.isSelect) mContext!!.resources.getDrawable(R.drawable.img_select) else mContext!!.resources.getDrawable(R.drawable.img_select_default))
    }
}
