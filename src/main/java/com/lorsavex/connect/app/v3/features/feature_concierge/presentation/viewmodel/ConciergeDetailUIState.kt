/*
 * Holds what the concierge detail screen renders: it starts loading with an empty package, and a
 * non-null nextRequestedStatus marks a status change still in flight.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel

import com.lorsavex.connect.app.graphql.type.ConciergePackageStatus
import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.ConciergePackageModel

data class ConciergeDetailUIState(
    val selectedPackage: ConciergePackageModel = ConciergePackageModel(),
    val loadingDetails: Boolean = true,
    val errorLoadingDetails: Boolean = false,
    val packageStatusUpdated: Boolean = false,
    val nextRequestedStatus: ConciergePackageStatus? = null,
)
