/*
 * Query for paged hotel lookups: optional keyword and optional product list.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.usecase

data class InputHotels (
    val keyword: String?,
    val products: List<String>?
)
