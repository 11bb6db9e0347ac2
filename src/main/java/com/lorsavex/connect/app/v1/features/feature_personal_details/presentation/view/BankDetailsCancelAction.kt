/*
 * Cancel handler for the bank details form: calls resetChanges, hides the keyboard, then empties
 * the fragment's pending request changes, in that order.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import com.lorsavex.connect.app.core.utils.hideKeyboard

internal class BankDetailsCancelAction(
    private val fragment: BankDetailsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.resetChanges()
        hideKeyboard(fragment)
        fragment.emptyRequestChanges()
    }
}
