/*
 * Closes the screen by finishing the activity obtained from checkins.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

internal class CloseAction(private val checkins: Checkins) : () -> Unit {
    override fun invoke() {
        checkins.requireActivity().finish()
    }
}
