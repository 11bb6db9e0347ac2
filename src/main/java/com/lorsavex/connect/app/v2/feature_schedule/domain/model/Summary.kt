/*
 * Holds a single total count that defaults to zero.
 */
package com.lorsavex.connect.app.v2.feature_schedule.domain.model

data class Summary(
    val totalCount: Int = 0
)
