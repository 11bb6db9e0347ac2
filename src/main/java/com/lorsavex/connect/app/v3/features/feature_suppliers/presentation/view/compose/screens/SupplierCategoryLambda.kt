/*
 * Callback with an untyped argument that sets the view model's supplier category after casting it
 * with as? to FilterOption.
 */
package com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.view.compose.screens

import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v3.features.feature_suppliers.presentation.viewmodel.SupplierDetailsViewModel

private class SupplierCategoryLambda(
    private val viewModel: SupplierDetailsViewModel
) : (Any) -> Unit {
    /**
     * Example: a String argument reaches updateSupplierCategory as null, while a FilterOption
     * passes through as is.
     */
    override fun invoke(category: Any) {
        // Anything other than a FilterOption is passed on as null
        viewModel.updateSupplierCategory(category as? FilterOption)
    }
}
