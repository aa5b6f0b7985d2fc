/*
 * Binds the ten views SystemSetActivity declares with @BindView to its public fields and releases
 * them on unbind. The constructor resolves each id under source and casts it to the field's type.
 * unbind first clears target, so a second call finds null and throws, then nulls every field so
 * the activity no longer holds its views.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvivik.wwtrademerchant.R;

public class SystemSetActivity_ViewBinding implements Unbinder {
    public SystemSetActivity target;

    @UiThread
    public SystemSetActivity_ViewBinding(SystemSetActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException with the quoted field description if the id is
        // missing under source or the view has another type. A layout lacking any of these ten ids
        // therefore fails at binding time.
        target.imageBack = Utils.findRequiredViewAsType(source, R.id.imageBack, "field 'imageBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llContactUs = Utils.findRequiredViewAsType(source, R.id.llContactUs, "field 'llContactUs'", LinearLayout.class);
        target.llFeedback = Utils.findRequiredViewAsType(source, R.id.llFeedback, "field 'llFeedback'", LinearLayout.class);
        target.llDelete = Utils.findRequiredViewAsType(source, R.id.llDelete, "field 'llDelete'", LinearLayout.class);
        target.llPrivacy = Utils.findRequiredViewAsType(source, R.id.llPrivacy, "field 'llPrivacy'", LinearLayout.class);
        target.llCurrentVersion = Utils.findRequiredViewAsType(source, R.id.llCurrentVersion, "field 'llCurrentVersion'", LinearLayout.class);
        target.llClear = Utils.findRequiredViewAsType(source, R.id.llClear, "field 'llClear'", LinearLayout.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", TextView.class);
        target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SystemSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBack = null;
        target.tvTitle = null;
        target.llContactUs = null;
        target.llFeedback = null;
        target.llDelete = null;
        target.llPrivacy = null;
        target.llCurrentVersion = null;
        target.llClear = null;
        target.tvVersion = null;
        target.tvClear = null;
    }
}
