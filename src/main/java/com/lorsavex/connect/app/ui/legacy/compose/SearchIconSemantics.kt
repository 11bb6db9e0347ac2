/*
 * Supplies the search icon's accessibility content description as a reusable semantics block.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/**
 * Semantics configuration for the search icon.
 */
internal object SearchIconSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Accessibility services read this exact string.
        receiver.contentDescription = "searchIcon"
    }
}
