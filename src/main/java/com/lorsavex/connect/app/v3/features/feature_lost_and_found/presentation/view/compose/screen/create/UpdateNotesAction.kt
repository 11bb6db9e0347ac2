/*
 * Callback that forwards each notes string, as given, to the view model's create-notes update;
 * nothing here trims or checks the text, including empty strings.
 */
package com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.view.compose.screen.create

import com.lorsavex.connect.app.v3.features.feature_lost_and_found.presentation.viewmodel.LostAndFoundViewModel

private class UpdateNotesAction(private val viewModel: LostAndFoundViewModel) : (String) -> Unit {
    override fun invoke(notes: String) { viewModel.updateCreateNotes(notes) }
}
