/*
 * Outcomes of fetching, creating or updating one supplier, with NONE meaning no outcome.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel

enum class DetailsState {
    NONE,
    ERROR_RETRIEVING_SUPPLIER,
    ERROR_UPDATING,
    ERROR_CREATING,
    SUCCESS_CREATING,
    SUCCESS_UPDATING
}
