/*
 * Launch screen that first checks for a newer app version, then either downloads and installs an
 * update or counts down before moving on. initView creates the presenter and, unless the privacy
 * dialog must be shown first, requests the version; onSuccess compares the result with the
 * installed versionCode. An update runs through down on an IO thread: downApk streams the APK into
 * app storage, falls back to breakpoint to resume with a Range request, reports percent progress
 * through the emitter and hands the file to installApk. With no update, a one-second timer counts
 * END_TIME down on the skip button.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;

import app.view.HomeView;
import c.g.a.dialog.PrivacyDialog;
import c.g.a.dialog.MessageDialog;
import app.api.HomePresenter;
import app.util.PermissionHelper;
import app.util.PrefsUtils;
import app.util.CommonUtils;
import app.util.ToastUtils;
import app.ui.WeakHandler;
import app.ui.DialogCallback;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvivik.wwtrademerchant.R;
import com.pelvivik.wwtrademerchant.base.BaseMvpActivity;
import com.pelvivik.wwtrademerchant.bean.AppBean;

import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the presenter's view through onSuccess and onError, as the click listener for the skip
 * and retry buttons, and as the privacy dialog's listener.
 */
public class StartActivity extends BaseMvpActivity<HomePresenter> implements HomeView, View.OnClickListener, PrivacyDialog.OnPrivacyListener{

