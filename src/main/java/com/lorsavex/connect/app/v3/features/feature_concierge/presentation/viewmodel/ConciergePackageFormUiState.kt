/*
 * Immutable state for a concierge package form: two package models (empty by default) plus flags
 * for editing, loading, errors, the submit button, the cancel dialog and the final result.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel

import com.lorsavex.connect.app.v3.features.feature_concierge.domain.model.ConciergePackageModel

data class ConciergePackageFormUiState(
    val selectedPackage: ConciergePackageModel = ConciergePackageModel(),
    val newPackage: ConciergePackageModel = ConciergePackageModel(),
    val isEditing: Boolean = false,
    val loading: Boolean? = null,
    val errorLoadingDetails: Boolean = false,
    val enableSubmitButton: Boolean = false,
    val showCancelDialog: Boolean = false,
    val processFinishedOk: Boolean? = null,
)
