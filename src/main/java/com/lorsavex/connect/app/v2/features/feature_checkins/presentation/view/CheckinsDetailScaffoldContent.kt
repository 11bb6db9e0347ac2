/*
 * Renders the check-in detail screen body from the fragment's view model state and reacts to two
 * outcomes of performing a check-in. It collects checkinsState once and shows an alert for the
 * selected employee when the perform status is SUCCESS. When errorPerform is set, it shows an
 * error box through the hosting BaseActivity and then resets the error. The same State object goes
 * to CheckinsDetailThemedContent inside the app theme, so both layers recompose from one
 * subscription.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.LoadingStatus

@ExperimentalAnimationApi
@ExperimentalMaterialApi
internal class CheckinsDetailScaffoldContent(
    private val fragment: CheckinsDetailFragment,
    private val view: ComposeView
) {
    @Composable
    fun invoke(paddingValues: PaddingValues) {
        // collectAsState subscribes this composable to the flow, so every new CheckinsState
        // triggers recomposition and runs the checks below again.
        val state = fragment.viewModel.checkinsState.collectAsState()
        if (state.value.performCheckinStatus == LoadingStatus.SUCCESS) {
            state.value.checkinsSelected?.employee?.let { fragment.showAlert(it) }
        }
        // If the activity is not a BaseActivity, the safe cast yields null and no box is shown,
        // but the reset below still runs. A message containing "com.apollographql" picks
        // please_fill_information, and any other message picks please_try_again.
        if (state.value.errorPerform) {
            (fragment.requireActivity() as? BaseActivity)?.showErrorBox(
                fragment.getString(R.string.error),
                if (state.value.errorPerformMessage.contains("com.apollographql")) stringResource(
                    R.string.please_fill_information
                ) else view.resources.getString(
                    R.string.please_try_again
                )
            )
            fragment.viewModel.performResetError()
        }

        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LorsavexTheme {
                CheckinsDetailThemedContent(
                    fragment = fragment,
                    checkinsStates = state
                ).invoke()
            }
        }
    }
}
