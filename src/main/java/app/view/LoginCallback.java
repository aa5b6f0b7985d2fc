package app.view;

import c.g.a.base.AutoDisposeProvider;

/**
 * Login view: success brings a business sequence and a message, failure an error text.
 */
public interface LoginCallback extends AutoDisposeProvider {

    /**
     * 成功
     */
    void onSuccess(String businessSequence, String message);

    /**
     * 失败
     */
    void onError(String error);
}
