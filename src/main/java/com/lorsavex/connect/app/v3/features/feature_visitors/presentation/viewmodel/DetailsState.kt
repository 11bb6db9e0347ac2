/*
 * Outcomes of loading, creating and updating a visitor, held in VisitorUIState.feedback.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel

enum class DetailsState {
    NONE,
    ERROR_RETRIEVING_VISITOR,
    ERROR_UPDATING,
    ERROR_CREATING,
    SUCCESS_CREATING,
    SUCCESS_UPDATING,
}
