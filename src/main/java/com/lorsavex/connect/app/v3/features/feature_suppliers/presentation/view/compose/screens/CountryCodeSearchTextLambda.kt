/*
 * String callback that passes each keyword, including an empty one, unchanged to the view model's
 * updateCountryCodeSearchText.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SupplierDetailsViewModel

private class CountryCodeSearchTextLambda(
    private val viewModel: SupplierDetailsViewModel
) : (String) -> Unit {
    override fun invoke(keyword: String) {
        viewModel.updateCountryCodeSearchText(keyword)
    }
}
