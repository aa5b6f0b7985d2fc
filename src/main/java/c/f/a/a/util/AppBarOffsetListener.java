/*
 * Copies an AppBarLayout's scroll offset onto a Header as two flags. The target must be a Header,
 * or the cast in the callback throws.
 */
package c.f.a.a.util;

import com.google.android.material.appbar.AppBarLayout;

import com.widget.pull.layout.impl.Header;
import c.f.a.a.listener.ListenerMarker;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final ListenerMarker target;

    @Override
    public void onOffsetChanged(AppBarLayout layout, int offset) {
        boolean expanded = offset >= 0;
        // With a total range of 300, an offset of -300 sets collapsed and 0 sets expanded. Offsets
        // in between clear both flags.
        boolean collapsed = layout.getTotalScrollRange() + offset <= 0;

        Header header = (Header) target;
        header.expanded = expanded;
        header.collapsed = collapsed;
    }

    public AppBarOffsetListener(ListenerMarker target) {
        this.target = target;
    }
}
