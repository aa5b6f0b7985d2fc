package com.pelvivik.wwtrademerchant.adapter

import android.content.Context
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvivik.wwtrademerchant.R
import com.pelvivik.wwtrademerchant.bean.ViewpagerFragmentEntity

/**
 * 销售排行: a head row, then one row per ranked product.
 */
class ShopSalesRankEntityAdapter(var mContext: Context?, data: MutableList<ViewpagerFragmentEntity>?) :
    BaseMultiItemQuickAdapter<ViewpagerFragmentEntity, BaseViewHolder>(data) {
    /**
     * 0 shows the amount ranking, any other value the sales volume ranking.
     */
    private var flag = 0

    init {
        addItemType(ViewpagerFragmentEntity.TYPE_HEAD, R.layout.item_shop_sales_rank_head)
        addItemType(ViewpagerFragmentEntity.TYPE_CONTENT, R.layout.item_shop_sales_rank)
    }

    fun setFlag(flag: Int) {
        this.flag = flag
    }

    override fun convert(baseViewHolder: BaseViewHolder, item: ViewpagerFragmentEntity) {
        when (item.itemType) {
            ViewpagerFragmentEntity.TYPE_HEAD -> baseViewHolder.setText(R.id.tv_title, if (flag == 0) "销售额" else "销量")
            ViewpagerFragmentEntity.TYPE_CONTENT -> {
                // The head row is at position 0, so the position is the rank.
                baseViewHolder.setText(R.id.tv_num, getItemPosition(item).toString())
                if (flag == 0) {
                    // sum_amount is in cents, e.g. "12345" shows as 123.45元.
                    baseViewHolder.setText(R.id.goods_name, item.amount.name)
                    baseViewHolder.setText(R.id.tv_goods_price, (item.amount.sum_amount.toDouble() / 100).toString() + "元")
                } else {
                    baseViewHolder.setText(R.id.goods_name, item.order.name)
                    baseViewHolder.setText(R.id.tv_goods_price, item.order.product_number_sum.toString() + "件")
                }
            }
        }
    }
}
