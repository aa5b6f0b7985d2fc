// Stand-in for the pull layout's Header: only the two fields that AppBarOffsetListener writes. It is
// the ListenerMarker that listener is given; SmartRefreshLayout has no public type with these fields.
package com.widget.pull.layout.impl;

import c.f.a.a.listener.ListenerMarker;

public class Header implements ListenerMarker {
    /**
     * True while the app bar is fully expanded (offset 0).
     */
    public boolean expanded;
    /**
     * True once the app bar is scrolled through its whole range.
     */
    public boolean collapsed;
}
