package app.api;

import c.g.a.base.Presenter;
import app.stub.RevenueModel;
import app.view.RevenueView;

/**
 * Holds only a RevenueModel; both ShopRevenues callbacks report through this presenter's view.
 */
public class RevenuePresenter extends Presenter<RevenueView> {
    public RevenueModel model=new RevenueModel();

}
