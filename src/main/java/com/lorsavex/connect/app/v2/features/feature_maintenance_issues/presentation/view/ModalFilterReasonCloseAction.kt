/*
 * Zero-argument callback that runs closeSheet and discards the returned Job.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import kotlinx.coroutines.Job

class ModalFilterReasonCloseAction(
    private val closeSheet: () -> Job,
) : () -> Unit {

    override fun invoke() {
        closeSheet()
    }
}
