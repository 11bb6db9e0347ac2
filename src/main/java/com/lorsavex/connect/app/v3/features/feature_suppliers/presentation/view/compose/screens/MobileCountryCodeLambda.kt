/*
 * Callback for a picked mobile number that updates the view model's mobile country code.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import com.lorsavex.connect.app.core.model.MobileNumber
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SupplierDetailsViewModel

private class MobileCountryCodeLambda(
    private val viewModel: SupplierDetailsViewModel
) : (MobileNumber?) -> Unit {
    override fun invoke(number: MobileNumber?) {
        // A null number is ignored, so the view model is updated only when a number is supplied.
        number?.let { viewModel.updateMobileCountryCode(it) }
    }
}
