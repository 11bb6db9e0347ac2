/*
 * Shows the evacuation list screen: a sticky list of users whose header button starts or ends an
 * evacuation, and a confirmation dialog and a user card dialog laid over it. The view model's UI
 * state flow decides whether an evacuation is active, and from that which header button, dialog
 * strings and dialog variant appear. Three local states drive the overlays. Tapping the header
 * button opens the confirmation dialog, whose accept action calls the view model. Tapping a list
 * row opens the card dialog, and that card's phone action hands the number to the system dialer
 * through callIntent.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.buttons.AlkPrimaryButton
import com.lorsavex.connect.app.ui.compose.dialogs.AlkContainerDialog
import com.lorsavex.connect.app.v3.features.feature_evacuation.domain.model.EvacuationUserModel
import com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.compose.card.AlkEvacuationCard
import com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.compose.dialog.AlkEvacListAlertDialog
import com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.compose.list.AlkStickyList
import com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.viewmodel.EvacuationListViewModel
import kotlinx.coroutines.Job

@Preview
@Composable
fun EvacuationListView(
    evacuationListViewModel: EvacuationListViewModel = hiltViewModel(),
    openSheet: () -> Job,
    closeSheet: () -> Job
) {
    // Set to true by either header button. Set back to false by both dialog buttons, and the
    // dialog itself can set it through setShowDialog.
    val showDialog = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val showCardDialog = remember { mutableStateOf(false) }
    // Holds an empty EvacuationUserModel until the first row tap replaces it with the tapped user.
    val selectedUser = remember { mutableStateOf(EvacuationUserModel()) }

    /** UI State **/
    val evacuationsListUIState =
        evacuationListViewModel.evacuationsListUIState.collectAsStateWithLifecycle()

    // The vibration runs in a one-shot effect, so it fires once when showDialog turns true and not
    // on each recomposition while the dialog is open.
    if (showDialog.value) {
        /** Vibrator **/
        val vibratorService = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        /** Vibration Effect **/
        LaunchedEffect(Unit) {
        // The effect leaves composition when showDialog turns false, so opening the dialog again
        // vibrates again. On Q and later the vibration is a 100 ms one-shot VibrationEffect at
        // default amplitude. Older versions use the plain vibrate(long) call with the same 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            vibratorService.vibrate(
                VibrationEffect.createOneShot(
                    100,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            vibratorService.vibrate(100)
        }
        }

        /** Set titleText **/
        val confirmationTitleText = if(evacuationsListUIState.value.hotelEvacuationState){
            // A true hotelEvacuationState means an evacuation is running, so the title,
            // description and accept text all use the end-evacuation strings. Otherwise they use
            // the start strings.
            R.string.evac_list_end_evacuation_alert_title
        } else {
            R.string.evac_list_start_evacuation_alert_title
        }

        // stringResource is composable, so the texts are resolved here during composition and
        // captured by the dialog rather than looked up inside click lambdas.
        val titleText = stringResource(confirmationTitleText)

        /** Set descriptionText **/
        val confirmationDescriptionText = if(evacuationsListUIState.value.hotelEvacuationState){
            R.string.evac_list_end_evacuation_alert_desc
        } else {
            R.string.evac_list_start_evacuation_alert_desc
        }

        val desciptionText = stringResource(confirmationDescriptionText)

        /** Set acceptText **/
        val acceptTextAlertDialog = if(evacuationsListUIState.value.hotelEvacuationState){
            R.string.evac_list_end_evacuation_alert_accept_button
        } else {
            R.string.evac_list_start_evacuation_alert_accept_button
        }

        val acceptText = stringResource(acceptTextAlertDialog)
        val cancelText = stringResource(R.string.evac_list_cancel_button)

        /** Showing AlertDialog **/
        if (evacuationsListUIState.value.hotelEvacuationState) {
            // Only the end-evacuation dialog passes showIcon = false.
            AlkEvacListAlertDialog(
                title = titleText,
                subtitle = desciptionText,
                showIcon = false,
                primaryButtonText = acceptText,
                primaryButtonAction = {
                    evacuationListViewModel.onEvacuationButtonClicked()
                    showDialog.value = false
                },
                secondaryButtonText = cancelText,
                secondaryButtonAction = {
                    showDialog.value = false
                },
                setShowDialog = {
                    showDialog.value = it
                }
            )
        } else {
            // showIcon is left at its default here
            AlkEvacListAlertDialog(
                title = titleText,
                subtitle = desciptionText,
                primaryButtonText = acceptText,
                primaryButtonAction = {
                    evacuationListViewModel.onEvacuationButtonClicked()
                    showDialog.value = false
                },
                secondaryButtonText = cancelText,
                secondaryButtonAction = {
                    showDialog.value = false
                },
                setShowDialog = {
                    showDialog.value = it
                }
            )
        }
    }

    // onUserSelected runs in composition on every recomposition while the card is shown, with the
    // user stored by the last row tap.
    if (showCardDialog.value) {

        /** Set selected user. **/
        evacuationListViewModel.onUserSelected(selectedUser.value)

        // The card renders the UI state's onUserClicked, not selectedUser directly. What it shows
        // therefore depends on what the view model exposes after onUserSelected.
        AlkContainerDialog(
            content = {
                AlkEvacuationCard(
                    model = evacuationsListUIState.value.onUserClicked,
                    onPhoneClicked = { phoneToCall ->
                        callIntent(context, phoneToCall)
                    },
                )
            },
            onDismiss = {
                showCardDialog.value = it
            }
        )
    }
    // The modifier is applied only to the inner column, which fills the available width.
    val modifier: Modifier = Modifier
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            // A row tap sets showCardDialog and selectedUser in the same click. Both updates are
            // seen together on the next recomposition, so the card block reads the newly tapped
            // user.
            AlkStickyList(
                onclickItem = { user ->
                    showCardDialog.value = true
                    selectedUser.value = user
                },
                listHeader = {
                    /** Evacuation Button **/
                    if (!evacuationsListUIState.value.hotelEvacuationState) {
                        // With no evacuation active, the header shows the start button in its
                        // default colour.
                        val buttonText = stringResource(R.string.evac_list_start_evacuation)

                        AlkPrimaryButton(
                            text = buttonText,
                            onClick = {
                                showDialog.value = true
                            }
                        )
                    } else {
                        val buttonText = stringResource(R.string.evac_list_end_evacuation)

                        // Both header buttons only open the confirmation dialog. The evacuation
                        // changes only through that dialog's accept action.
                        AlkPrimaryButton(
                            text = buttonText,
                            backgroundColour = R.color.v3_lorsavex_green,
                            onClick = {
                                showDialog.value = true
                            }
                        )
                    }
                }
            )
        }
    }
}

/**
 * ACTION_DIAL opens a dialer with the number filled in and waits for the user to place the call.
 * The number is inserted into the tel: URI exactly as given.
 */
fun callIntent(context: Context, phoneNumber: String) {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$phoneNumber")
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // No app on this device can dial; nothing is opened.
    }
}
