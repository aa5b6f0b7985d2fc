// Stand-in for the pull layout library's Panel, which no registry serves: the c.f.a.a listeners only
// name the type.
package com.widget.pull.layout.api;

public interface Panel {
}