    @BindView(R.id.goMain)
    public TextView goMain;
    @BindView(R.id.ll_down)
    public LinearLayout llDown;
    /**
     * Created in initView and wired to this view by hand; every version request goes through it.
     */
    private HomePresenter mainPresenter;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.text_view)
    public TextView textView;
    @BindView(R.id.upgrade)
    public Button upgrade;
    /**
     * Timer period in milliseconds, so each countdown tick is one second.
     */
    private final int ONE_TIME=1000;

    @SuppressLint("AutoDispose")
    private void down(String url) {
        goMain.setEnabled(false);
        llDown.setVisibility(View.VISIBLE);
        downloadLength = 0;
        // The whole download starts inside subscribe; the emitter is passed down so the OkHttp
        // callbacks can report progress, failure or completion later from their own threads.
        ObservableOnSubscribe<Integer> source = new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                downApk(url, emitter);
            }
        };
        Observable<Integer> observable = Observable.create(source).subscribeOn(Schedulers.io());
        Observer<Integer> observer = new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            // Receives the percent computed in downApk or breakpoint, e.g. 1024 of 4096 bytes
            // gives 25.
            @Override
            public void onNext(Integer o) {
                int progress=(int)o;
                progressBar.setProgress(progress);
                textView.setText(o+"%");
            }

            // Reached when the resume request fails or throws; the retry button is shown so the
            // user can call down again.
            @Override
            public void onError(Throwable t) {
                Toast.makeText(getApplication(), "网络异常！请重新下载！", Toast.LENGTH_SHORT).show();
                upgrade.setVisibility(View.VISIBLE);
                upgrade.setEnabled(true);
            }

            // onComplete is only emitted on an unsuccessful response or a resume without a 206
            // reply, never after a finished download, so it is handled as a failure too.
            @Override
            public void onComplete() {
                Toast.makeText(getApplication(), "服务器异常！请重新下载！", Toast.LENGTH_SHORT).show();
                upgrade.setVisibility(View.VISIBLE);
                upgrade.setEnabled(true);
            }
        };
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Starts from an empty file at a fixed name in internal storage, so a fresh download never
     * appends to an earlier one; breakpoint reopens the same path. Returns null if the file cannot
     * be created.
     */
    private File createFile() {
        String path = getFilesDir().getPath();
        File file = new File(path, "WWTradeMerchant.apk");
        if (file.exists()) file.delete();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }

    /**
     * Bytes written so far, updated after each chunk; breakpoint uses it as both the Range start
     * and the write offset.
     */
    private long downloadLength =0;
    /**
     * Total size from the first response, kept so breakpoint can still compute percentages from a
     * partial response.
     */
    private long contentLength =0;

    /**
     * The call is enqueued asynchronously, so this returns at once and the emitter is driven from
     * OkHttp's callback thread.
     */
    public final void downApk(final String url, ObservableEmitter<Integer> emitter) {
        OkHttpClient client = new OkHttpClient();
        Request.Builder request = new Request.Builder();
        request.url(url);
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A connection failure before any bytes still goes to breakpoint, which then asks
                // for bytes=0-.
                breakpoint(url,emitter);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream inputStream = null;
                FileOutputStream fileOutputStream = null;
                try {
                    ResponseBody body = response.body();
                    // A non-2xx status ends the stream with onComplete, which the observer shows
                    // as a server error.
                    if (!response.isSuccessful()) {
                        response.close();
                        emitter.onComplete();
                        return;
                    }
                    if(body == null) {
                        breakpoint(url, emitter);
                        return;
                    }
                    inputStream = body.byteStream();
                    File file = createFile();
                    fileOutputStream = new FileOutputStream(file);
                    byte[] bytes = new byte[2048];
                    long current = 0;
                    // The length from the response is the divisor for every percentage, here and
                    // in breakpoint.
                    long total = response.body().contentLength();
                    contentLength =total;
                    int len;
                    while ((len = inputStream.read(bytes)) != -1) {
                        fileOutputStream.write(bytes, 0, len);
                        current += len;
                        emitter.onNext((int) (current / (float) total * 100));
                        downloadLength= current;
                    }
                    fileOutputStream.flush();
                    // Install is started straight from the network thread after the last byte is
                    // flushed; no onComplete follows.
                    installApk(StartActivity.this,file);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A read or write failure mid-stream resumes from downloadLength instead of
                    // restarting.
                    breakpoint(url,emitter);
                } finally {
                    try {
                        if (inputStream != null) inputStream.close();
                        if (fileOutputStream != null)fileOutputStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Resumes a download by asking for the bytes from downloadLength on and writing them at that
     * offset of the existing APK file. It makes one attempt: failures go to onError and replies
     * other than 206 to onComplete.
     */
    private void breakpoint(String url, ObservableEmitter<Integer> emitter){
        OkHttpClient client = new OkHttpClient();
        Request.Builder request = new Request.Builder();
        request.url(url);
        // For example, after 300000 bytes the header is bytes=300000-.
        request.addHeader("RANGE","bytes="+downloadLength+"-");
        client.newCall(request.build()).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                emitter.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                InputStream inputStream = null;
                RandomAccessFile accessFile = null;
                try {
                    ResponseBody body = response.body();
                    // Only 206 Partial Content shows the server honoured the range; a 200 would
                    // resend the file from its start, which would not match the seek offset.
                    if(body == null || response.code() != 206){
                        response.close();
                        emitter.onComplete();
                        return;
                    }
                    inputStream = body.byteStream();
                    String path = getFilesDir().getPath();
                    File apkFile = new File(path,"WWTradeMerchant.apk");
                    // rwd mode writes each content change synchronously to storage, so
                    // downloadLength tracks bytes on disk.
                    accessFile = new RandomAccessFile(apkFile, "rwd");
                    accessFile.seek(downloadLength);//设置开始写入的位置

                    long total = contentLength;
                    // Continues the count from the resume point so progress keeps climbing from
                    // where the first attempt stopped.
                    long current= downloadLength;
                    byte[] bytes = new byte[2048];
                    int len;
                    while ((len = inputStream.read(bytes)) != -1) {
                        accessFile.write(bytes, 0, len);
                        current += len;
                        emitter.onNext((int) (current / (float) total * 100));
                        downloadLength= current;

                    }
                    installApk(StartActivity.this,apkFile);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                } finally {
                    try {
                        if (inputStream != null) inputStream.close();
                        if (accessFile != null) accessFile.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Opens the system installer for the APK and then closes this screen; a null context does
     * nothing.
     */
    public  void installApk(Context context,File file) {
        if(context == null){
            return;
        }
        // The authority must match the FileProvider declared for this package with the
        // .fileProvider suffix, or getUriForFile throws.
        Uri fileUri = FileProvider.getUriForFile(context, getApplicationContext().getPackageName() + ".fileProvider", file);
        Intent intent = null;
        // From Android N a content URI with a read grant is used, since exposing file URIs to
        // other apps is rejected there; older versions take the plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            startActivity(intent);
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        finish();
    }
    private TimerTask task;
    /**
     * Seconds left on the skip countdown; it is not reset when the timer restarts.
     */
    public int END_TIME=6;

    private WeakHandler looperHandler;
    private Timer timer;

    @Override
    public void initView() {
        mainPresenter = new HomePresenter();
        mainPresenter.view = this;
        isSign();
    }

    private PrivacyDialog privateAgreementDialog;
    private boolean isAgree=false;

    /**
     * When the launcher status flag is set and consent has not been given in this instance, the
     * privacy dialog is shown and the version check waits for clickOk; otherwise the version is
     * requested right away.
     */
    private void isSign() {
        if (PrefsUtils.getLauncherStatus() && !isAgree) {
            if (privateAgreementDialog == null) privateAgreementDialog = new PrivacyDialog(this);
            privateAgreementDialog.callback = this;
            privateAgreementDialog.show();
        }else {
            mainPresenter.loadAppVersion("4");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-shows the dialog on each return to the screen until the user agrees, but does not
        // request the version; that comes from isSign or clickOk.
        if (PrefsUtils.getLauncherStatus() && !isAgree) {
            if (privateAgreementDialog == null) privateAgreementDialog = new PrivacyDialog(this);
            privateAgreementDialog.callback = this;
            privateAgreementDialog.show();
        }
    }

    private AppBean appBean;

    @Override
    public void onSuccess(String json, String action) {
        if ("getAppVersion".equals(action)) {
            appBean = new Gson().fromJson(json, AppBean.class);
            // Compares the server's integer version with the installed versionCode; equal or lower
            // means no update.
            if (appBean.version > CommonUtils.getPackageInfo(this).versionCode) {
                if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // The result arrives through iPermissionsResult, whose onGranted requests the
                    // version again so this method re-runs with the permission held.
                    PermissionHelper.getInstance().requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, iPermissionsResult);
                }else {
                    int is_force = appBean.is_force;
                    String  url=appBean.url;
                    // is_force of 1 starts the download with no choice; any other value lets the
                    // user decline.
                    if(is_force==1){
                        down(url);
                    }else {
                        showLoadDialog("您的APP版本过低，请下载安装更新最新版本", url);
                    }
                }
            } else {
                // stopTask first so startTask, which only builds a timer when looperHandler is
                // null, creates a fresh one.
                stopTask();
                startTask();
            }
        }
    }

    public String[] permissions = {Manifest.permission.CAMERA};

    private void showLoadDialog(String msg, final String url) {
        MessageDialog dialog = new MessageDialog(this);
        dialog.message = msg;
        dialog.cancelText = "取消";
        dialog.confirmText = "下载";
        dialog.listener = new MessageDialog.ButtonListener() {
            @Override
            public void onCancel() {
                dialog.dismiss();
                // Declining the update falls back to the normal countdown.
                stopTask();
                startTask();
            }

            @Override
            public void onConfirm() {
                dialog.dismiss();
                down(url);
            }
        };
        dialog.show();

    }


    public PermissionHelper.PermissionCallback iPermissionsResult = new PermissionHelper.PermissionCallback() {
        @Override
        public void onGranted() {
            mainPresenter.loadAppVersion("4");
        }
        @Override
        public void onDenied() {
            showNormalDialog("权限申请未通过，请前往设置界面设置相应权限", false, new DialogCallback() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
                    startActivity(intent);
                }

                @Override
                public void cancel() {
                    // Repeats the version check, which asks for the permission again while the
                    // update is still pending.
                    mainPresenter.loadAppVersion("4");
                }
            });
        }
    };


    private void startNextActivity() {
        stopTask();
        // A set launcher status routes to the guide screen, otherwise to login.
        toActivity(PrefsUtils.getLauncherStatus()? "/activity/GuideActivity":"/view/LoginActivity");
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initClick() {
        goMain.setOnClickListener(this);
        upgrade.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.goMain:
                startNextActivity();
                break;
            case R.id.upgrade:
                // Stays disabled until down's observer re-enables it on failure, so a second tap
                // cannot start a parallel download.
                upgrade.setEnabled(false);
                // appBean is set whenever retry is visible, since down is only reached after
                // onSuccess parsed it.
                down(appBean.url);
                break;
        }
    }

    /**
     * Ticks once at once and then every second, each tick posting a message to looperHandler whose
     * listener updates the button. With END_TIME 6 the button reads 5s after the first tick and 0s
     * after the sixth; the seventh tick, about six seconds in, opens the next screen.
     */
    private void startTask() {
        if (looperHandler == null) {
            looperHandler = new WeakHandler(this, new WeakHandler.ResultListener() {
                @Override
                public void resultMessage() {
                    if (END_TIME == 0) {
                        startNextActivity();
                    } else {
                        END_TIME--;
                        goMain.setText("跳过" + END_TIME + "s");
                    }
                }
            });
            timer = new Timer();
            // Captured in a final local so the task keeps its handler even after stopTask nulls
            // the field.
            final WeakHandler handler = looperHandler;
            task = new TimerTask() {
                @Override
                public void run() {
                    handler.sendMessage(new Message());
                }
            };
            timer.schedule(task, 0, ONE_TIME);
        }
    }

    /**
     * Cancels the timer and task and drops queued tick messages, so no late tick can open the next
     * screen after a stop; each part is null-checked so repeated calls are harmless.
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

    @Override
    public void onError(String message) {
        ToastUtils.show("获取APP版本号异常");
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses the countdown; onResume does not restart it.
        stopTask();
    }

    @Override
    public void clickCancel() {
        // Declining the privacy terms closes the launch screen.
        finish();
    }

    @Override
    public void clickOk() {
        // Recorded so onResume stops re-showing the dialog.
        isAgree=true;
        mainPresenter.loadAppVersion("4");
    }

    @Override
    public void clickPrivate() {
        ARouter.getInstance().build("/activity/WebViewActivity")
                .withString("titles", "沃沃农贸商户端隐私保护政策")
                .withString("url", "https://www.agreements.example/user-agreements/WWTradeMerchant_private_agreement.html")
                .navigation(this,1);
    }

    @Override
    public void clickService() {
        ARouter.getInstance().build("/activity/WebViewActivity")
                .withString("titles", "沃沃农贸商户端用户服务协议")
                .withString("url", "https://www.agreements.example/user-agreements/WWTradeMerchant_service_agreement.html")
                .navigation(StartActivity.this,1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so PermissionHelper can call the callback passed to
        // requestPermissions.
        PermissionHelper.getInstance().onRequestPermissionsResult(requestCode, grantResults);
    }




}
