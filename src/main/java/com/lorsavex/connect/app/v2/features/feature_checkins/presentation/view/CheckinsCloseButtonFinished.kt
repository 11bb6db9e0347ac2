/*
 * Click handler for the close button of a finished check-in; it finishes the hosting activity.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

internal class CheckinsCloseButtonFinished(
    private val checkins: Checkins,
) : Function0<Unit> {

    override fun invoke() {
        checkins.requireActivity().finish()
    }
}
