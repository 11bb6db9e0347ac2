/*
 * Click handler that runs the optional approve callback and does nothing when none was given.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.compose

internal class InvokeOnApprove(
    private val onApprove: Function0<Unit>?,
) : Function0<Unit> {
    override fun invoke() {
        if (onApprove != null) {
            onApprove.invoke()
        }
    }
}
