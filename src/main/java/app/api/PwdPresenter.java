package app.api;

import c.g.a.base.Presenter;
import app.stub.PwdMarker;
import app.view.CodeCallback;

/**
 * Holds only a PwdMarker; the Pwd callback classes report through this presenter's view.
 */
public class PwdPresenter extends Presenter<CodeCallback> {
    public PwdMarker model=new PwdMarker();

}
