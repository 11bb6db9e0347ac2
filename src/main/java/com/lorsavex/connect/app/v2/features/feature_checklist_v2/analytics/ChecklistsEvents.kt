/*
 * Defines the checklist analytics events. Each one is an AnalyticsEvent subclass fixed to one
 * snake_case event name through its constructor. The classes take no arguments, so callers create
 * a fresh instance for each event, as ChecklistsAnalyticsInteractor does.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.analytics

import com.lorsavex.connect.app.core.analytics.model.AnalyticsEvent

object ChecklistsEvents {
    /**
     * Screen-view event; it is the only one here that ChecklistsAnalyticsInteractor does not
     * create.
     */
    class ChecklistScreenView : AnalyticsEvent(
        "checklists_screen_view"
    )

    class ChecklistItemChecked : AnalyticsEvent(
        "checklist_item_checked"
    )

    class ChecklistItemUnchecked : AnalyticsEvent(
        "checklist_item_unchecked"
    )

    class ChecklistItemReported : AnalyticsEvent(
        "checklist_item_reported"
    )

    class ChecklistItemNoteSaved : AnalyticsEvent(
        "checklist_item_note_saved"
    )

    class ChecklistItemNoteCleared : AnalyticsEvent(
        "checklist_item_note_cleared"
    )

    class ChecklistCommentSaved : AnalyticsEvent(
        "checklist_comment_saved"
    )

    class ChecklistAttachmentAdded : AnalyticsEvent(
        "checklist_attachment_added"
    )

    class ChecklistAttachmentDeleted : AnalyticsEvent(
        "checklist_attachment_deleted"
    )
}
