/*
 * Outcome of deleting from the visitor list, stored in VisitorUIState.listState.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel

enum class ListState {
    NONE,
    SUCCESS_DELETING,
    ERROR_DELETING,
}
