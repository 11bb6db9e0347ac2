/*
 * Wraps a closeSheet function as a no-argument click handler. It calls the function and drops the
 * returned Job, so the click returns before the sheet finishes closing.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Job

class CloseSheetAction(
    private val closeSheet: () -> Job,
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        closeSheet.invoke()
    }
}
