/*
 * A shared callback that takes no arguments and does nothing when invoked.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import kotlin.jvm.internal.Lambda

object ChecklistEmptyAction : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() = Unit
}
