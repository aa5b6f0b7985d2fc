/*
 * Presenter holding a view that must supply AutoDispose converters.
 */
package c.g.a.base;

public class Presenter<V extends AutoDisposeProvider> {

    public V view;

    /**
     * 判断P层和V层是否绑定
     */
    public boolean isViewAttached() {
        return view != null;
    }
}
