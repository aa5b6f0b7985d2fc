/*
 * Copies the "titles" and "url" intent extras of a WebViewActivity into its mTitle and mUrl fields
 * when inject is called. An absent extra yields null, replacing the field's "" default.
 */
package com.pelvivik.wwtrademerchant.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebViewActivity substitute = (WebViewActivity)target;
    substitute.mTitle = substitute.getIntent().getStringExtra("titles");
    substitute.mUrl = substitute.getIntent().getStringExtra("url");
  }
}
