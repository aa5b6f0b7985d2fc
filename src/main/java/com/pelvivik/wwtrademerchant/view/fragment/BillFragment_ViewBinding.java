/*
 * Binds the six views of BillFragment's layout into its public fields when it is created, and
 * clears those fields again in unbind.
 */
package com.pelvivik.wwtrademerchant.view.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.view.MyRecyclerView;

public class BillFragment_ViewBinding implements Unbinder {
  public BillFragment target;

  @UiThread
  public BillFragment_ViewBinding(BillFragment target, View source) {
    // The target is kept so that unbind can tell whether it has already run.
    this.target = target;

    // findRequiredViewAsType throws if no view has that id or the view is of another type, and it
    // names the field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", MyRecyclerView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvStaySend = Utils.findRequiredViewAsType(source, R.id.tv_stay_send, "field 'tvStaySend'", TextView.class);
    target.tvStayPickUp = Utils.findRequiredViewAsType(source, R.id.tv_stay_pick_up, "field 'tvStayPickUp'", TextView.class);
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFragment target = this.target;
    // Setting target to null first makes any later unbind throw; nulling the fields drops the
    // fragment's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvAll = null;
    target.tvStaySend = null;
    target.tvStayPickUp = null;
    target.tvCompleted = null;
  }
}
