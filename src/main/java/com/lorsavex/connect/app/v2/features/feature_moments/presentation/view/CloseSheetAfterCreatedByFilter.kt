/*
 * Calls closeSheet when invoked, as a plain callback, and drops the returned Job.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import kotlinx.coroutines.Job

internal class CloseSheetAfterCreatedByFilter(private val closeSheet: () -> Job) : () -> Unit {
    override fun invoke() { closeSheet() }
}
