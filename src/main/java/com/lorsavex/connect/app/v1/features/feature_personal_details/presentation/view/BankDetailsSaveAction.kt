/*
 * Save handler for the bank details form: hides the keyboard, then sends the pending Profile
 * changes to validateChangesToSend.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import com.lorsavex.connect.app.core.model.Profile
import com.lorsavex.connect.app.core.utils.hideKeyboard

internal class BankDetailsSaveAction(
    private val fragment: BankDetailsFragment
) : () -> Unit {
    override fun invoke() {
        hideKeyboard(fragment)
        // Throws if requestChanges is null, so save must only run once changes exist.
        val requestChanges: Profile = fragment.requestChanges!!
        fragment.validateChangesToSend(requestChanges)
    }
}
