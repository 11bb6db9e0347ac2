/*
 * Passes a chosen package type to the form view model and ignores null selections.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.form

import com.lorsavex.connect.app.graphql.type.ConciergePackageType
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel.ConciergePackageFormViewModel

internal class PackageTypeSelectedHandler(
    private val viewModel: ConciergePackageFormViewModel,
) : (ConciergePackageType?) -> Unit {
    override fun invoke(type: ConciergePackageType?) {
        // A null type leaves the previously stored package type unchanged.
        type?.let(viewModel::updatePackageType)
    }
}
