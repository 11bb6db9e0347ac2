/*
 * Delete outcome for the supplier list; NONE means no outcome.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

enum class ListState {
    NONE,
    SUCCESS_DELETING,
    ERROR_DELETING
}
