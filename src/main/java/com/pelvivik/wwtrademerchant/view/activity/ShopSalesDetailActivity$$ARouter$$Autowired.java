/*
 * Copies the "startAt" and "endAt" string extras from a ShopSalesDetailActivity's launching intent
 * into its fields of the same names.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ShopSalesDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopSalesDetailActivity substitute = (ShopSalesDetailActivity)target;
    // getStringExtra returns null when the extra is absent, and that null goes into the field.
    substitute.startAt = substitute.getIntent().getStringExtra("startAt");
    substitute.endAt = substitute.getIntent().getStringExtra("endAt");
  }
}
