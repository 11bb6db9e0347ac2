/*
 * Closes the frequency bottom sheet on dismissal, ignoring the options map and the returned Job.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import com.lorsavex.connect.app.graphql.type.ChecklistFrequency
import kotlinx.coroutines.Job
import java.util.HashMap

internal class FrequencySheetDismissAction(
    private val closeSheet: () -> Job
) : (HashMap<ChecklistFrequency, String>?) -> Unit {
    override fun invoke(options: HashMap<ChecklistFrequency, String>?) {
        closeSheet()
    }

}
