package com.lorsavex.connect.app.core.model

/** A postal address of up to five lines with its postcode, country and county. */
data class Address(
    val line1: String? = null,
    val line2: String? = null,
    val line3: String? = null,
    val line4: String? = null,
    val line5: String? = null,
    val postcode: String? = null,
    val country: BasicModel? = null,
    val county: BasicModel? = null,
)
