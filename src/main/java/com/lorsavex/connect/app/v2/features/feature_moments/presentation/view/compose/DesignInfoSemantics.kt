// Measurer and designInfoProvider are internal in the served constraintlayout-compose (1.1.1).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * A Constraint Layout compose [SemanticsPropertyReceiver] block registering the [Measurer]
 * as design info provider in the semantics tree.
 */
class DesignInfoSemantics(private val measurer: Measurer) :
  (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
    // This block adds only the design info provider and sets no other semantics properties.
    semanticsPropertyReceiver.designInfoProvider = measurer
  }
}
