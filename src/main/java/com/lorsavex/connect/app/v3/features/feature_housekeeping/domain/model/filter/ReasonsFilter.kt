/*
 * Carries an optional keyword for filtering reasons; it defaults to null when omitted.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.domain.model.filter

data class ReasonsFilter(
    val keyword: String? = null
)
