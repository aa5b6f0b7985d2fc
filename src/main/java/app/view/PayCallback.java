package app.view;

import c.g.a.base.AutoDisposeProvider;

/**
 * Payment view: success brings fullPay and sn, failure an error text.
 */
public interface PayCallback extends AutoDisposeProvider {

    /**
     * 成功
     */
    void onSuccess(String fullPay, String sn);

    /**
     * 失败
     */
    void onError(String error);
}
