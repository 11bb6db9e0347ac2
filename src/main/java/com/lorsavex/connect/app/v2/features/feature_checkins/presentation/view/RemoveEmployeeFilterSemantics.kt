/*
 * Semantics block that gives its node a fixed content description for accessibility. Being an
 * object, one shared instance serves every use.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

object RemoveEmployeeFilterSemantics : (SemanticsPropertyReceiver) -> kotlin.Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "remove_filter3"
    }
}
