/*
 * A shared semantics block that sets nothing. Passing it to Modifier.semantics leaves the node
 * without any added description, role or actions.
 */
package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

object SemanticsEmptyBlock : Lambda<Unit>(1),
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = Unit
}
