package app.util;

/**
 * Only the listener is stored; the holder argument is not kept.
 */
public class CallbackWrapper implements c.b.b.a.a.g.b<c.b.b.a.a.k.d_2> {
    public final ServiceHolder.Listener listener;

    public CallbackWrapper(ServiceHolder holder, ServiceHolder.Listener listener) {
        this.listener = listener;
    }

}
