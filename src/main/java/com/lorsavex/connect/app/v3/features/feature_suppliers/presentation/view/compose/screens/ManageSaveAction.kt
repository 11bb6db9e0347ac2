/*
 * No-argument callback that calls the view model's manageSave on every invocation; unlike most
 * adapters here, it is internal rather than file-private.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SupplierDetailsViewModel

internal class ManageSaveAction(
    private val viewModel: SupplierDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.manageSave()
    }
}
