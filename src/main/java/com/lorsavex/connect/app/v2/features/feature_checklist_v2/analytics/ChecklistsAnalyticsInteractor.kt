/*
 * Records checklist user actions as analytics events. Each method builds a new event object from
 * ChecklistsEvents and hands it to the injected AnalyticsManager. No state is kept between calls,
 * so the methods can run in any order and any number of times.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.analytics

import com.lorsavex.connect.app.core.analytics.AnalyticsManager
import javax.inject.Inject

class ChecklistsAnalyticsInteractor @Inject constructor(
    private val analyticsManager: AnalyticsManager
) {

    fun attachmentAdded() {
        analyticsManager.logEvent(ChecklistsEvents.ChecklistAttachmentAdded())
    }

    fun attachmentDeleted() {
        analyticsManager.logEvent(ChecklistsEvents.ChecklistAttachmentDeleted())
    }

    fun commentSaved() {
        analyticsManager.logEvent(ChecklistsEvents.ChecklistCommentSaved())
    }

    /**
     * Clearing a note logs its own event rather than a save, so the two actions stay separate in
     * analytics.
     */
    fun noteCleared() {
        analyticsManager.logEvent(ChecklistsEvents.ChecklistItemNoteCleared())
    }

    fun noteSaved() {
        analyticsManager.logEvent(ChecklistsEvents.ChecklistItemNoteSaved())
    }

    fun taskChecked() {
        analyticsManager.logEvent(ChecklistsEvents.ChecklistItemChecked())
    }

    fun taskReported() {
        analyticsManager.logEvent(ChecklistsEvents.ChecklistItemReported())
    }

    fun taskUnchecked() {
        analyticsManager.logEvent(ChecklistsEvents.ChecklistItemUnchecked())
    }
}
