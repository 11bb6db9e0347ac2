/*
 * Rebuilds the fragment's checklists through addChecklists whenever a CheckList edit is reported;
 * the checklist itself is not used.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.CheckList

class EditChecklistCheckListCallback(private val fragment: TasksDetailsFragment) : ((CheckList) -> Unit) {
    override fun invoke(checklist: CheckList) {
        fragment.addChecklists()
    }
}
