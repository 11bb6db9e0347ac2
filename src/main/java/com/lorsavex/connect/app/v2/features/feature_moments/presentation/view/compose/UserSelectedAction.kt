/*
 * Handles the choice of a user as a one-argument callback. The selected user is passed to the view
 * model as the creation user, and the form is flagged as edited.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view.compose

import androidx.compose.runtime.MutableState
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentManagementViewModel

internal class UserSelectedAction(
    private val viewModel: MomentManagementViewModel,
    private val isEdited: MutableState<Boolean>) : (User) -> Unit {
    override fun invoke(userSelected: User) {
        viewModel.updateCreationUser(userSelected)
        isEdited.value = true
    }
}
