/*
 * Closes the status filter bottom sheet on dismissal, ignoring the possibly null map of status
 * options to labels.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.runtime.MutableState
import java.util.HashMap

internal class StatusFilterMapDismissed(
    private val showBottomSheet: MutableState<Boolean>,
) : (HashMap<Boolean, String>?) -> Unit {
    override fun invoke(it: HashMap<Boolean, String>?) {
        showBottomSheet.value = false
    }
}
