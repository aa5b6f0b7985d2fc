/*
 * Empty marker interface; LoadingHandler stores an implementer, such as ApiObserver, as its
 * listener.
 */
package app.net;

public interface LoadingHost {
}
