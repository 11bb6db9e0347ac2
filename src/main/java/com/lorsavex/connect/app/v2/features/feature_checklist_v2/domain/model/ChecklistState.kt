/*
 * Closed state hierarchy for checklists; Updated is its only subtype and carries no data.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.domain.model

sealed class ChecklistState {
    class Updated : ChecklistState()
}
