/*
 * Wraps a callback as a function object, forwarding each invocation to onDismiss.
 */
package com.lorsavex.connect.app.v1.features.feature_profile_tab.presentation.view

internal class DismissBugReportAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() = onDismiss()
}
