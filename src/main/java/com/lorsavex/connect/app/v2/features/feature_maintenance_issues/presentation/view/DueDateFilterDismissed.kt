/*
 * Closes the due date filter bottom sheet when it is dismissed.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.graphql.type.DtDueDateFilterEnum
import java.util.HashMap

internal class DueDateFilterDismissed(
    private val showBottomSheet: MutableState<Boolean>,
) : (HashMap<DtDueDateFilterEnum, String>?) -> Unit {
    override fun invoke(it: HashMap<DtDueDateFilterEnum, String>?) {
        // The map from due date options to labels, which may be null, is ignored, so dismissing
        // the sheet applies no filter.
        showBottomSheet.value = false
    }
}
