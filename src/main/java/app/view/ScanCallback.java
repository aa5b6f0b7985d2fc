package app.view;

import c.g.a.base.AutoDisposeProvider;

/**
 * Scan view: success brings an item and a message, failure an error text.
 */
public interface ScanCallback extends AutoDisposeProvider {

    /**
     * 成功
     */
    void onSuccess(String item, String msg);

    /**
     * 失败
     */
    void onError(String error);
}
