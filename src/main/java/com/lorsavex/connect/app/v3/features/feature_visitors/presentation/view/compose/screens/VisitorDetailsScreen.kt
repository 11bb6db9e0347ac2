/*
 * Shows the form for creating or editing a visitor and connects it to VisitorsViewModel. On first
 * composition it loads the selected visitor, if one was given, and starts the form. It then
 * collects detailsUiState and redraws from it. The time and date pickers return a Date through
 * callbacks, which go to the view model setter that matches the VisitorDateSelectorType. Save
 * calls manageSave, and the feedback value that comes back in the state triggers error or success
 * boxes, cleanStates and popping the back stack. The caller owns the exit-confirmation flag and
 * changes it through onDialogAction.
 */
package com.lorsavex.connect.app.v3.features.feature_visitors.presentation.view.compose.screens

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.core.utils.findActivity
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.compose.loading.AlkCircularProgress
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.cameracomponent.viewmodel.CameraSharedViewModel
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.view.compose.navigation.VisitorsScreens
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel.DetailsState
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel.VisitorsViewModel
import com.lorsavex.connect.app.v3.features.feature_visitors.presentation.viewmodel.model.VisitorDateSelectorType
import java.util.Calendar
import java.util.Date

@Composable
fun VisitorsMainDetailsScreen(
    visitorSelected: String? = null,
    navHostController: NavController,
    showDialog: Boolean = false,
    onDialogAction: (Boolean) -> Unit,
    viewModel: VisitorsViewModel,
    cameraViewModel: CameraSharedViewModel
) {
    val context = LocalContext.current
    // Used only to give the pickers their starting hour, minute and date, taken as the current
    // moment. A new instance is created on every recomposition.
    val calendar = Calendar.getInstance()

    // Takes a callback and shows a 24-hour time picker. The chosen hour and minute are written
    // onto today's date, so seconds and milliseconds keep their values from when the pick was
    // made. For example, picking 14:30 yields today at 14:30 plus the current seconds.
    val showTimePicker: ((Date) -> Unit) -> Unit = { onTimeSelected ->
        TimePickerDialog(context, { _, hour, minute -> // Listener
            val date = Calendar.getInstance()
            date.set(Calendar.HOUR_OF_DAY, hour)
            date.set(Calendar.MINUTE, minute)
            onTimeSelected(date.time)
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
    }

    val showDatePicker: ((Date) -> Unit) -> Unit = { onDateSelected ->
        DatePickerDialog(context, { _, year, month, day -> // Listener
            val date = Calendar.getInstance()
            // The picker gives a zero-based month, which Calendar.set expects, so it is passed
            // through unchanged. Only year, month and day change here, and the time of day stays
            // at the moment of selection.
            date.set(year, month, day)
            onDateSelected(date.time)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    // Keyed on Unit, so this runs once when the screen enters composition and is not repeated on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        if (visitorSelected != null) {
            viewModel.getVisitor(visitorSelected)
        }
        // Passes true when no visitor id was given, meaning create mode. It runs after the
        // getVisitor call in edit mode and on its own in create mode.
        viewModel.initForm(visitorSelected == null)
    }

    // uiState.value may be null. Every read below is null-safe, so a null state shows no dialog, a
    // disabled save button and no feedback handling.
    val uiState = viewModel.detailsUiState.collectAsStateWithLifecycle()

    LorsavexTheme {
        // The confirmation dialog appears only when the caller raised the flag and enableButton is
        // true. Both buttons clear the flag through onDialogAction(false), and only the primary
        // button also pops the screen.
        if (showDialog && uiState.value?.enableButton == true) {
            AlkAlertDialog(
                title = stringResource(R.string.you_sure_exit),
                subtitle = stringResource(R.string.form_not_saved),
                primaryButtonText = stringResource(R.string.yes),
                secondaryButtonText = stringResource(R.string.cancel),
                primaryButtonAction = {
                    onDialogAction(false)
                    navHostController.popBackStack()
                },
                secondaryButtonAction = {
                    onDialogAction(false)
                },
                setShowDialog = onDialogAction
            )
        } else if (showDialog && uiState.value?.enableButton == false) {
            onDialogAction(false)
            navHostController.popBackStack()
        }

        BackHandler(enabled = false) {
            if (uiState.value?.enableButton == true) {
                onDialogAction(true)
            } else {
                navHostController.popBackStack()
            }
        }

        Column(
            modifier = Modifier.background(colorResource(R.color.v3_white))
        ) {
            // weight(1f) gives the form all the height that is left, which keeps the divider and
            // the save area pinned below it.
            VisitorDetailsForm(
                modifier = Modifier.weight(1f),
                openTimePicker = { type ->
                    showTimePicker { time ->
                        when (type) {
                            // The time and date setters are separate calls. A complete timestamp
                            // for one selector type therefore needs one time pick and one date
                            // pick for that type.
                            VisitorDateSelectorType.ValidFrom -> viewModel.updateValidFromTime(
                                time
                            )

                            VisitorDateSelectorType.ValidTo -> viewModel.updateValidToTime(time)
                            VisitorDateSelectorType.GivenAt -> viewModel.updateGivenAtTime(
                                time
                            )

                            VisitorDateSelectorType.ReturnedAt -> viewModel.updateReturnedAtTime(
                                time
                            )
                        }
                    }
                },
                openDatePicker = { type ->
                    showDatePicker { date ->
                        when (type) {
                            VisitorDateSelectorType.ValidFrom -> viewModel.updateValidFromDate(
                                date
                            )

                            VisitorDateSelectorType.ValidTo -> viewModel.updateValidToDate(date)
                            VisitorDateSelectorType.GivenAt -> viewModel.updateGivenAtDate(
                                date
                            )

                            VisitorDateSelectorType.ReturnedAt -> viewModel.updateReturnedAtDate(
                                date
                            )
                        }
                    }
                },
                viewModel = viewModel,
                cameraViewModel = cameraViewModel
            )

            Divider(
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.v3_grey_02),
                thickness = 1.dp
            )
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.v3_neutral_01))
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 24.dp)
            ) {
                // Follows enableButton and stays disabled while the state is null.
                AlkButton(
                    text = stringResource(R.string.save),
                    enabled = uiState.value?.enableButton ?: false,
                    onClick = {
                        viewModel.manageSave()
                    }
                )
            }
        }

        if (uiState.value?.isLoading == true) {
            AlkCircularProgress()
        }

        // Observed so the success branches can check which route is currently on top before they
        // act.
        val backStackEntry by navHostController.currentBackStackEntryAsState()

        // Feedback is handled during composition. Each branch that acts calls cleanStates so the
        // same feedback value is not handled again on the next recomposition.
        when (uiState.value?.feedback) {
            DetailsState.ERROR_UPDATING -> {
                // The error box appears only if the hosting activity is a BaseActivity. Otherwise
                // the safe cast gives null and nothing is shown, but cleanStates still runs. The
                // submessage falls back to a generic retry text when errorMessage is null.
                val activity = context.findActivity() as? BaseActivity
                activity?.showErrorBox(
                    message = stringResource(R.string.error),
                    submessage = uiState.value?.errorMessage ?: stringResource(R.string.please_try_again)
                )
                viewModel.cleanStates()
            }

            DetailsState.ERROR_CREATING -> {
                val activity = context.findActivity() as? BaseActivity
                activity?.showErrorBox(
                    message = stringResource(R.string.error),
                    submessage = uiState.value?.errorMessage ?: stringResource(R.string.please_try_again)
                )
                viewModel.cleanStates()
            }

            // Acts only while the create route is the current destination. If another route is on
            // top, nothing happens and the feedback stays in the state.
            DetailsState.SUCCESS_CREATING ->
                if (backStackEntry?.destination?.route == VisitorsScreens.VisitorsCreateScreen.route) {
                    (context.findActivity() as? BaseActivity)?.showSuccessBox(
                        message = stringResource(R.string.success),
                        submessage = stringResource(R.string.visitor_created)
                    )
                    viewModel.cleanStates()
                    // Sets a flag in the previous entry's saved state so that screen can reload
                    // its list after returning. This has to happen before popBackStack, while
                    // previousBackStackEntry still refers to that screen.
                    navHostController.previousBackStackEntry?.savedStateHandle?.set("arg_refresh_list", true)
                    navHostController.popBackStack()
                }

            // Same handling as the create case, but only while the details route is the current
            // destination, and with the updated-visitor message.
            DetailsState.SUCCESS_UPDATING ->
                if (backStackEntry?.destination?.route == VisitorsScreens.VisitorDetailsScreen.route) {
                    (context.findActivity() as? BaseActivity)?.showSuccessBox(
                        message = stringResource(R.string.success),
                        submessage = stringResource(R.string.visitor_updated)
                    )
                    viewModel.cleanStates()
                    navHostController.previousBackStackEntry?.savedStateHandle?.set("arg_refresh_list", true)
                    navHostController.popBackStack()
                }

            // A failed load leaves nothing to edit, so after the error box and cleanStates the
            // screen closes itself. Unlike the other branches, this does not check the current
            // route.
            DetailsState.ERROR_RETRIEVING_VISITOR -> {
                (context.findActivity() as? BaseActivity)?.showErrorBox(
                    message = stringResource(R.string.error),
                    submessage = uiState.value?.errorMessage ?: stringResource(R.string.please_try_again)
                )
                viewModel.cleanStates()
                navHostController.popBackStack()
            }

            else -> {}
        }
    }
}
