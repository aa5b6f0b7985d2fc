/*
 * Declares an abstract contract for one item kind in a multi-item list: subclasses build the view
 * holder for a view type, then convert binds an item.
 */
package app.adapter.holder

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * recyclerView 多item ，holder 适配器
 *
 */
abstract class HolderAdapter<T, VH : BaseViewHolder> {
    val firstIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    val secondIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }
    abstract fun createViewHolder(parent: ViewGroup, viewType: Int): VH
    abstract fun convert(holder: VH, item: T)
}
