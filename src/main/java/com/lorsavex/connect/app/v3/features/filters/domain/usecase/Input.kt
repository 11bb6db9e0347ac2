/*
 * Query value for paged filter lookups: hotel id and optional keyword.
 */
package com.lorsavex.connect.app.v3.features.filters.domain.usecase

data class Input(
    val hotelId: String,
    val keyword: String?
)
