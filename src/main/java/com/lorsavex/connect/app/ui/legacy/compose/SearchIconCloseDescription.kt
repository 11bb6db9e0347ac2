/*
 * Singleton semantics lambda that labels a node "searchIconClose"; SearchAppBarTrailingContent
 * applies it to its close button through Modifier.semantics.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object SearchIconCloseDescription : Function1<SemanticsPropertyReceiver, Unit> {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.contentDescription = "searchIconClose"
    }
}
