// Stand-in for the pull layout library's Item, which no registry serves: the c.f.a.a listeners only
// name the type.
package com.widget.pull.layout.api;

public interface Item {
}
