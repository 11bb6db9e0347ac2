/*
 * Shows a help-desk bottom sheet with two tappable rows, one for the help desk and one for
 * reporting a problem, plus a shake-to-report switch. Each row tap closes the sheet through
 * onDismiss and also runs its own callback. The switch state comes from the "shake" key in the
 * private "SETTINGS_PREFERENCE" shared preferences. Flipping it updates the on-screen state,
 * writes the new value back to that key, and reports it through onToggle.
 */
package com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.compose.screens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Callers supply all navigation. onDismiss runs on a swipe or outside tap and also after either
 * row is tapped, so it may fire alongside onHelpDesk or onReportProblem.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HelpDeskModal(
    onDismiss:()->Unit,
    onReportProblem:()->Unit,
    onHelpDesk:()->Unit,
    onToggle:(Boolean)->Unit
) {
    // Passing true as skipPartiallyExpanded makes the sheet open fully expanded, with no
    // half-height stop.
    val sheetState = rememberModalBottomSheetState(true)
    // The preferences object is fetched again on every recomposition. It is only read for the
    // initial switch value and written when the switch changes.
    val sharedPreferences = LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
    // The stored value is read only at first composition, because remember keeps that state
    // afterwards. A missing "shake" key defaults to true, so shake-to-report counts as on until
    // someone turns it off. A change written elsewhere while the sheet is showing does not reach
    // this state.
    val isToggledOn = remember { mutableStateOf( sharedPreferences.getBoolean("shake", true )) }

    // onDismissRequest only forwards the request. Any hiding of the sheet depends on the caller
    // reacting to onDismiss.
    ModalBottomSheet(
        onDismissRequest = {
            onDismiss()
        },
        modifier = Modifier.wrapContentHeight(),
        sheetState = sheetState,
        containerColor = Color.White
    ) {
        // The outer column carries no side padding, so the divider spans the full sheet width. The
        // inner column and the bottom row add their own 16dp side insets.
        Column(modifier = Modifier
            .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column(modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = stringResource(id = R.string.helpdesk), color = colorResource(
                    id = R.color.v3_neutral_06),
                    fontWeight = FontWeight(600), fontSize = 18.sp, lineHeight = 22.sp, fontFamily = openSansFamily)

                Spacer(modifier = Modifier.height(24.dp))

                // onDismiss runs before onHelpDesk here. The report row below runs its action
                // first and dismisses second, so callers should not rely on a fixed order between
                // the two rows.
                Row(modifier = Modifier
                    .clickable {
                        onDismiss()
                        onHelpDesk()
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {

                    Icon(painter = painterResource(id = R.drawable.v3_help), contentDescription = "help desk")
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = stringResource(id = R.string.helpdesk), color = colorResource(
                        id = R.color.v3_neutral_06),
                        fontWeight = FontWeight(400), fontSize = 16.sp, letterSpacing = (-0.24).sp, fontFamily = openSansFamily)
                    // The weighted spacer takes the leftover row width, pushing the arrow icon to
                    // the far end.
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(painter = painterResource(id = R.drawable.arrow_right_1), contentDescription = "help desk arrow", modifier = Modifier.size(24.dp))
                }

                Spacer(modifier = Modifier.height(24.dp))

                // onReportProblem fires before onDismiss, the reverse of the help-desk row.
                Row(modifier = Modifier
                    .clickable {
                        onReportProblem()
                        onDismiss()
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {

                    Icon(painter = painterResource(id = R.drawable.bug), contentDescription = "report")
                    Spacer(modifier = Modifier.width(8.dp))
                    Text(text = stringResource(id = R.string.report_a_problem), color = colorResource(
                        id = R.color.v3_neutral_06),
                        fontWeight = FontWeight(400), fontSize = 16.sp, letterSpacing = (-0.24).sp, fontFamily = openSansFamily)
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(painter = painterResource(id = R.drawable.arrow_right_1), contentDescription = "report arrow", modifier = Modifier.size(24.dp))
                }

                Spacer(modifier = Modifier.height(22.dp))
            }

            // Divider
            Divider(color = colorResource(id = R.color.v3_grey_02))

            Spacer(modifier = Modifier.height(24.dp))

            // Bottom row
            Row(modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 16.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {

                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Text(text = stringResource(id = R.string.shake_to_report), color = colorResource(
                        id = R.color.v3_neutral_06),
                        fontWeight = FontWeight(600), fontSize = 16.sp, letterSpacing = (-0.24).sp, fontFamily = openSansFamily)
                    Spacer(modifier = Modifier.height(4.dp))

                    Text(text = stringResource(id = R.string.toggle_to_disable), color = colorResource(
                        id = R.color.v3_neutral_06),
                        fontWeight = FontWeight(400), fontSize = 16.sp, letterSpacing = (-0.24).sp, fontFamily = openSansFamily)
                }

                // The weighted spacer pushes the switch to the end of the bottom row, after the
                // two text lines.
                Spacer(modifier = Modifier.weight(1f))

                // The switch reflects isToggledOn, so it moves only because onCheckedChange writes
                // the new value into that state. apply() updates the in-memory preferences at once
                // and saves to disk in the background. For example, switching off stores
                // shake=false, the next opening of the sheet reads false, and onToggle(false)
                // tells the caller right away.
                Switch(
                    checked = isToggledOn.value,
                    onCheckedChange = {
                        isToggledOn.value = it
                        sharedPreferences.edit().putBoolean("shake", it).apply()
                        onToggle( it )
                                      },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor =  colorResource(id = R.color.v3_white),
                        checkedTrackColor =  colorResource(id = R.color.v3_lorsavex_blue),
                        checkedTrackAlpha = 1f,
                        uncheckedThumbColor = colorResource(id = R.color.v3_white),
                        uncheckedTrackColor =  colorResource(id = R.color.v3_grey_07),
                        uncheckedTrackAlpha = 1f
                    )
                )
            }
        }
    }
}

/**
 * Preview entry that renders BugReportModal with empty callbacks.
 */
@Preview
@Composable
fun HelpDeskModalPreview(){
    // No onHelpDesk argument is passed here, since the call targets BugReportModal's own
    // parameters.
    BugReportModal(onToggle = {}, onReportProblem = {}, onDismiss = {})
}
