/*
 * Forwards the user chosen in the picker to the view model's updateEmployee. It serves as
 * OpenUserPickerAction's selection callback.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import com.lorsavex.connect.app.core.session.app.domain.model.User

internal class UpdateEmployeeAction(private val fragment: CheckinsCreateFragment) : (User) -> Unit {
    override fun invoke(user: User) {
        fragment.viewModel.updateEmployee(user)
    }
}
