/*
 * Shows the shop home screen: name and open or closed state, order and sales figures, stock counts
 * and a banner of carousel images. Each onResume, and each time the fragment is shown again, calls
 * HomePresenter.loadHome; a result with mark "home" is parsed into mainBean and drawn by initData.
 * With two or more carousel images, a ViewPager over imageViews is paired with a dot row built
 * from circles, and a Timer posts through a WeakHandler every three seconds to advance the page.
 * onStop tears the timer and handler down so that a later load can start them again. Taps on
 * panels open other screens by route or switch HomeActivity tabs through setSwitchFlag.
 */
package com.pelvivik.wwtrademerchant.view.fragment;

import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.gson.Gson;
import app.api.HomePresenter;
import app.ui.WeakHandler;
import app.util.CommonUtils;
import app.view.HomeView;

import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.adapter.MainCircleAdapter;
import com.pelvivik.wwtrademerchant.base.BaseMvpFragment;
import com.pelvivik.wwtrademerchant.bean.Circle;
import com.pelvivik.wwtrademerchant.bean.MainBean;
import com.pelvivik.wwtrademerchant.view.activity.HomeActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * @Description：首页
 */

public class MainFragment extends BaseMvpFragment<HomePresenter> implements HomeView, View.OnClickListener, WeakHandler.ResultListener {

