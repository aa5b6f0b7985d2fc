package c.f.a.a.listener;

import com.widget.pull.layout.api.Panel;
import com.widget.pull.layout.api.Section;

/**
 * One type for bind, unbind, anchor, section and panel events; none has a default body, so
 * implementers supply every method.
 */
public interface CombinedListener extends ExtendedListener, OnAnchorLayoutListener {

    void onSectionRangeChanged(Section item, int sectionStart, int sectionStop);

    void onSectionAdded(Section item, int panelStart, int panelStop);

    void onSectionRemoved(Panel item, int panelStart, int panelStop);

    void onSectionDragged(Section section, boolean expanded, float offset, int fromPosition, int toPosition, int size);

    void onPanelStateChanged(Section section, boolean matchParent);

    void onPanelDragged(Panel panel, boolean horizontal);

    void onPanelOffsetChanged(Panel panel, boolean horizontal, float offset, int fromPosition, int contentMin, int contentMax);

    void onDragStarted(Panel panel, int x, int y);
}
