/*
 * Top-bar close action that closes the sheet and ignores the returned Job.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import kotlinx.coroutines.Job

class TopBarClose(
    private val closeSheet: () -> Job
) : Function0<Unit> {
    override fun invoke() {
        closeSheet()
    }
}
