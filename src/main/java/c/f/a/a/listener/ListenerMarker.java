/*
 * Marker interface with no methods; AppBarOffsetListener casts its instance to Header.
 */
package c.f.a.a.listener;

public interface ListenerMarker {
}
