package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

private class ReportContentAction(
    private val onReport: () -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {
    /**
     * Reports first and then closes. If onReport throws, the dialog stays open.
     */
    override fun invoke() {
        onReport()
        onDismiss()
    }
}
