package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import kotlinx.coroutines.CoroutineScope
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Root composable. It collects state, routes back presses, shows the one-shot success and error
 * boxes and passes the layout values down.
 */
@Composable
internal fun CheckinsScreenContent(
    view: ComposeView,
    checkins: Checkins
) {
    val checkinsState = checkins.checkinsViewModel.checkinsState.collectAsStateWithLifecycle()

    // Lifecycle-aware, so the callback only receives back presses while the activity is at least
    // started.
    checkins.requireActivity().onBackPressedDispatcher.addCallback(
        checkins.requireActivity(),
        CheckinsBackCallback(checkins, checkinsState)
    )

    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // The view model launches UI work in this scope, so that work is cancelled when this
    // composable leaves the composition.
    checkins.checkinsViewModel.coroutineScope = coroutineScope

    // Modal animation
    val modalHidden = checkinsState.value.checkinLoaded && !checkinsState.value.checkinFinished
    // The modal is at 0.15 while a loaded check-in is unfinished and at 1 otherwise. The footer
    // and checkbox move by 100 and 120.
    val animateModal by animateFloatAsState(if (modalHidden) 0.15f else 1f)

    val footerTranslateY by animateFloatAsState(
        targetValue = if (modalHidden) 0f else 100f
    )

    val checkboxTranslateY by animateFloatAsState(
        targetValue = if (modalHidden) 0f else 120f
    )

    val isLoading = checkinsState.value.preIsLoading
    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    val animationCC = remember { mutableStateOf(false) }
    val iDGoal = remember { mutableStateOf("") }
    val iDTask = remember { mutableStateOf("") }

    // This flag is not reset here, so the box and timer run again on each recomposition while it
    // stays set.
    if (checkinsState.value.error) {
        val title = view.resources.getString(R.string.please_try_again)

        checkins.showError(title)

        CheckinsErrorTimer(checkins).start()
    }

    // Feedback success
    if (checkinsState.value.triggerSuccess) {
        checkins.showSuccess()
        // Reset so the success box is shown only once and not on every recomposition.
        checkins.checkinsViewModel.resetSuccess()
    }

    // Submit Feedback error
    if (checkinsState.value.errorSubmit) {
        (checkins.requireActivity() as CheckinsActivity).showErrorBox(
            title = checkins.getString(R.string.error),
            content = view.resources.getString(R.string.please_try_again)
        )
        checkins.checkinsViewModel.resetErrorState()
    }

    LorsavexTheme {
        CheckinsContent(
            checkinsState, checkins, animateModal,
            checkinsState.value.checkinLoaded && !checkinsState.value.checkinFinished, footerTranslateY,
            checkboxTranslateY, isLoading, dateFormat, timeFormat,
            animationCC,
            iDGoal, iDTask
        )
    }
}
