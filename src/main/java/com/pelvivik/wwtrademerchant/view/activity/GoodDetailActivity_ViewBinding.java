/*
 * Looks up the detail screen's views in a source view hierarchy and stores them in public fields
 * of a GoodDetailActivity, then clears those fields again on unbind. The constructor fills
 * seventeen fields in one pass and unbind nulls the same seventeen, so a field added to one list
 * must also be added to the other. The target reference is the only state, and it records whether
 * the bindings are still live.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivik.wwtrademerchant.R;

public class GoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind treats a null value as a second
   * call.
   */
  public GoodDetailActivity target;

  @UiThread
  public GoodDetailActivity_ViewBinding(GoodDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, naming the field from the quoted description, when
    // the id is absent from source or the view has another type. Field names and ids do not always
    // match, as with tvParentId being read from tv_order_id.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvParentId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvParentId'", TextView.class);
    target.tvProductId = Utils.findRequiredViewAsType(source, R.id.tv_product_id, "field 'tvProductId'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.etProductSpec = Utils.findRequiredViewAsType(source, R.id.et_product_spec, "field 'etProductSpec'", EditText.class);
    target.etProductDescription = Utils.findRequiredViewAsType(source, R.id.et_product_description, "field 'etProductDescription'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_product, "field 'recyclerView'", RecyclerView.class);
    target.etProductStock = Utils.findRequiredViewAsType(source, R.id.et_product_stock, "field 'etProductStock'", EditText.class);
    target.etProductPrice = Utils.findRequiredViewAsType(source, R.id.et_product_price, "field 'etProductPrice'", EditText.class);
    target.tvProductStatus = Utils.findRequiredViewAsType(source, R.id.tv_product_status, "field 'tvProductStatus'", TextView.class);
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btn_one, "field 'btnOne'", Button.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btn_two, "field 'btnTwo'", Button.class);
    // view and viewTwo are looked up as plain View, so no type check is made and any widget with
    // these ids is accepted.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.llProductStatus = Utils.findRequiredViewAsType(source, R.id.linear_product_status, "field 'llProductStatus'", LinearLayout.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodDetailActivity target = this.target;
    // Because this.target is cleared before the fields, a repeated unbind fails here and does not
    // touch a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.tvTitle = null;
    target.tvParentId = null;
    target.tvProductId = null;
    target.tvProductName = null;
    target.etProductSpec = null;
    target.etProductDescription = null;
    target.recyclerView = null;
    target.etProductStock = null;
    target.etProductPrice = null;
    target.tvProductStatus = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.view = null;
    target.tvShow = null;
    target.llProductStatus = null;
    target.viewTwo = null;
  }
}
