/*
 * Shows an intro pager of two images followed by a final page whose button ends the intro. A click
 * there writes launcherStatus false to the "share_data" preferences and then reports a download to
 * the shop API through the presenter. In this class, success and error both open the login screen
 * and finish this one. initView must run before the click, because it creates mainPresenter and
 * registers the listener.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import app.api.HomePresenter;
import app.api.UpdateDownloadCallback;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.net.ShopApi;
import app.util.ActivityStack;
import app.util.CommonUtils;
import app.util.EditorApplyReflect;
import app.view.HomeView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseMvpActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

@Route(path = "/activity/GuideActivity")
public class GuideActivity extends BaseMvpActivity<HomePresenter> implements HomeView, View.OnClickListener {

    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    /**
     * Page views in display order: one ImageView per entry of picIds, then the inflated last page.
     */
    private ArrayList<View> views;
    private final int[] picIds = {R.drawable.image_guide_one, R.drawable.image_guide_two};
    private HomePresenter mainPresenter;

    /**
     * Pages are built once and kept in the list, so instantiateItem attaches the stored view
     * itself rather than a new one, and that same view serves as the page key.
     */
    public static class GuidePager extends PagerAdapter {

        private List<View> views;

        public GuidePager(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is detached but not discarded, so the pager can add the same instance again
            // when the page comes back into range.
            container.removeView(views.get(position));

        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(views.get(position));
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // The key that instantiateItem returns is the page view itself, so an identity
            // comparison is enough.
            return arg0 == arg1;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        // The presenter gets this activity as its view, and the click handler sends its request
        // only while isViewAttached reports true.
        mainPresenter = new HomePresenter();
        mainPresenter.view = this;
        views = new ArrayList<>();
        // Inflated with no parent because the pager attaches it later in instantiateItem.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_guide_last, null);
        view.findViewById(R.id.tv_shuming).setOnClickListener(this);

        for (int pic : picIds) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // With two ids in picIds this adds pages 0 and 1, which leaves the inflated layout at
            // index 2 as the last page.
            Glide.with(this).load(pic).into(imageView);
            views.add(imageView);
        }
        views.add(view);
        GuidePager guidePager = new GuidePager(views);
        viewPager.setAdapter(guidePager);

    }

    @Override
    public void initClick() {

    }

    @Override
    public void onError(String error) {
        // Leaving the guide does not depend on the request succeeding, because an error leads to
        // the same navigation as onSuccess.
        toActivity("/view/LoginActivity");
        finish();
    }

    @Override
    public void onSuccess(String response, String mTag) {
        toActivity("/view/LoginActivity");
        finish();
    }

    @Override
    public void onClick(View view) {
        // store launcherStatus = false in the "share_data" preferences
        Object launcherStatus = Boolean.FALSE;
        // CommonUtils.appContext must be set before this click. Otherwise requireNonNull throws
        // NullPointerException with this message.
        Context context = CommonUtils.appContext;
        Objects.requireNonNull(context, "u should init first");
        // The editor changes nothing by itself; the value reaches storage only through apply or
        // commit below.
        SharedPreferences.Editor editor = context.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit();
        if (launcherStatus != null) {
            if (launcherStatus instanceof String) {
                editor.putString("launcherStatus", (String) launcherStatus);
            } else if (launcherStatus instanceof Integer) {
                editor.putInt("launcherStatus", (Integer) launcherStatus);
            } else {
                editor.putBoolean("launcherStatus", false);
            }
            // apply() through reflection when available, otherwise commit()
            boolean applied = false;
            // apply is called reflectively when EditorApplyReflect exposes the method. If the
            // method is null or one of the caught reflection failures occurs, applied stays false
            // and commit writes synchronously instead, so the value is still stored.
            try {
                Method applyMethod = EditorApplyReflect.applyMethod;
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    applied = true;
                }
            } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException ignored) {
            }
            if (!applied) {
                editor.commit();
            }
        }

        // If the presenter is not attached, no request goes out, and the screen stays open because
        // neither onSuccess nor onError runs.
        if (mainPresenter.isViewAttached()) {
            ShopApi api = RetrofitClient.getInstance().createShopApi();
            HashMap<String, String> map = new HashMap<>();
            // The request body is a one-entry map holding the fixed app_id "4".
            map.put("app_id", "4");
            api.updateAppDownloadTimes(map).compose(new SchedulerTransformer()).to(mainPresenter.view.bindAutoDispose())
                    .subscribe(new ApiObserver(ActivityStack.getTopActivity(), mainPresenter.view,
                            new UpdateDownloadCallback(mainPresenter)));
        }
    }
}
