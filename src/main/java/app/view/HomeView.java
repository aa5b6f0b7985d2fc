package app.view;

import c.g.a.base.AutoDisposeProvider;

/**
 * Start, guide and dashboard view: success brings the answer and the tag of the call, failure an error text.
 */
public interface HomeView extends AutoDisposeProvider {

    /**
     * 成功
     */
    void onSuccess(String result, String tag);

    /**
     * 失败
     */
    void onError(String error);
}
