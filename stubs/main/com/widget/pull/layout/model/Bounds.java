// Stand-in for the pull layout library's Bounds, which no registry serves: OnAnchorLayoutListener
// only names the type.
package com.widget.pull.layout.model;

public class Bounds {
}
