/*
 * Immutable screen state: a loading flag and an operation-error flag, both false by default.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.presentation.viewmodel

data class DocStoreUIState(
    val isLoading: Boolean = false,
    val showOperationError: Boolean = false
)
