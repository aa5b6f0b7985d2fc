/*
 * Copies the "orderId" int extra of the activity's launch intent into BillDetailActivity.orderId
 * when inject is given that activity; without the extra, the field keeps its current value, -1 by
 * default.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BillDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillDetailActivity substitute = (BillDetailActivity)target;
    substitute.orderId = substitute.getIntent().getIntExtra("orderId", substitute.orderId);
  }
}
