/*
 * Runs a two-step problem-report flow inside a Scaffold whose top bar changes with the visible
 * destination. Both destinations get one shared ReportProblemViewModel. On first entry the app and
 * OS version strings and any screenshot are pushed into it. The second step's send action calls
 * uploadPhotosSequentially. The view model's side effects then come back to show an error box, or
 * to leave the flow and show a success box.
 */
package com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.compose.navigation

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.legacy.architecture.base.SideEffect
import com.lorsavex.connect.app.core.legacy.architecture.base.SingleEventEffect
import com.lorsavex.connect.app.core.model.File
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.compose.toolbar.AlkCenterAlignedTopAppBar
import com.lorsavex.connect.app.ui.compose.toolbar.AlkToolbarAction
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.compose.navigation.ReportProblemScreens.ReportProblemFirstScreen
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.compose.navigation.ReportProblemScreens.ReportProblemSecondScreen
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.compose.screens.ReportInformationScreen
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.compose.screens.ReportScreen
import com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.viewmodel.ReportProblemViewModel

/**
 * The view model is resolved here, outside the NavHost, so ReportInformationScreen and
 * ReportScreen both receive this same instance and see each other's state.
 */
@Composable
fun ReportAProblemNavigation(
    onBackNavigation: () -> Unit = {},
    screenshotUri: File? = null,
    viewModel: ReportProblemViewModel = hiltViewModel()
) {
    // Tracks the visible route so the top bar can switch between close and back
    var currentScreen by remember { mutableStateOf(ReportProblemFirstScreen.route) }
    val controller = rememberNavController()
    val context =  LocalContext.current
    // Used only through a cast to BaseActivity below; if the host activity is not one, the error
    // and success boxes are skipped without notice.
    val activity = context.findActivity()
    // Read on every recomposition, but only the first values reach the view model because the
    // effect below is keyed on Unit.
    val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
    // For example, a device on release 14 with API level 34 yields "Android 14 (SDK: 34)".
    val androidVersion = "Android ${Build.VERSION.RELEASE} (SDK: ${Build.VERSION.SDK_INT})"
    // Once per entry into the flow: recomposition must not add the screenshot again.
    LaunchedEffect(Unit) {
        viewModel.onUpdateAppAndOsVersion(versionName, androidVersion)
        screenshotUri?.let {
            viewModel.onAddFiles(listOf(it))
        }
    }

    // A failure without a message falls back to the generic try-again text; side effects other
    // than failure and success are ignored.
    SingleEventEffect(viewModel.sideEffectFlow) { effect ->
        when(effect) {
            is SideEffect.OperationFailure -> {
                (activity as? BaseActivity)?.showErrorBox(activity.getString(R.string.error),effect.message?:context.getString(R.string.please_try_again))
            }
            is SideEffect.OperationSuccess -> {
                // The flow is left first, and only then is the success box shown on the host
                // activity.
                onBackNavigation()
                (activity as? BaseActivity)?.showSuccessBox(activity.getString(R.string.bug_reported_success))
            }
            else -> {}
        }
    }

    // The top bar is built from currentScreen. The first screen gets a close icon and no actions,
    // and its back press exits the flow. Any other screen gets a back arrow and a send action, and
    // its back press pops the nav stack.
    Scaffold (
            modifier = Modifier.background(colorResource(id = R.color.white)),
            topBar = {
                val icon = if (currentScreen == ReportProblemFirstScreen.route) R.drawable.v3_close else R.drawable.arrow_left_1
                val actions = if (currentScreen == ReportProblemFirstScreen.route) null
                else listOf(
                        AlkToolbarAction(
                                title = stringResource(R.string.send),
                                icon = R.drawable.send_1,
                                onClick = { viewModel.uploadPhotosSequentially() }
                        ),
                )
                AlkCenterAlignedTopAppBar(
                        title = stringResource(id = R.string.report_a_problem),
                        backIcon = icon,
                        actions = actions,
                        onBackClick = {
                            if (currentScreen == ReportProblemFirstScreen.route) onBackNavigation() else controller.popBackStack()
                        }
                )

            }) { paddingValues ->
        NavHost(
            navController = controller,
            startDestination = ReportProblemFirstScreen.route,
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // currentScreen is set while the destination composes. Popping back to this route
            // recomposes it and restores the close icon.
            composable(ReportProblemFirstScreen.route) {
                ReportInformationScreen(controller, viewModel)
                currentScreen = ReportProblemFirstScreen.route
            }
            composable(ReportProblemSecondScreen.route) {
                ReportScreen(viewModel)
                currentScreen = ReportProblemSecondScreen.route
            }
        }
    }
}

/**
 * Uses every default: a no-op back callback and no screenshot.
 */
@Composable
@Preview
fun ReportAProblemNavigationPreview() {
    ReportAProblemNavigation()
}
