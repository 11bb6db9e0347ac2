/*
 * Holds the room list filter choices, keeping each reason and category as an id paired with its
 * display name.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter

data class HousekeepingListFilter(
    val keyword: String? = null,
    val reasonId: String? = null,
    val reasonName: String? = null,
    val categoryId: String? = null,
    val categoryName: String? = null,
    val status: String? = null,
    val area: String? = null
)
