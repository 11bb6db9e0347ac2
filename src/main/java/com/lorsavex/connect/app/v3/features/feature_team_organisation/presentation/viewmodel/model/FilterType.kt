/*
 * Closed set of three filter kinds, each a stateless singleton.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.viewmodel.model

sealed class FilterType {
    object Department : FilterType()
    object Job : FilterType()
    object Hotel : FilterType()
}
