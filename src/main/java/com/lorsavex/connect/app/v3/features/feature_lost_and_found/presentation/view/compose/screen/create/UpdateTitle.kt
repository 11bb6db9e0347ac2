/*
 * Text-change callback that forwards each new title string unchanged to
 * viewModel.updateCreateTitle. It does no trimming or checking of its own.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel

internal class UpdateTitle(private val viewModel: LostAndFoundViewModel) : (String) -> Unit {
    override fun invoke(it: String) {
        viewModel.updateCreateTitle(it)
    }
}
