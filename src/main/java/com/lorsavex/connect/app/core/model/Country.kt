package com.lorsavex.connect.app.core.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * A country: its id, name and ISO code (which names its flag). The hotel's country comes from
 * GraphQL as "countryCode" and is read as code.
 */
data class Country(
    var id: String? = null,
    var name: String? = null,
    @SerializedName(value = "code", alternate = ["countryCode"])
    var code: String? = null,
) : Serializable
