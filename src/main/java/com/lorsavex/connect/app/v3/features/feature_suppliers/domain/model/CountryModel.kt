/*
 * Holds one country; only id is required, and name, dial code and country code may be null.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.domain.model

data class CountryModel(
    val id: String,
    val name: String? = null,
    val dialCode: String? = null,
    val countryCode: String? = null
)
