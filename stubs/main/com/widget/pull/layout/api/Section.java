// Stand-in for the pull layout library's Section, which no registry serves: the c.f.a.a listeners only
// name the type.
package com.widget.pull.layout.api;

public interface Section {
}
