/*
 * Wraps the lost-and-found view model's create-lost-item call as a no-argument callback, so a
 * button can trigger item creation.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel

private class CreateLostItemAction(private val viewModel: LostAndFoundViewModel) : () -> Unit {
    override fun invoke() { viewModel.createLostItem() }
}
