/*
 * Mutable holder of user, market and shop ids, personal details and a token with its type; all
 * fields are nullable.
 */
package com.pelvivik.wwtrademerchant.bean

class LoginBean {
    var id: Int? = null
    var market_id: Int? = null
    var shop_id: Int? = null
    var user_shop: Int? = null
    var market_name: String? = ""
    var no: String? = ""
    var true_name: String? = ""
    var phone: String? = ""
    var card_no: String? = ""
    var status: Int? = null
    var business_permit: String? = ""
    var business_license: String? = ""
    var token_type: String? = ""
    var token: String? = ""
}
