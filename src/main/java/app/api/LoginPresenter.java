package app.api;

import c.g.a.base.Presenter;
import app.stub.LoginModel;
import app.view.LoginView;

/**
 * Holds only a LoginModel; the three login callbacks report through this presenter's view.
 */
public class LoginPresenter extends Presenter<LoginView> {
    public LoginModel model=new LoginModel();



}
