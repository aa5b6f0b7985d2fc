package app.util;

public class ServiceHolder {

    public static ServiceHolder instance;

    /**
     * Stays null until assigned; ResponseCallback dereferences it on every successful result.
     */
    public c.b.b.a.a.d_2 service = null;

    public interface Listener {

    }
}
