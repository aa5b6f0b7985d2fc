/*
 * Mutable holder for contact details; each text field starts empty, not null.
 */
package com.pelvivik.wwtrademerchant.bean

class ContactUsBean {
    var company: String? = ""
    var address: String? = ""
    var phone: String? = ""
    var zip_code: String? = ""
    var website: String? =""
}
