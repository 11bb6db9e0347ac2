/*
 * Adapts the detail screen's back action to a no-argument callback that calls goChecklistsFragment
 * on the held fragment.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

internal class ChecklistsDetailBackClick(private val fragment: ChecklistsDetailFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.goChecklistsFragment()
    }
}
