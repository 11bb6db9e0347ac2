/*
 * Supplies the bank details toolbar as a composable lambda bound to the fragment's activity and
 * view, with a fixed title and no up button.
 */
package com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2

internal class BankDetailsToolbarContent(
    private val fragment: BankDetailsFragment
) : @Composable () -> Unit {

    /**
     * requireActivity and requireView throw if the fragment is detached when this composes. The up
     * action goes through activity?.onBackPressed, so it does nothing once the activity is gone.
     */
    @Composable
    override fun invoke() = AlkToolbarV2(
        title = "Bank Details",
        activity = fragment.requireActivity(),
        parentView = fragment.requireView(),
        upButton = false,
        onUpClicked = { fragment.activity?.onBackPressed() }
    )
}
