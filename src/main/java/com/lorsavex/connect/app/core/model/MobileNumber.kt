/*
 * Holds the parts of a phone number, which default to country code ie and dial code +353 until
 * set.
 */
package com.lorsavex.connect.app.core.model

data class MobileNumber(
    var countryCode: String? = "ie",
    var dialCode: String? = "+353",
    var phoneNumber: String? = null,
)
