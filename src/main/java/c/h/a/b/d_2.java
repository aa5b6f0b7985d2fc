/*
 * Declares a public interface with no members.
 */
package c.h.a.b;

public interface d_2 {
}
