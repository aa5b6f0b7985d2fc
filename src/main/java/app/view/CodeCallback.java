package app.view;

import c.g.a.base.AutoDisposeProvider;

/**
 * Success brings data and a message; failure brings an error text.
 */
public interface CodeCallback extends AutoDisposeProvider {

    /**
     * 成功
     */
    void onSuccess(String data, String msg);

    /**
     * 失败
     */
    void onError(String error);
}
