/*
 * Shows the shop's details and lets the user change and save its logo. initView fills the text
 * views from the injected shop and takes its logo as imageUrl. Tapping the logo offers the camera,
 * after the CAMERA permission is granted, or the album. onActivityResult passes the chosen image's
 * Uri to uploadImage. uploadImage shows the image at once and starts an asynchronous upload whose
 * ResponseCallback stores the new address. The save click sends imageUrl as logo_url, and the
 * "updateShop" reply closes the screen.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import app.api.ShopPresenter;
import app.api.UpdateShopCallback;
import app.net.ApiObserver;
import app.net.RetrofitClient;
import app.net.SchedulerTransformer;
import app.util.ActivityStack;
import app.util.CallbackWrapper;
import app.util.CommonUtils;
import app.util.PermissionHelper;
import app.util.ResponseCallback;
import app.util.ServiceHolder;
import app.util.ToastUtils;
import app.view.ShopView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseMvpActivity;
import com.pelvivik.wwtrademerchant.dialog.MyChooseBottomDialog;
import com.pelvivik.wwtrademerchant.bean.MainBean;

import java.io.File;
import java.util.HashMap;

/**
 * 店铺信息: 显示店铺资料, 更换店铺logo (拍照/相册, 上传到OSS后随店铺保存)
 */
@Route(path = "/activity/ShopInfoActivity")
public class ShopInfoActivity extends BaseMvpActivity<ShopPresenter> implements ShopView {

    /**
     * Request codes that onActivityResult uses to tell a camera result from an album pick.
     */
    public static final int REQUEST_CAMERA = 1001;
    public static final int REQUEST_ALBUM = 1002;

    /**
     * MeFragment passes the shop with withObject("shop", ...), so it arrives as JSON and is parsed by
     * the SerializationService in ShopInfoActivity$$ARouter$$Autowired.
     */
    @Autowired
    public MainBean.ShopBean shop;

    /**
     * 店铺logo的访问地址: 先是当前logo, 上传成功后由 ResponseCallback 写入新地址 (在OSS的回调线程)
     */
    public volatile String imageUrl;

    /**
     * 拍照保存的文件
     */
    public File cameraFile;

    /**
     * Made in initView; the save click relies on it and on its view pointing back to this
     * activity.
     */
    public ShopPresenter mePresenter;

    @BindView(R.id.image_back)
    public ImageView imageBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * 店铺logo
     */
    @BindView(R.id.ll_logo)
    public LinearLayout llLogo;
    @BindView(R.id.image_logo)
    public ImageView imageLogo;
    /**
     * 店铺名称
     */
    @BindView(R.id.tv_shop_name)
    public TextView tvShopName;
    /**
     * 店铺编号
     */
    @BindView(R.id.tv_shop_no)
    public TextView tvShopNo;
    /**
     * 市场
     */
    @BindView(R.id.tv_market_name)
    public TextView tvMarketName;
    /**
     * 经营范围
     */
    @BindView(R.id.tv_business_scope)
    public TextView tvBusinessScope;
    /**
     * 店铺位置
     */
    @BindView(R.id.tv_position)
    public TextView tvPosition;
    /**
     * 位置编号
     */
    @BindView(R.id.tv_position_no)
    public TextView tvPositionNo;
    /**
     * 地址
     */
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    /**
     * 店铺电话
     */
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    /**
     * 经营户名称
     */
    @BindView(R.id.tv_shop_user_name)
    public TextView tvShopUserName;
    /**
     * 经营户电话
     */
    @BindView(R.id.tv_shop_user_phone)
    public TextView tvShopUserPhone;
    @BindView(R.id.btn_save)
    public Button btnSave;

    /**
     * OSS上传的进度与结果回调所持有的监听, ResponseCallback 通过它把图片地址写回 activity.imageUrl
     */
    public static class ImageUploadListener implements ServiceHolder.Listener {
        /**
         * Gives the upload callbacks a way back to this activity and its imageUrl field.
         */
        public ShopInfoActivity activity;

        public ImageUploadListener(ShopInfoActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_info;
    }

    @Override
    public void initView() {
        tvTitle.setText("店铺信息");
        mePresenter = new ShopPresenter();
        mePresenter.view = this;

        // imageUrl starts as the current logo, so saving without a new upload sends the old
        // address. shop must be set before initView runs, or this line throws.
        imageUrl = shop.getLogo_url();
        CommonUtils.loadImage(this, 20, shop.getLogo_url(), imageLogo);
        tvShopName.setText(shop.getShop_name());
        tvShopNo.setText(shop.getNo());
        tvMarketName.setText(shop.getMarket_name());
        tvBusinessScope.setText(shop.getBusiness_scope_name());
        tvPosition.setText(shop.getPosition());
        tvPositionNo.setText(shop.getPosition_no());
        tvAddress.setText(shop.getAddress());
        tvPhone.setText(shop.getPhone());
        tvShopUserName.setText(shop.getShop_user_name());
        tvShopUserPhone.setText(shop.getShop_user_phone());
    }

