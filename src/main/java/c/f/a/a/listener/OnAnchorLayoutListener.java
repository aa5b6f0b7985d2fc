package c.f.a.a.listener;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.widget.pull.layout.api.Item;
import com.widget.pull.layout.model.Bounds;

public interface OnAnchorLayoutListener {

    /**
     * Library and subclass use only; passes the item with its own bounds and its anchor's bounds.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onAnchorLayout(@NonNull Item itemInfo, @NonNull Bounds bounds, @NonNull Bounds anchorBounds);
}
