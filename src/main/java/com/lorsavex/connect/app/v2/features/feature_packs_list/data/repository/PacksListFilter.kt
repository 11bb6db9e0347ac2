/*
 * Immutable query criteria for the repository's paging methods; only app and module must be given,
 * and every other field defaults to null.
 */
package com.lorsavex.connect.app.v2.features.feature_packs_list.data.repository

import java.util.Date

data class PacksListFilter(
    val status: String? = null,
    val category: String? = null,
    val keyword: String? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    val submittedFeedback: String? = null,
    val app: String,
    val module: String,
)
