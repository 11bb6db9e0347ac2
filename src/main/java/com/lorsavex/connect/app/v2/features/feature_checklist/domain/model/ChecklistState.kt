package com.lorsavex.connect.app.v2.features.feature_checklist.domain.model

/**
 * Sealed state type whose only variant, Updated, carries no data.
 */
sealed class ChecklistState {
    class Updated : ChecklistState()
}
