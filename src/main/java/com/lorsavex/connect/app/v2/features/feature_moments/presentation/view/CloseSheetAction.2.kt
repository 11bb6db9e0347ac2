/*
 * Wraps a function that closes the sheet as a no-argument callback and discards the Job it
 * returns.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import kotlinx.coroutines.Job

internal class CloseSheetAction(private val closeSheet: () -> Job) : () -> Unit {
    override fun invoke() { closeSheet() }
}
