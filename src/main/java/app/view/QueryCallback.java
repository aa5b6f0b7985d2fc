package app.view;

import c.g.a.base.AutoDisposeProvider;

/**
 * Query view: success brings an item and a message, failure an error text.
 */
public interface QueryCallback extends AutoDisposeProvider {

    /**
     * 成功
     */
    void onSuccess(String item, String msg);

    /**
     * 失败
     */
    void onError(String error);
}
