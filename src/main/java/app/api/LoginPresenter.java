package app.api;

import c.g.a.base.Presenter;
import app.stub.StubMarker;
import app.view.PayCallback;

/**
 * Holds only a StubMarker; the three login callbacks report through this presenter's view.
 */
public class LoginPresenter extends Presenter<PayCallback> {
    public StubMarker model=new StubMarker();



}
