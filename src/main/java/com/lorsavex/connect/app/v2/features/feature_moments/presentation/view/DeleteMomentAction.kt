/*
 * Confirm handler for a delete dialog: it hides the dialog, then asks the fragment's view model to
 * delete the moment with the given id.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.runtime.MutableState

internal class DeleteMomentAction(
    private val showDialog: MutableState<Boolean>,
    private val fragment: MomentsDetailsFragment,
    private val momentId: String,
) : () -> Unit {
    override fun invoke() {
        showDialog.value = false
        fragment.viewModel.deleteMoment(momentId, true)
    }
}
