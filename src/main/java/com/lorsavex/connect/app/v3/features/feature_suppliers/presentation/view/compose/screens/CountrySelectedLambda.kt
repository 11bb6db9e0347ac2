/*
 * Callback for a chosen country FilterOption that hands the option straight to the view model's
 * onCountrySelected.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SupplierDetailsViewModel

private class CountrySelectedLambda(
    private val viewModel: SupplierDetailsViewModel
) : (FilterOption) -> Unit {
    override fun invoke(it: FilterOption) {
        // The option is non-null by type, so every invocation reaches the view model.
        viewModel.onCountrySelected(it)
    }
}
