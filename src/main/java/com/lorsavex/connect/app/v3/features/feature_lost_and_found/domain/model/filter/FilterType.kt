/*
 * Sealed set of three filter kinds: site, location and status.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.domain.model.filter

sealed class FilterType {
    object Site : FilterType()

    object Location : FilterType()

    object Status : FilterType()
}
