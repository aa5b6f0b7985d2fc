package c.f.a.a.listener;

import androidx.annotation.NonNull;

import com.widget.pull.layout.api.Item;

/**
 * Told when an item is unbound; the item is declared non-null.
 */
public interface OnItemUnbindListener {

    void onItemUnbind(@NonNull Item itemInfo);
}
