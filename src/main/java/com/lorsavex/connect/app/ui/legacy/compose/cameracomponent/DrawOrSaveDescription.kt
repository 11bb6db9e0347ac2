/*
 * Semantics block that sets the accessibility content description to "draw or save" on the element
 * it is applied to.
 */
package com.lorsavex.connect.app.ui.legacy.compose.cameracomponent

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal object DrawOrSaveDescription: Function1<SemanticsPropertyReceiver, kotlin.Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.contentDescription = "draw or save"
    }
}
