/*
 * Applied through compose, it subscribes each upstream on the io scheduler and delivers results on
 * the Android main thread, where an observer's dialog and toast work must run.
 */
package app.net;

import com.pelvivik.wwtrademerchant.bean.BaseObjectBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class SchedulerTransformer implements ObservableTransformer<BaseObjectBean, BaseObjectBean> {

    @Override
    public ObservableSource<BaseObjectBean> apply(Observable<BaseObjectBean> upstream) {
        // Every upstream gets both schedulers: subscribed on io, observed on the main thread.
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
