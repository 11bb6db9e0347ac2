/*
 * Sets a fixed content description on the semantics receiver it is given, so it can serve as a
 * semantics block.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

private object SearchTextBoxSemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "searchTextBox"
    }
}
