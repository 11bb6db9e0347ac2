/*
 * Marks the checkin as loaded in the view model, then allows saving on the host.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

internal class CheckinLoadedAction(
    private val checkins: Checkins,
) : () -> Unit {
    override operator fun invoke() {
        checkins.viewModel.updateCheckinLoaded(true)
        checkins.canSave = true
    }
}
