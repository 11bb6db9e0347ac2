/*
 * Builds the Compose screen for submitting a leave request, reading its state from a
 * ScheduleViewModel. One disposable effect reruns LeaveStatusEffect whenever the leave status
 * changes. A second effect registers a back-press callback on the hosting activity and removes it
 * on dispose. While the request is loading, a centered spinner replaces the whole body. Otherwise
 * the form fills the remaining height above a white footer holding the submit button, whose
 * enabled state and click action both come from the view model.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.leave

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.v2.features.feature_schedule.presentation.viewmodel.ScheduleViewModel

@Composable
internal fun AddRequestContent(
    fragment: AddRequestFragment,
    view: ComposeView
) {
    val activity = LocalContext.current.findActivity()
    val model = viewModel<ScheduleViewModel>()

    val isMenuShown = remember {
        mutableStateOf(false)
    }

    // The `!!` throws if no activity was found. The effect object is rebuilt on every
    // recomposition, but DisposableEffect only runs it again when its key changes.
    val eventEffect = LeaveStatusEffect(model, activity!!, view, fragment)

    // Keyed on leaveStatus, so each status change disposes the previous effect before starting a
    // new one with the current state.
    DisposableEffect(
        key1 = model.scheduleState.value.leaveStatus,
        effect = eventEffect
    )

    val dispatcher = fragment.requireActivity().onBackPressedDispatcher
    // Keyed on the dispatcher, so the callback is added once per dispatcher rather than on every
    // recomposition.
    DisposableEffect(key1 = dispatcher) {
        val callback = BackPressCallback(fragment)
        dispatcher.addCallback(
            fragment.requireActivity(),
            callback
        )
        // The callback is tied to the activity's lifecycle, not this screen's. Without this
        // removal it would outlive the screen, and each re-entry would stack another callback.
        onDispose { callback.remove() }
    }

    Scaffold(
        topBar = {
            ThemedContent(fragment)
        },
        content = { _ ->

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // While loading, neither the form nor the submit button is composed, so no second
                // submit can be started from this screen.
                if (model.scheduleState.value.leaveRequestLoading) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator()
                    }
                } else {

                    // weight(1f) gives the form only the height left after the footer is measured,
                    // which keeps the button pinned to the bottom.
                    ConstraintLayout(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        // The result of ConstraintBodyContent is invoked immediately inside this
                        // ConstraintLayout scope. isMenuShown is passed in so the menu flag
                        // survives recomposition.
                        ConstraintBodyContent(this, model, fragment, isMenuShown)()
                    }

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .background(Color.White),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Spacer(Modifier.height(24.dp))
                        // buttonEnabled() is re-evaluated on each recomposition of this footer.
                        AlkButton(
                            text = stringResource(R.string.submit_request),
                            enabled = model.buttonEnabled(),
                            modifier = Modifier.padding(horizontal = 16.dp),
                            onClick = CreateLeaveRequestAction(model)
                        )
                        Spacer(Modifier.height(24.dp))
                    }

                }
            }
        }
    )
}
