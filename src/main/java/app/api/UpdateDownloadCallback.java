/*
 * Relays a reply to the HomePresenter's view tagged "updateDownload", alongside the
 * "getAppVersion" and "home" tags that HomePresenter itself emits; failures go to onError.
 */
package app.api;

import app.net.ApiObserver;

public class UpdateDownloadCallback implements ApiObserver.ResultCallback {
    public final HomePresenter presenter;
    public UpdateDownloadCallback(HomePresenter presenter){
        this.presenter=presenter;
    }

    @Override
    public void onSuccess(String result) {
        presenter.view.onSuccess(result,"updateDownload");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }
}
