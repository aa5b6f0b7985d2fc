/*
 * Generic holder pairing a numeric code and message with typed data.
 */
package com.pelvivik.wwtrademerchant.bean

class BaseObjectBean<T> {

    var code: Int =0
    private var status: String? = null
     var data: T? = null
     var message: String? = null


}
