package com.pelvivik.wwtrademerchant.bean

/**
 * The "shop" reply: the shop is null until set.
 */
class ShopInfoBean {
    var shop: MainBean.ShopBean? = null
}
