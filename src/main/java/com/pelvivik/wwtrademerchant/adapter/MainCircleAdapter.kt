/*
 * Draws one indicator dot per Circle. A dot with isBoolean true gets the sh_circle_read background
 * and every other dot gets circle_gray. mContext must be set before binding, because both
 * drawables are read through it with !!.
 */
package com.pelvivik.wwtrademerchant.adapter

import android.content.Context
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvivik.wwtrademerchant.R
import com.pelvivik.wwtrademerchant.bean.Circle

class MainCircleAdapter : BaseQuickAdapter<Circle?, BaseViewHolder>(R.layout.item_dot) {

    var mContext: Context?=null

    override fun convert(baseViewHolder: BaseViewHolder, circle: Circle?) {
        var selected = circle!!.isBoolean
        baseViewHolder.getView<TextView>(R.id.tv_dot).setBackground(if (selected) mContext!!.resources.getDrawable(R.drawable.sh_circle_read) else mContext!!.resources.getDrawable(R.drawable.circle_gray))

    }
}
