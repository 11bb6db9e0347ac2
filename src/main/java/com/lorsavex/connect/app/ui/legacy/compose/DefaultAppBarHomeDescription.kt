/*
 * Semantics block that gives the node a fixed content description, so accessibility services and
 * UI tests can find it by that text.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object DefaultAppBarHomeDescription : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(`$this$semantics`: SemanticsPropertyReceiver) {
        `$this$semantics`.contentDescription = "home_icon"
    }
}
