/*
 * Turns any CheckList event into a call to the fragment's addChecklists; the checklist passed in
 * is ignored.
 */
package com.lorsavex.connect.app.v2.features.feature_tasks.presentation.view

import com.lorsavex.connect.app.v2.features.feature_tasks.domain.model.CheckList

class AddChecklistsAdapterCallback(private val fragment: TasksDetailsFragment) : ((CheckList) -> Unit) {
    override fun invoke(checklist: CheckList) {
        fragment.addChecklists()
    }
}
