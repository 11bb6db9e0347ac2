/*
 * Click handler for the close button shown when submitting isn't allowed; it finishes the hosting
 * activity.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

internal class CheckinsCloseButtonOutOfRange(
    private val checkins: Checkins,
) : Function0<Unit> {

    override fun invoke() {
        checkins.requireActivity().finish()
    }
}
