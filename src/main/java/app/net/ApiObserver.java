/*
 * Adapts an RxJava stream of BaseObjectBean responses to a two-method callback while a loading
 * dialog covers the request. onSubscribe posts a show message to the LoadingHandler, and onNext,
 * onError and onComplete all end in dismissLoading, which posts a hide message. Code 200 results
 * reach onSuccess as JSON; other codes and stream errors become a message string for onFailure, or
 * a toast when no callback is set.
 */
package app.net;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import app.util.CommonUtils;
import app.util.ToastUtils;

import c.g.a.base.AutoDisposeProvider;

import com.pelvivik.wwtrademerchant.bean.BaseObjectBean;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class ApiObserver implements Observer<BaseObjectBean>, LoadingHost {

    /**
     * Created in the constructor and set to null by dismissLoading; null means this observer's
     * dialog is already finished.
     */
    public LoadingHandler loadingHandler;
    public AutoDisposeProvider view;
    public ResultCallback callback;
    public Activity activity;

    public ApiObserver(Activity activity, AutoDisposeProvider view, ResultCallback callback) {
        this.activity = activity;
        this.view = view;
        this.callback = callback;
        // Passes itself as the LoadingHost and true as cancelable, so the dialog gets a
        // DialogCancelListener.
        loadingHandler = new LoadingHandler(activity, this, true);
    }

    @Override
    public void onSubscribe(@NonNull Disposable disposable) {

        if (loadingHandler != null) {
            loadingHandler.obtainMessage(1).sendToTarget();
        }
    }

    @Override
    public void onComplete() {
        dismissLoading();

    }


    @Override
    public void onNext(@NonNull BaseObjectBean baseObjectBean) {

        String message = "";
        // Success needs both code 200 and a callback; with no callback, even a 200 response takes
        // the else branch and toasts the server message.
        if (!TextUtils.isEmpty("" + baseObjectBean.getCode()) && baseObjectBean.getCode() == 200 && callback != null) {
            // getData() is serialized back into a JSON string so each callback can parse it into
            // its own type.
            callback.onSuccess(new Gson().toJson(baseObjectBean.getData()));

        } else {
            message = baseObjectBean.getMessage();
            message = CommonUtils.decodeUnicode(message);
            if (callback != null)
                callback.onFailure(message);
            else
            {
                //用来显示消息
                ToastUtils.show(message);
            }
        }

        dismissLoading();
    }


    @Override
    public void onError(@NonNull Throwable throwable) {


        String message = "";
        // Timeouts and refused connections share one message, and JsonParseException errors get the
        // parse message.
        if (throwable instanceof SocketTimeoutException)
            message = "请求超时,请重试";
        else if (throwable instanceof ConnectException)
            message = "请求超时,请重试";
        else if (throwable instanceof JsonParseException)
            message = "数据解析错误";
        else {
            // Any other throwable supplies its own message, decoded the same way as server
            // messages.
            message = throwable.getMessage();
            message = CommonUtils.decodeUnicode(message);

        }

        if (callback != null)
            callback.onFailure(message);
        else
        {
            //用来显示消息
            ToastUtils.show(message);
        }

        dismissLoading();

    }

    /**
     * Clearing the handler after the first call means onNext() followed by onComplete() posts
     * dismiss only once, and a later onSubscribe() shows nothing.
     */
    public void dismissLoading() {
        if (loadingHandler != null) {

            loadingHandler.obtainMessage(2).sendToTarget();
            loadingHandler = null;
        }
    }


    public interface ResultCallback {

        void onSuccess(String data);

        void onFailure(String data);
    }
}
