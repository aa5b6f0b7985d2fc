/*
 * Joins the item bind and unbind callbacks into a single listener type.
 */
package c.f.a.a.listener;

public interface ExtendedListener extends OnItemUnbindListener, OnItemBindListener {
}
