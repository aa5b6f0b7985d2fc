/*
 * Declares an abstract contract for one item kind in a multi-item list: a layout resource, its
 * view type number, and a convert step binding each item.
 */
package app.adapter.layout

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * recyclerView 多item ，layout 适配器
 *
 */
abstract class LayoutAdapter<T> {


    val firstIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    val secondIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    @LayoutRes
    abstract fun getLayoutRes(): Int
    abstract fun getViewType(): Int
    abstract fun convert(holder: BaseViewHolder, item: T)
}
