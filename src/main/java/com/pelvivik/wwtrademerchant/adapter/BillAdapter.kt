/*
 * Binds each merchant order to a row showing the order number, a status label and color picked
 * from the numeric status, an action button where a status needs one, the total, and a nested list
 * of the order's products. Row and button clicks go to itemClick, so the host must set both
 * itemClick and mContext before any row is bound. Every bind gives the nested list a new
 * BillItemAdapter or BillItemHAdapter, chosen by product count. setList shows an empty layout when
 * the list is null or empty.
 */
package com.pelvivik.wwtrademerchant.adapter

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.SelectionListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pelvivik.wwtrademerchant.R
import com.pelvivik.wwtrademerchant.bean.OrdersBean

/**
 * app订单
 */
class BillAdapter : BaseQuickAdapter<OrdersBean.Data?, BaseViewHolder>(R.layout.item_bill_shop) {
    /**
     * Used for every status color and passed to the nested adapters; a null value throws on the
     * first bind because of the !! calls.
     */
    var mContext: Context? = null
    /**
     * Receives the row, pickup and shipping clicks; it is dereferenced with !! only when a click
     * happens, so a missing listener fails at click time.
     */
    var itemClick: SelectionListener? = null
    override fun convert(baseViewHolder: BaseViewHolder, order: OrdersBean.Data?) {

        // A null item throws here, before any view is touched.
        baseViewHolder.setText(R.id.tv_vx_bill_number, "订单编号：" + order!!.no)

        var product_order_items: ArrayList<OrdersBean.Item> = order.product_order_items
        // Status is compared as text, so a numeric 2 matches "2"; only 0 to 6 set the label, and
        // only 2 and 5 show the action button.
        when (order.status.toString()) {

            "0" -> {
                baseViewHolder.setText(R.id.tv_vx_status, "待付款")
                baseViewHolder.getView<TextView>(R.id.tv_vx_status).setTextColor(mContext!!.resources.getColor(R.color.c_main))
                baseViewHolder.getView<TextView>(R.id.goods_btn).visibility = View.GONE

            }

            "1" -> {
                baseViewHolder.setText(R.id.tv_vx_status, "已发货")
                baseViewHolder.getView<TextView>(R.id.tv_vx_status).setTextColor(mContext!!.resources.getColor(R.color.c_main))
                baseViewHolder.getView<TextView>(R.id.goods_btn).visibility = View.GONE

            }

            "2" -> {
                baseViewHolder.setText(R.id.tv_vx_status, "待自提")
                baseViewHolder.getView<TextView>(R.id.tv_vx_status).setTextColor(mContext!!.resources.getColor(R.color.c_main))
                baseViewHolder.getView<TextView>(R.id.goods_btn).visibility = View.VISIBLE
                baseViewHolder.setText(R.id.goods_btn, "确认自提")
                baseViewHolder.getView<TextView>(R.id.goods_btn).setBackgroundResource(R.drawable.sh_btn_picker)
                // Confirming pickup sends the order id with "3", the status this when shows as
                // 已完成.
                baseViewHolder.getView<TextView>(R.id.goods_btn).setOnClickListener({ v ->
                    itemClick!!.confirmPick(order.product_order_id.toString(),"3")
                })
            }
            "3" -> {
                baseViewHolder.setText(R.id.tv_vx_status, "已完成")
                baseViewHolder.getView<TextView>(R.id.tv_vx_status).setTextColor(mContext!!.resources.getColor(R.color.s_blue))
                baseViewHolder.getView<TextView>(R.id.goods_btn).visibility = View.GONE

            }
            "4" -> {
                baseViewHolder.setText(R.id.tv_vx_status, "订单超时")
                baseViewHolder.getView<TextView>(R.id.tv_vx_status).setTextColor(mContext!!.resources.getColor(R.color.c_gray))
                baseViewHolder.getView<TextView>(R.id.goods_btn).visibility = View.GONE

            }
            "5" -> {
                baseViewHolder.setText(R.id.tv_vx_status, "待发货")
                baseViewHolder.getView<TextView>(R.id.tv_vx_status).setTextColor(mContext!!.resources.getColor(R.color.c_main))
                baseViewHolder.getView<TextView>(R.id.goods_btn).visibility = View.VISIBLE
                baseViewHolder.setText(R.id.goods_btn, "确认发货")
                baseViewHolder.getView<TextView>(R.id.goods_btn).setBackgroundResource(R.drawable.sh_btn_picker)
                // Confirming shipment sends "1", the status shown here as 已发货.
                baseViewHolder.getView<TextView>(R.id.goods_btn).setOnClickListener({ v ->
                    itemClick!!.confirmSend(order.product_order_id.toString(),"1")
                })
            }
            "6" -> {
                baseViewHolder.setText(R.id.tv_vx_status, "已取消")
                baseViewHolder.getView<TextView>(R.id.tv_vx_status).setTextColor(mContext!!.resources.getColor(R.color.c_gray))
                baseViewHolder.getView<TextView>(R.id.goods_btn).visibility = View.GONE

            }

        }

        baseViewHolder.setText(R.id.tv_vx_goods_price, "￥" + order.total_amount / 100)

        var vx_bill_goods_ls = baseViewHolder.getView<RecyclerView>(R.id.vx_bill_goods_ls)
        // Tapping the payment area passes product_order_id as it is, while the button callbacks
        // pass it as a string.
        baseViewHolder.getView<RelativeLayout>(R.id.vx_bill_layout_payment).setOnClickListener({ v ->
            itemClick!!.onSelect(order.product_order_id)
        })
        val adapter: BaseQuickAdapter<OrdersBean.Item?, BaseViewHolder>
        val layoutManager: LinearLayoutManager
        // One product uses a vertical, non-scrolling list with name, price and quantity; two or
        // more use a horizontal strip of names and pictures plus a count label.
        if (product_order_items.size == 1) {
            baseViewHolder.getView<TextView>(R.id.tv_shb_num).visibility = View.GONE
            adapter = BillItemAdapter()
            adapter.mContext = mContext
            layoutManager = object : LinearLayoutManager(mContext) {
                override fun canScrollVertically(): Boolean {//禁止滑动
                    return false
                }
            }
        } else {
            baseViewHolder.getView<TextView>(R.id.tv_shb_num).visibility = View.VISIBLE
            // For 3 products the label reads 共, 3, 件 on three lines.
            baseViewHolder.getView<TextView>(R.id.tv_shb_num).text = "共\n" + product_order_items.size + "\n件"
            adapter = BillItemHAdapter()
            adapter.mContext = mContext
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        }

        // The adapter is attached before setList so the new list renders into this row; mContext
        // was set first because the item adapters load images with it.
        vx_bill_goods_ls.layoutManager = layoutManager
        vx_bill_goods_ls.adapter = adapter
        adapter.setList(product_order_items)
    }




    /**
     * After the data is replaced, a null or empty list also installs layout_empty as the empty
     * view.
     */
    override fun setList(list: Collection<OrdersBean.Data?>?) {
        super.setList(list)
        if (list == null || list!!.isEmpty()) {
            setEmptyView(R.layout.layout_empty)
        }
    }


}
