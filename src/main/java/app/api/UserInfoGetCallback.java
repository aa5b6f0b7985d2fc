/*
 * Relays a user-info fetch reply to the ShopPresenter's view tagged "userInfoGet";
 * UserInfoUpdateCallback reports updates under "userInfoUpdate" instead.
 */
package app.api;

import app.net.ApiObserver;

/*
商家信息
 */
public class UserInfoGetCallback implements ApiObserver.ResultCallback {

    public final ShopPresenter presenter;
    public UserInfoGetCallback(ShopPresenter  presenter){
        this.presenter=presenter;
    }


    @Override
    public void onSuccess(String result) {

        presenter.view.onSuccess(result,"userInfoGet");
    }

    @Override
    public void onFailure(String e) {
        presenter.view.onError(e);
    }

}
