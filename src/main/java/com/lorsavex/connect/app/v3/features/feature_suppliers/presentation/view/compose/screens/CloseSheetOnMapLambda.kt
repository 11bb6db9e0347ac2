/*
 * Callback that takes a nullable map of mobile numbers to strings, ignores it and just closes the
 * sheet.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import com.lorsavex.connect.app.core.model.MobileNumber
import kotlinx.coroutines.Job

private class CloseSheetOnMapLambda(
    private val closeSheet: () -> Job
) : (HashMap<MobileNumber, String>?) -> Unit {
    override fun invoke(map: HashMap<MobileNumber, String>?) {
        // Runs even when the map is null or empty, and the Job is not returned.
        closeSheet()
    }
}
