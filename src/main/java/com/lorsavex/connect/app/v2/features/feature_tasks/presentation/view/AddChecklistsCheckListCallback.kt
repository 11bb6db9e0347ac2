/*
 * Ignores the CheckList it receives and calls the fragment's addChecklists, just as
 * AddChecklistsAdapterCallback does.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.CheckList

class AddChecklistsCheckListCallback(private val fragment: TasksDetailsFragment) : ((CheckList) -> Unit) {
    override fun invoke(checklist: CheckList) {
        fragment.addChecklists()
    }
}
