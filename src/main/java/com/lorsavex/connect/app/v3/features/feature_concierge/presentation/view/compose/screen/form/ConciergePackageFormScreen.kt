/*
 * Shows a form for one concierge package with a submit bar under it, after loading the details of
 * the package selected in the shared packages view model. All form state comes from the form view
 * model's uiState. Each composition passes the submit button's enabled flag to the caller through
 * isFormPending. A back press uses the same flag to choose between the caller's dialog and
 * navigating up. Once the view model sets processFinishedOk, the screen shows a result box,
 * reports success and returns to the package list.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.form

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.compose.loading.AlkCircularProgress
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.navigation.ConciergeScreen
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel.ConciergePackageFormViewModel
import com.lorsavex.connect.app.v3.features.feature_concierge.presentation.viewmodel.ConciergePackagesViewModel

@Composable
fun ConciergePackageFormScreen(
    navHostController: NavHostController,
    isFormPending: (Boolean) -> Unit,
    showFormDialog: (Boolean) -> Unit,
    onPackageUpdated: () -> Unit,
    conciergePackagesViewModel: ConciergePackagesViewModel,
    model: ConciergePackageFormViewModel = hiltViewModel(),
) {
    val state = model.uiState.collectAsStateWithLifecycle()
    val context: Context = LocalContext.current

    // If submit is enabled, the caller is asked to show its dialog and the screen stays; otherwise
    // it navigates up.
    BackHandler {
        if (state.value.enableSubmitButton) {
            showFormDialog(true)
        } else {
            navHostController.navigateUp()
        }
    }

    // Keyed on whether the result is non-null, so this reruns only when processFinishedOk changes
    // between null and a value, not when it changes between true and false; a rerun with null
    // skips the let body.
    LaunchedEffect(state.value.processFinishedOk != null) {
        state.value.processFinishedOk?.let { wasSuccessful ->
            val activity = context.findActivity() as? BaseActivity

            if (!wasSuccessful) {
                activity?.showErrorBox(
                    context.getString(R.string.error),
                    context.getString(R.string.concierge_operation_performed_unsuccessfully)
                )
            } else {
                activity?.showSuccessBox(
                    context.getString(R.string.success),
                    context.getString(R.string.concierge_operation_performed_successfully),
                )
            }
            // Only a successful result notifies the caller; a failure just shows the error box.
            if (wasSuccessful) {
                onPackageUpdated()
            }
            // inclusive is false, so the list screen itself stays on the stack and becomes
            // visible, whatever the outcome.
            navHostController.popBackStack(ConciergeScreen.List.route, false)
        }
    }

    // The Unit key runs this once when the screen enters composition; with no selected package or
    // a null id, no details are requested.
    LaunchedEffect(Unit) {
        conciergePackagesViewModel.selectedConciergePackage.value?.id?.let { packageId ->
            model.getConciergePackageDetails(packageId)
        }
    }

    // Runs on every recomposition, not only when the flag changes, so the caller receives repeated
    // values.
    isFormPending(state.value.enableSubmitButton)

    // Compared with true, so a null loading value shows the form rather than the spinner.
    if (state.value.loading == true) {
        AlkCircularProgress()
    } else {
        Column(
            modifier = Modifier.background(colorResource(R.color.v3_white)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives the form the height left over, which keeps the submit bar at the
            // bottom of the column.
            ConciergePackageForm(
                modifier = Modifier.weight(1f),
                conciergePackagesViewModel = conciergePackagesViewModel,
                viewModel = model
            )

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = colorResource(R.color.v3_grey_02)
            )

            Column(
                modifier = Modifier
                    .background(colorResource(R.color.v3_neutral_01))
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AlkButton(
                    text = stringResource(R.string.concierge_submit_this_package),
                    enabled = state.value.enableSubmitButton,
                    onClick = {
                        model.onSubmitButtonPressed()
                    }
                )
            }
        }
    }

}
