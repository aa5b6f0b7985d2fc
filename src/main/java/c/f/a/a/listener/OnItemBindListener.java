package c.f.a.a.listener;

import androidx.annotation.NonNull;

import com.widget.pull.layout.api.Item;

/**
 * Told when an item is bound; the item is declared non-null.
 */
public interface OnItemBindListener {

    void onItemBind(@NonNull Item itemInfo);
}
