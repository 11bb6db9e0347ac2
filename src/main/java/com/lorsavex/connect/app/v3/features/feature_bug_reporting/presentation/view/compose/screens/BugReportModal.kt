/*
 * Shows a full-height bottom sheet where the user can start a problem report or turn
 * shake-to-report on or off. BugReportModal reads the "shake" flag from the SETTINGS_PREFERENCE
 * shared preferences once and keeps it in Compose state. On each toggle it writes the flag back
 * and passes it to onToggle. Dismissing and reporting are left to the caller's callbacks, and the
 * preview renders the sheet with no-op handlers.
 */
package com.lorsavex.connect.app.v3.features.feature_bug_reporting.presentation.view.compose.screens

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * The sheet never hides itself. It stays on screen until the caller stops composing it, which is
 * expected to happen in onDismiss. onToggle receives the new switch value after it has been
 * stored.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BugReportModal(
    onDismiss: () -> Unit,
    onReportProblem: () -> Unit,
    onToggle: (Boolean) -> Unit
) {
    // skipPartiallyExpanded makes the sheet open straight to its full content height instead of
    // stopping at a half-expanded state.
    val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val context = LorsavexApplication.getContext()
    val sharedPreferences = context.getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
    // remember reads the preference only on the first composition, so a change made elsewhere
    // while the sheet is shown is not picked up. A missing key yields true, so shake-to-report
    // counts as enabled until switched off.
    val shakeSwitch = remember { mutableStateOf(sharedPreferences.getBoolean("shake", true)) }
    // Swiping the sheet down or tapping outside it reaches onDismiss through onDismissRequest.
    ModalBottomSheet(
        onDismissRequest = { onDismiss() },
        modifier = Modifier
            .wrapContentHeight(),
        sheetState = modalBottomSheetState,
        containerColor = Color.White,
    ) {
        // The 56dp bottom padding keeps the switch row clear of the sheet's lower edge.
        Column(
            Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 56.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.did_somemthing_go_wrong),
                color = colorResource(id = R.color.v3_neutral_06),
                fontSize = 18.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(20.dp))

            Text(
                text = stringResource(id = R.string.your_feedback_help_us),
                color = colorResource(id = R.color.v3_neutral_06),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            )
            Spacer(modifier = Modifier.height(22.dp))
            // onDismiss runs before onReportProblem so the caller can drop the sheet before
            // opening the report flow.
            AlkButton(
                stringResource(id = R.string.report_a_problem),
                onClick = {
                    onDismiss()
                    onReportProblem()
                })

            Spacer(modifier = Modifier.height(22.dp))
            Divider(
                color = colorResource(id = R.color.v3_grey_02)
            )
            Spacer(modifier = Modifier.height(24.dp))
            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ) {
                Column(
                    Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.shake_to_report),
                        color = colorResource(id = R.color.v3_neutral_06),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = openSansFamily,
                        letterSpacing = (-0.24).sp
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(id = R.string.toggle_to_disable),
                        color = colorResource(id = R.color.v3_neutral_06),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = openSansFamily,
                        letterSpacing = (-0.24).sp
                    )
                }
                // The weighted spacer takes all leftover row width, which pushes the switch to the
                // trailing edge whatever the text length.
                Spacer(modifier = Modifier.weight(1f))
                // The local state is set first so the switch redraws at once. apply updates the
                // in-memory preferences immediately and writes to disk in the background, so
                // onToggle and any later read of "shake" already see the new value. For example,
                // switching off stores false and then calls onToggle(false).
                Switch(
                    checked = shakeSwitch.value,
                    onCheckedChange = {
                        shakeSwitch.value = it
                        sharedPreferences.edit().putBoolean("shake", it).apply()
                        onToggle(it)
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = colorResource(id = R.color.v3_white),
                        checkedTrackColor = colorResource(id = R.color.v3_lorsavex_blue),
                        checkedTrackAlpha = 1f,
                        uncheckedThumbColor = colorResource(id = R.color.v3_white),
                        uncheckedTrackColor = colorResource(id = R.color.v3_grey_07),
                        uncheckedTrackAlpha = 1f,
                    )
                )
            }

        }
    }

}

/**
 * The callbacks are empty, so only the switch reacts. It still reads and writes the preferences
 * obtained through LorsavexApplication.getContext().
 */
@Preview
@Composable
fun BugReportModalPreview() {
    BugReportModal(onDismiss = {
    }, onReportProblem = {}, onToggle = {
    })
}
