/*
 * Callback for a chosen county FilterOption that hands the option straight to the view model's
 * onCountySelected.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SupplierDetailsViewModel

private class CountySelectedLambda(
    private val viewModel: SupplierDetailsViewModel
) : (FilterOption) -> Unit {
    /**
     * The option is non-null by type, so every invocation reaches the view model.
     */
    override fun invoke(it: FilterOption) {
        viewModel.onCountySelected(it)
    }
}
