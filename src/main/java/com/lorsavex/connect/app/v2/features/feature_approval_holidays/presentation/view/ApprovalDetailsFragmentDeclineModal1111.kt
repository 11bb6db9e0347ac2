/*
 * Wraps a sheet-closing callback so that invoking this object runs it and discards the returned
 * Job.
 */
package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import kotlinx.coroutines.Job

class ApprovalDetailsFragmentDeclineModal1111(
    private val closeSheet: () -> Job
) {
    operator fun invoke() {
        closeSheet()
    }
}
