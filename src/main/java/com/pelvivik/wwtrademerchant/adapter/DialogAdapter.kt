/*
 * Fills each dialog row's goods_name text with one string; a null entry is passed to setText as
 * is.
 */
package com.pelvivik.wwtrademerchant.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvivik.wwtrademerchant.R

class DialogAdapter : BaseQuickAdapter<String?, BaseViewHolder>(R.layout.item_dialog) {
    override fun convert(baseViewHolder: BaseViewHolder, s: String?) {
        baseViewHolder.setText(R.id.goods_name, s)
    }
}
