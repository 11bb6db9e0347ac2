/*
 * Passes each changed county search keyword to the view model's onSearchCountyKeywordChanged, with
 * no trimming or filtering here.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SupplierDetailsViewModel

private class CountyKeywordChangedLambda(
    private val viewModel: SupplierDetailsViewModel
) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.onSearchCountyKeywordChanged(it)
    }
}
