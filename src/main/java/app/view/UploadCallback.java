package app.view;

import c.g.a.base.AutoDisposeProvider;

/**
 * Upload view: success brings data and a message, failure an error text.
 */
public interface UploadCallback extends AutoDisposeProvider {

    /**
     * 成功
     */
    void onSuccess(String data, String msg);

    /**
     * 失败
     */
    void onError(String error);
}
