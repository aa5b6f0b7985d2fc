package c.f.a.a.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Told when an item is bound; the layout is declared non-null.
 */
public interface OnItemBindListener {

    void onItemBind(@NonNull RefreshLayout refreshLayout);
}
