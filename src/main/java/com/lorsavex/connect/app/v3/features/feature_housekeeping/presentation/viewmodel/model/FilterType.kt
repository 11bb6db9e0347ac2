/*
 * A closed set of three filter kinds: reason, category and status.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.viewmodel.model

sealed class FilterType {
    object Reason : FilterType()
    object Category : FilterType()
    object Status : FilterType()
}
