/*
 * Mutable holder for one contract's parties, shop placement, term and money amounts; every field
 * is nullable.
 */
package com.pelvivik.wwtrademerchant.bean

class ContractBean {
    var contract_no: String? = ""
    var user_shop_name: String? = ""
    var phone: String? = ""
    var card_no: String? = ""
    var user_shop_id: Int? = null
    var market_id: Int? = null
    var shop_name: String? = ""
    var position: String? =""
    var position_no: String? = ""
    var shop_category_name: String? = ""
    var shop_id: Int? =null
    var market_name: String? = ""
    /**
     * The three _at fields are Long and start null, unlike the text fields, which start as empty
     * strings.
     */
    var contract_sign_at: Long? =null
    var contract_end_at: Long? =null
    var contract_start_at: Long? =null
    var period: Int? =null
    var rent: Int? =null
    var deposit: Int? =null
    var property_fee: Int? =null
    var rent_total: Int? =null
}