    @BindView(R.id.ll_operating_status)
    public LinearLayout llOperatingStatus; //营业状态
    @BindView(R.id.image_top_left)
    public ImageView imageTopLeft; //营业状态图标
    @BindView(R.id.tv_top)
    public TextView tvTop; //营业状态
    @BindView(R.id.cl_shop_sales)
    public ConstraintLayout clShopSales;
    @BindView(R.id.image_top_right)
    public ImageView imageTopRight; //营业状态图标
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_today_sales)
    public TextView tvTodaySales;
    @BindView(R.id.tv_month_sales)
    public TextView tvMonthSales;
    @BindView(R.id.tv_today_num)
    public TextView tvTodayNum;
    @BindView(R.id.tv_month_num)
    public TextView tvMonthNum;
    @BindView(R.id.ll_low_inventory)
    public LinearLayout llLowInventory;
    @BindView(R.id.tv_low_inventory_num)
    public TextView tvLowInventoryNum;
    @BindView(R.id.ll_on_offer)
    public LinearLayout llOnOffer;
    @BindView(R.id.tv_on_offer_num)
    public TextView tvOnOfferNum;
    @BindView(R.id.ll_remove_goods_num)
    public LinearLayout llRemoveGoodsNum;
    @BindView(R.id.tv_remove_goods_num)
    public TextView tvRemoveGoodsNum;
    @BindView(R.id.ll_all_bill)
    public LinearLayout llAllBill;
    @BindView(R.id.tv_all_bill_num)
    public TextView tvAllBillNum;
    @BindView(R.id.ll_stay_send)
    public LinearLayout llStaySend;
    @BindView(R.id.tv_stay_send_num)
    public TextView tvStaySendNum;
    @BindView(R.id.ll_stay_pick_up)
    public LinearLayout llStayPickUp;
    @BindView(R.id.tv_stay_pick_up_num)
    public TextView tvStayPickUpNum;
    @BindView(R.id.ll_completed_num)
    public LinearLayout llCompletedNum;
    @BindView(R.id.tv_completed_num)
    public TextView tvCompletedNum;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.viewpager_banner)
    public ViewPager viewpagerBanner;
    @BindView(R.id.image_viewpager)
    public ImageView imageViewpager;
    @BindView(R.id.rl_viewpager)
    public RelativeLayout rlViewpager;
    @BindView(R.id.vp_recyclerview)
    public RecyclerView vpRecyclerview;

    private HomeActivity homeActivity;

    private MainCircleAdapter mainCircleAdapter;
    /**
     * One ImageView per carousel entry, rebuilt on every load that has two or more images; pg's
     * page count and the dot count are both taken from its size.
     */
    private ArrayList<ImageView> imageViews = new ArrayList<>();

    /**
     * Non-null while auto-play is running; startTask uses it as the guard against starting a
     * second timer.
     */
    private WeakHandler looperHandler; //定时
    /**
     * Period of the auto-play timer, in milliseconds.
     */
    private final int ONE_TIME = 3000;  //轮播时长

    /**
     * Current banner page, written by swipes and by each auto-play tick. On ticks it only grows,
     * and it is reduced modulo the image count before use.
     */
    private int index = 0;
    /**
     * Dot flags for the indicator row, with one true entry for the current page.
     */
    private ArrayList<Circle> circles = new ArrayList<>();

    private HomePresenter mainPresenter;

    private MainBean mainBean;

    @Override
    public void initView(View view) {
        mainPresenter = new HomePresenter();
        mainPresenter.view = this;
        // The cast is needed for setSwitchFlag and fails if the fragment is hosted by a different
        // activity.
        homeActivity = (HomeActivity) getActivity();

        //初始化指示器
        mainCircleAdapter = new MainCircleAdapter();
        mainCircleAdapter.setMContext(getActivity());
        // Dots are laid out in a horizontal row that does not take part in nested scrolling.
        vpRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        vpRecyclerview.setHasFixedSize(true);
        vpRecyclerview.setNestedScrollingEnabled(false);
        vpRecyclerview.setAdapter(mainCircleAdapter);


        initClick();
    }


    public void updateLocal() {

    }

    /**
     * Rebuilds all dot flags rather than toggling two. With three images and current 1, circles
     * becomes false, true, false.
     */
    private void changePoints(int current) {
        circles.clear();
        for (int i = 0; i < imageViews.size(); i++) {
            if (current == i) {
                circles.add(new Circle(true));
            } else {
                circles.add(new Circle(false));
            }
        }
        mainCircleAdapter.setList(circles);
    }

    private void initData() {
        // If any of the three parts is missing, a data-error dialog is shown and the screen is
        // left as it was.
        if (mainBean != null && mainBean.getShop() != null && mainBean.getCarousels() != null) {
            tvName.setText(mainBean.getShop().getShop_name());
            // Status 1 selects the open icons, the open label and green text; every other value
            // selects the closed set in orange.
            imageTopLeft.setImageDrawable(getResources().getDrawable(mainBean.getShop().getStatus() == 1 ? R.mipmap.image_business : R.mipmap.image_closure));
            imageTopRight.setImageDrawable(getResources().getDrawable(mainBean.getShop().getStatus() == 1 ? R.mipmap.image_triangle : R.mipmap.image_triangle2));
            tvTop.setText(mainBean.getShop().getStatus() == 1 ? "营业中" : "休息中");
            tvTop.setTextColor(getResources().getColor(mainBean.getShop().getStatus() == 1 ? R.color.base_text_green : R.color.base_text_orange));

            initViewPager();
            // The counts are objects turned into text with toString, while the amounts are set as
            // returned.
            tvTodayNum.setText(mainBean.getToday_order_count().toString());
            tvTodaySales.setText(mainBean.getToday_total_amount());
            tvPrice.setText(mainBean.getOrder_avg_amount());

            tvMonthNum.setText(mainBean.getMonth_order_count().toString());
            tvMonthSales.setText(mainBean.getMonth_total_amount());

            tvLowInventoryNum.setText(mainBean.getStock_warning_count().toString());
            tvOnOfferNum.setText(mainBean.getOn_sale_count().toString());
            tvRemoveGoodsNum.setText(mainBean.getOff_sale_count().toString());
            tvAllBillNum.setText(mainBean.getAll_order_count().toString());
            tvStaySendNum.setText(mainBean.getPaid_order_count().toString());
            tvStayPickUpNum.setText(mainBean.getSelf_order_count().toString());
            tvCompletedNum.setText(mainBean.getFinished_order_count().toString());

        } else {
            showNormalDialog("数据异常", true, true);
        }
    }

    private void initViewPager() {
        // Visibility is reset first because a previous load may have hidden the whole banner
        // block.
        rlViewpager.setVisibility(View.VISIBLE);
        // Zero images hide the banner block, and one shows a single static image without pager or
        // dots. Two or more use the pager with dots and auto-play.
        if (mainBean.getCarousels().size() == 0) {
            rlViewpager.setVisibility(View.GONE);
        } else if (mainBean.getCarousels().size() == 1) {
            viewpagerBanner.setVisibility(View.GONE);
            vpRecyclerview.setVisibility(View.GONE);
            imageViewpager.setVisibility(View.VISIBLE);
            String image = mainBean.getCarousels().get(0).getPic();
            CommonUtils.loadImage(getActivity(), 20, image, imageViewpager);
        } else {
            imageViewpager.setVisibility(View.GONE);
            viewpagerBanner.setVisibility(View.VISIBLE);
            vpRecyclerview.setVisibility(View.VISIBLE);

            // Old views are dropped so that reloading does not append a second copy of the images.
            imageViews.clear();

            for (int i = 0; i < mainBean.getCarousels().size(); i++) {
                ImageView imageView = new ImageView(getActivity()); //ImageView不需要setContentView
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String image = mainBean.getCarousels().get(i).getPic();
                CommonUtils.loadImage(getActivity(), 20, image, imageView);
                imageViews.add(imageView);
            }

            circles.clear();
            // The first dot starts selected.
            for (int i = 0; i < imageViews.size(); i++) {
                if (i == 0) {
                    circles.add(new Circle(true));
                } else {
                    circles.add(new Circle(false));
                }
            }

            mainCircleAdapter.setList(circles);
            initVpBanner();
        }
    }

    /**
     * Only reached with at least two images, so the modulo by imageViews.size() in the listeners
     * below never divides by zero.
     */
    private void initVpBanner() {
        //给ViewPager添加适配器
        viewpagerBanner.setAdapter(pg);
        //和ViewPager的滑动监听
        // Each home load replaces the listener of the last one.
        viewpagerBanner.clearOnPageChangeListeners();
        // A swipe stores the new page in index, so the next tick continues from there rather than
        // from the old position.
        viewpagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //存起来滑动的位置
                index = position;
                //显示图片下面对应的点点被选中
                changePoints(position % imageViews.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //启动自动轮播
        startTask();

    }

    private void loadData() {
    }

    /**
     * 循环轮播
     */
    private void startTask() {
        // A live handler means a timer already exists, so a later load keeps it running. stopTask
        // in onStop clears the handler, so the first load after a return starts auto-play afresh.
        if (looperHandler == null) {
            looperHandler = new WeakHandler(homeActivity, new WeakHandler.ResultListener() {
                @Override
                public void resultMessage() {
                    // Each tick moves one page ahead and wraps around: with three images, index 5
                    // shows page 2 and index 6 shows page 0.
                    index++;
                    viewpagerBanner.setCurrentItem(index % imageViews.size());
                    changePoints(index % imageViews.size());
                }
            });
            timerTask();  //启动子线程
        }
    }

    private Timer timer;
    private TimerTask task;

    /**
     * Cancels the timer thread, the scheduled task and any queued handler messages, then nulls
     * each one so that startTask will create new ones.
     */
    private void stopTask() {

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (looperHandler != null) {
            looperHandler.removeCallbacksAndMessages(null);
            looperHandler = null;
        }
    }

    private void timerTask() {
        timer = new Timer();
        // The timer thread keeps the handler it started with; stopTask may null the field.
        final WeakHandler handler = looperHandler;
        task = new TimerTask() {
            @Override
            public void run() {
                Message message = handler.obtainMessage(0);
                handler.sendMessage(message);
            }
        };
        // The first run has no delay and then repeats every ONE_TIME milliseconds on the timer's
        // own thread; the run body only posts a message and never touches views.
        timer.schedule(task, 0, ONE_TIME);
    }

    @Override
    public void resultMessage() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    public void initClick() {
        // Registers this fragment as the click listener for the status, sales, stock and order
        // panels.
        llOperatingStatus.setOnClickListener(this);
        clShopSales.setOnClickListener(this);
        llLowInventory.setOnClickListener(this);
        llOnOffer.setOnClickListener(this);
        llRemoveGoodsNum.setOnClickListener(this);
        llAllBill.setOnClickListener(this);
        llStaySend.setOnClickListener(this);
        llStayPickUp.setOnClickListener(this);
        llCompletedNum.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // The status and sales cases open screens by route. The others call setSwitchFlag with a
        // tab number and a sub-filter, e.g. 1 with 2 for low stock or 2 with 3 for orders awaiting
        // pick-up.
        switch (v.getId()) {
            case R.id.ll_operatingStatus: //营业状态
                toActivity("/activity/ShopSetActivity");
                break;
            case R.id.cl_shopSales: //店铺营业额
                toActivity("/activity/ShopSalesActivity");
                break;
            case R.id.ll_lowInventory: //库存预警
                homeActivity.setSwitchFlag(1, 2);
                break;
            case R.id.ll_onOffer: //已上架商品
                homeActivity.setSwitchFlag(1, 1);
                break;
            case R.id.ll_removeGoodsNum: //已下架商品
                homeActivity.setSwitchFlag(1, 0);
                break;
            case R.id.ll_allBill: //全部订单
                homeActivity.setSwitchFlag(2, 1);
                break;
            case R.id.ll_staySend: //待配送
                homeActivity.setSwitchFlag(2, 2);
                break;
            case R.id.ll_stayPickUp: //待自取
                homeActivity.setSwitchFlag(2, 3);
                break;
            case R.id.ll_completedNum: //已完成
                homeActivity.setSwitchFlag(2, 4);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads home data on every resume, so the figures refresh whenever the screen comes
        // back.
        mainPresenter.loadHome();
    }

    @Override
    public void onError(String message) {
        showNormalDialog(message, true, false);
    }

    @Override
    public void onSuccess(String resultJson, String mark) {
        if ("home".equals(mark)) {
            // Replaces mainBean as a whole; initData then redraws all figures and rebuilds the
            // banner.
            mainBean = new Gson().fromJson(resultJson, MainBean.class);
            initData();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping here keeps the timer from ticking while the screen is not visible.
        stopTask();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown again after a hide also reloads, since a fragment hide and show does not run
        // onResume.
        if (!hidden) {
            mainPresenter.loadHome();
        }
    }

    /**
     * Each page is one of the shared ImageView objects itself, so isViewFromObject is an identity
     * check.
     */
    public PagerAdapter pg = new PagerAdapter() { //创建适配器

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {//判断view和object是否为同一个对象
            return arg0 == arg1;
        }

        @Override
        public int getCount() {
            return imageViews.size();//返回播放条目的总数
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {//初始化一个被拿出来的view
            try {
                // Position is reduced modulo the list size. Any exception from addView is
                // swallowed, and the view is still returned as the page key.
                container.addView(imageViews.get(position % imageViews.size()));//将view添加到ViewPager
            } catch (Exception e) {
            }
            return imageViews.get(position % imageViews.size());//将要显示的view返回给框架，用来显示
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    };
}
