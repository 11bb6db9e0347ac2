/*
 * Click handler that runs the optional decline callback and does nothing when none was given.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view.compose

internal class InvokeOnDecline(
    private val onDecline: Function0<Unit>?,
) : Function0<Unit> {
    override fun invoke() {
        if (onDecline != null) {
            onDecline.invoke()
        }
    }
}
