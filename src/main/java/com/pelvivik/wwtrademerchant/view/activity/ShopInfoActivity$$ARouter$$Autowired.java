/*
 * Fills ShopInfoActivity.shop from the intent that started it. inject casts the target and asks
 * ARouter for a SerializationService on every call. When a service is found, it parses the "shop"
 * string extra into a MainBean.ShopBean. Without one it only logs, and shop keeps its previous
 * value.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pelvivik.wwtrademerchant.bean.MainBean;

public class ShopInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Looked up again on each inject call and not kept between calls in any way the rest of the
    // code relies on.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any object other than a ShopInfoActivity makes this cast throw ClassCastException.
    ShopInfoActivity substitute = (ShopInfoActivity)target;
    if (null != serializationService) {
      // "shop" arrives as a JSON string (withObject) and needs a SerializationService to become an object.
      substitute.shop = serializationService.parseObject(substitute.getIntent().getStringExtra("shop"), new TypeWrapper<MainBean.ShopBean>(){}.getType());
    } else {
      // In this case shop is not assigned, so code that reads it later must cope with it still
      // being null.
      Log.e("ARouter::", "You want automatic inject the field 'shop' in class 'ShopInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
