/*
 * Records which supplier filter was chosen in Compose state and then opens the sheet, returning
 * the opening Job.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.model.SupplierDetailFilterType
import kotlinx.coroutines.Job

internal class SupplierFilterSelectedLambda(
    private val openSheet: () -> Job,
    private val selectedFilterState: MutableState<SupplierDetailFilterType?>
) : (SupplierDetailFilterType) -> Job {
    override fun invoke(filter: SupplierDetailFilterType): Job {
        // Set first, so the chosen filter is already in state when openSheet is called.
        selectedFilterState.value = filter
        // Unlike the close-sheet adapters, the Job goes back to the caller.
        return openSheet()
    }
}
