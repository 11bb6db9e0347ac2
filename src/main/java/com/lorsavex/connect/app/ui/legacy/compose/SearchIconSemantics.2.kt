/*
 * Semantics block labelling an element "searchIcon", so tests and accessibility services can find
 * it by content description.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private object LegacySearchIconSemantics : SemanticsPropertyReceiver.() -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "searchIcon"
    }
}
