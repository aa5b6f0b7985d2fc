package app.view;

import c.g.a.base.AutoDisposeProvider;

/**
 * Registration view: success brings a name and a message, failure an error text.
 */
public interface RegisterCallback extends AutoDisposeProvider {

    /**
     * 成功
     */
    void onSuccess(String name,String msg);

    /**
     * 失败
     */
    void onError(String error);
}
