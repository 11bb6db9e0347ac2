/*
 * Closes the due-date bottom sheet on dismissal, ignoring the options map and not awaiting the Job
 * that closeSheet returns.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistDueDateFilter
import kotlinx.coroutines.Job
import java.util.HashMap

internal class DueDateSheetDismissAction(
    private val closeSheet: () -> Job
) : (HashMap<ChecklistDueDateFilter, String>?) -> Unit {
    override fun invoke(options: HashMap<ChecklistDueDateFilter, String>?) {
        closeSheet()
    }

}
