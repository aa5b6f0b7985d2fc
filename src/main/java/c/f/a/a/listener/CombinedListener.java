package c.f.a.a.listener;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

/**
 * One type for bind, unbind, anchor, header and footer events; none has a default body, so
 * implementers supply every method.
 */
public interface CombinedListener extends ExtendedListener, OnAnchorLayoutListener {

    void onSectionRangeChanged(RefreshHeader header, int sectionStart, int sectionStop);

    void onSectionAdded(RefreshHeader header, int panelStart, int panelStop);

    void onSectionRemoved(RefreshFooter footer, int panelStart, int panelStop);

    void onSectionDragged(RefreshHeader header, boolean expanded, float offset, int fromPosition, int toPosition, int size);

    void onPanelStateChanged(RefreshHeader header, boolean matchParent);

    void onPanelDragged(RefreshFooter footer, boolean horizontal);

    void onPanelOffsetChanged(RefreshFooter footer, boolean horizontal, float offset, int fromPosition, int contentMin, int contentMax);

    void onDragStarted(RefreshFooter footer, int x, int y);
}
