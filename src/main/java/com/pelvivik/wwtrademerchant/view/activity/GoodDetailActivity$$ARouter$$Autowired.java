/*
 * Fills the activity's two routed fields from the launching Intent's extras. The "data" extra is a
 * JSON string that is parsed into GoodsBean.Data through ARouter's SerializationService. If no
 * such service is registered, the field stays as it was and an error is logged. The "flag" extra
 * is copied as a plain string.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvivik.wwtrademerchant.bean.GoodsBean;

public class GoodDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GoodDetailActivity substitute = (GoodDetailActivity)target;
    if (null != serializationService) {
      substitute.data = serializationService.parseObject(substitute.getIntent().getStringExtra("data"), new TypeWrapper<GoodsBean.Data>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'data' in class 'GoodDetailActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    // Runs whether or not the service was found, so flag is set even when data is not.
    substitute.flag = substitute.getIntent().getStringExtra("flag");
  }
}
