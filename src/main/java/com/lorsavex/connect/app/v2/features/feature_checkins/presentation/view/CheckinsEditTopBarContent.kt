/*
 * Builds the edit screen's centered top app bar, titled with the edit string. Its back action,
 * CheckinsEditBackClick, removes this screen through the parent fragment manager.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar

internal class CheckinsEditTopBarContent(private val fragment: CheckinsEditFragment) {
    @Composable
    operator fun invoke() {
        AlkCenterAlignedTopAppBar(
            title = stringResource(id = R.string.edit),
            onBackClick = CheckinsEditBackClick(fragment)
        )
    }
}

/** Back from the edit screen: pops it off the back stack. */
internal class CheckinsEditBackClick(private val fragment: CheckinsEditFragment) : () -> Unit {
    override fun invoke() {
        // popBackStack() is asynchronous: the screen is removed when the fragment manager next
        // runs its pending operations, not during this call.
        fragment.parentFragmentManager.popBackStack()
    }
}
