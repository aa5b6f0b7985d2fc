package c.f.a.a.listener;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Told when an item is unbound; the layout is declared non-null.
 */
public interface OnItemUnbindListener {

    void onItemUnbind(@NonNull RefreshLayout refreshLayout);
}
