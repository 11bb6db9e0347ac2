package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Semantics block that exposes the constraint layout [measurer] as design info provider.
 */
class DesignInfoProviderSetter(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {

    /**
     * Applies design info provider.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // Setting the measurer on the semantics node makes its design info readable by anything
        // that inspects the semantics tree.
        semantics.designInfoProvider = measurer
    }
}
