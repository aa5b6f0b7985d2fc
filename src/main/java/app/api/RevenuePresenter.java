package app.api;

import c.g.a.base.Presenter;
import app.stub.RevenueMarker;
import app.view.UploadCallback;

/**
 * Holds only a RevenueMarker; both ShopRevenues callbacks report through this presenter's view.
 */
public class RevenuePresenter extends Presenter<UploadCallback> {
    public RevenueMarker model=new RevenueMarker();

}
