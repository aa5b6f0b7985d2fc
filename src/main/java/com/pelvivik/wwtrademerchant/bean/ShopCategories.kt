/*
 * Mutable holder for one product category plus a selection flag that starts false.
 */
package com.pelvivik.wwtrademerchant.bean

class ShopCategories  {
    var id: Int? = null
    var product_category_id: Int? = null
    var product_category_name: String? = ""
    var isSelect: Boolean? = false
}
