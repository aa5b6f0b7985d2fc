/*
 * Connects the fifteen view fields of ViewPagerFragment to views found by id under a root view,
 * and clears them again. The constructor looks up each id and casts it to the field's type;
 * findRequiredViewAsType fails with the quoted field name if a view is absent or of another type.
 * unbind nulls the target link and every field, and a second call throws because the target is
 * already gone.
 */
package com.pelvivik.wwtrademerchant.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivik.wwtrademerchant.R;

public class ViewPagerFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which uses its null value to detect a repeated call.
   */
  public ViewPagerFragment target;

  @UiThread
  public ViewPagerFragment_ViewBinding(ViewPagerFragment target, View source) {
    this.target = target;

    // Each lookup requires the layout to contain the id; fields are filled in declaration order
    // before the fragment uses them.
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llRanking = Utils.findRequiredViewAsType(source, R.id.ll_ranking, "field 'llRanking'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.imageBg = Utils.findRequiredViewAsType(source, R.id.image_bg, "field 'imageBg'", ImageView.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvSet = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tvSet'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.tvShowOne = Utils.findRequiredViewAsType(source, R.id.tv_show_one, "field 'tvShowOne'", TextView.class);
    target.tvShowTwo = Utils.findRequiredViewAsType(source, R.id.tv_show_two, "field 'tvShowTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerFragment target = this.target;
    // A second unbind is rejected rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so fragment code must not touch them after unbind.
    target.tvNum = null;
    target.recyclerView = null;
    target.llRanking = null;
    target.tvTime = null;
    target.imageBg = null;
    target.tvShow = null;
    target.tvDetail = null;
    target.tvToday = null;
    target.tvWeek = null;
    target.tvMonth = null;
    target.tvSet = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvShowOne = null;
    target.tvShowTwo = null;
  }
}
