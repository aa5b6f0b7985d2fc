/*
 * Binds GoodsRightFragment's input fields, category grid and two buttons from its layout root, and
 * unbind sets them back to null. The fragment's view fields hold values only between construction
 * and unbind.
 */
package com.pelvivik.wwtrademerchant.view.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivik.wwtrademerchant.R;

public class GoodsRightFragment_ViewBinding implements Unbinder {
  public GoodsRightFragment target;

  @UiThread
  public GoodsRightFragment_ViewBinding(GoodsRightFragment target, View source) {
    // Each lookup throws if the layout lacks the id or the view is of another type; the quoted
    // name appears only in that message.
    this.target = target;
    target.etProductName = Utils.findRequiredViewAsType(source, R.id.et_product_name, "field 'etProductName'", EditText.class);
    target.etProductKey = Utils.findRequiredViewAsType(source, R.id.et_product_key, "field 'etProductKey'", EditText.class);
    target.etMin = Utils.findRequiredViewAsType(source, R.id.et_min, "field 'etMin'", EditText.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.et_max, "field 'etMax'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    GoodsRightFragment target = this.target;
    // A second unbind fails here because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProductName = null;
    target.etProductKey = null;
    target.etMin = null;
    target.etMax = null;
    target.recyclerView = null;
    target.tvClear = null;
    target.tvConfirm = null;
  }
}
