/*
 * Packs one type choice into a reusable no-argument callback. When invoked, it repeats the type
 * menu item's click steps in the same order: it updates the view model's creation type, flags the
 * form as edited, then closes the type menu.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose

import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.core.model.CommonStructure
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentManagementViewModel

private class SelectTypeAction(
    private val viewModel: MomentManagementViewModel,
    private val type: CommonStructure,
    private val isEdited: MutableState<Boolean>,
    private val isTypeMenuOpen: MutableState<Boolean>,
) : (() -> Unit) {
    override fun invoke() {
        viewModel.updateCreationType(type)
        isEdited.value = true
        isTypeMenuOpen.value = false
    }
}