    @Override
    public void initClick() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopInfoActivity.this.finish();
            }
        });
        // Each tap creates a new choice dialog; the dialog's result only starts the camera or
        // album flow.
        llLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyChooseBottomDialog dialog = new MyChooseBottomDialog(ShopInfoActivity.this, "拍照", "从相册选择");
                dialog.setClick(new MyChooseBottomDialog.ChooseClickListener() {
                    @Override
                    public void oneClick() {
                        // The camera opens only after the permission is granted; a denial just
                        // shows a toast and leaves the logo as it is.
                        PermissionHelper.getInstance().requestPermissions(ShopInfoActivity.this, new String[]{Manifest.permission.CAMERA}, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                openCamera();
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.show("请开启相机权限");
                            }
                        });
                    }

                    // The album is opened directly, with no permission request first.
                    @Override
                    public void twoClick() {
                        openAlbum();
                    }

                    @Override
                    public void cancel() {
                    }
                });
                dialog.show(getSupportFragmentManager(), "choose");
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // imageUrl is read when the button is clicked: until an upload's callback has
                // written the new address, the field still holds the previous one.
                if (mePresenter.isViewAttached()) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("logo_url", imageUrl);
                    // 保存店铺, 结果以 "updateShop" 回调 onSuccess
                    RetrofitClient.getInstance().createShopApi().updateShop(map).compose(new SchedulerTransformer())
                            .to(mePresenter.view.bindAutoDispose())
                            .subscribe(new ApiObserver(ActivityStack.getTopActivity(), mePresenter.view,
                                    new UpdateShopCallback(mePresenter)));
                }
            }
        });
    }

    /**
     * 拍照: 照片写入缓存目录的文件, 经 FileProvider 交给相机
     */
    public void openCamera() {
        // The millisecond time in the name gives each capture its own file in the cache directory.
        // The file is kept in cameraFile because onActivityResult reads the photo back from it.
        cameraFile = new File(getCacheDir(), "logo_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".fileProvider" and has to match the app's
        // declared provider. getUriForFile throws IllegalArgumentException for a file outside the
        // provider's configured paths.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Grants the camera app write access to the content Uri so it can store the photo there.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 相册选择
     */
    public void openAlbum() {
        // The picked image comes back as the result intent's data under REQUEST_ALBUM.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results end here, so nothing is previewed or uploaded.
        if (resultCode != RESULT_OK) return;
        if (requestCode == REQUEST_CAMERA) {
            // Depends on the cameraFile that openCamera set in this same activity instance; the
            // photo is read through a file Uri, not the FileProvider one.
            uploadImage(Uri.fromFile(cameraFile));
        } else if (requestCode == REQUEST_ALBUM && data != null) {
            uploadImage(data.getData());
        }
    }

    /**
     * 上传图片到OSS (bucket "sinvotrade"), 成功后 ResponseCallback 把访问地址写入 imageUrl
     */
    public void uploadImage(Uri uri) {
        // The local image is shown at once as a preview, whatever the upload's outcome turns out
        // to be.
        CommonUtils.loadImage(this, 20, uri.toString(), imageLogo);
        // For shop id 42 this gives "shop/42/" followed by the current milliseconds and ".jpg", so
        // each upload gets its own object and earlier logos are not overwritten.
        String objectKey = "shop/" + shop.getShop_id() + "/" + System.currentTimeMillis() + ".jpg";
        // The app carries no OSS keys in its code: the endpoint and the keys are settings
        // (system properties).
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(
                System.getProperty("oss.accessKeyId", ""), System.getProperty("oss.accessKeySecret", ""));
        // The endpoint setting replaces the built-in default only when it is present.
        String endpoint = System.getProperty("oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com");
        // Each upload replaces the static ServiceHolder.instance with a new holder and a new OSS
        // client, and the callbacks below receive that holder.
        ServiceHolder.instance = new ServiceHolder();
        ServiceHolder.instance.service = new OSSClient(getApplicationContext(), endpoint, credentialProvider);
        ImageUploadListener listener = new ImageUploadListener(this);
        PutObjectRequest put = new PutObjectRequest("sinvotrade", objectKey, uri);
        // Upload progress goes to CallbackWrapper, which receives the same holder and listener as
        // the completion callback.
        put.setProgressCallback(new CallbackWrapper(ServiceHolder.instance, listener));
        // asyncPutObject returns at once. The outcome arrives later through ResponseCallback,
        // which also receives objectKey, so nothing after this line can see the new address.
        ServiceHolder.instance.service.asyncPutObject(put, new ResponseCallback(ServiceHolder.instance, listener, objectKey));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so PermissionHelper can call the onGranted or onDenied
        // handler set up in initClick.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void onError(String errMessage) {
        // The message goes to the base class's dialog, and the screen and its chosen logo stay as
        // they are.
        showNormalDialog(errMessage, true, false);
    }

    @Override
    public void onSuccess(String result, String type) {
        // Only the save reply closes the screen. A logo that was uploaded but never saved is not
        // sent to the shop API when the user leaves.
        if ("updateShop".equals(type)) {
            ToastUtils.show("保存成功");
            finish();
        }
    }
}
