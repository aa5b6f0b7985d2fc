package app.api;

import c.g.a.base.Presenter;
import app.stub.PwdModel;
import app.view.PwdView;

/**
 * Holds only a PwdModel; the Pwd callback classes report through this presenter's view.
 */
public class PwdPresenter extends Presenter<PwdView> {
    public PwdModel model=new PwdModel();

}
