/*
 * Passes a user-info update reply to the ShopPresenter's view tagged "userInfoUpdate", kept
 * distinct from "userInfoGet"; failures reach onError unchanged.
 */
package app.api;

import app.net.ApiObserver;

public class UserInfoUpdateCallback implements ApiObserver.ResultCallback {

    public final ShopPresenter presenter;
    public UserInfoUpdateCallback(ShopPresenter  presenter){
        this.presenter=presenter;
    }


    @Override
    public void onSuccess(String result) {

        presenter.view.onSuccess(result,"userInfoUpdate");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }

}
