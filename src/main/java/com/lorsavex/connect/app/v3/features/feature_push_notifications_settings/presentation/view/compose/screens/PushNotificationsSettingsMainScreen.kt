/*
 * Renders the notification settings screen from three view-model streams: a loading flag and two
 * toggle values. While the loading flag is true, only a centred spinner is drawn. Once it is
 * false, the screen shows two sections, each with a heading, a label with an explanation, and a
 * switch. Both switches are controlled: they show the view model's current value and send a
 * setting identifier back to it. A switch therefore only changes position when the view model
 * emits a new value.
 */
package com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.view.compose.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.viewmodel.PushNotificationSettingUpdated
import com.lorsavex.connect.app.v3.features.feature_push_notifications_settings.presentation.viewmodel.PushNotificationsSettingsViewModel

/**
 * The view model defaults to the Hilt-provided instance for the current owner, so callers such as
 * previews or tests can pass their own. The navigation controller is accepted but never read in
 * this body.
 */
@Composable
fun PushNotificationsSettingsMainScreen(
    navHostController: NavHostController,
    model: PushNotificationsSettingsViewModel = hiltViewModel()
) {

    // Each of these three reads returns a State that is collected only while the lifecycle is at
    // least started. Reading its value below subscribes this composable, so a new emission
    // recomposes the screen.
    val loadingData = model.loadingData.collectAsStateWithLifecycle()
    // Supplies the checked state of the first switch; the switch cannot hold a position of its
    // own.
    val onlyWhenRostered = model.onlyWhenRostered.collectAsStateWithLifecycle()
    // Supplies the checked state of the second switch in the same controlled way.
    val readReceiptsEnabled = model.readReceiptsEnabled.collectAsStateWithLifecycle()

    // Everything inside is wrapped in the app theme, so theme-driven defaults come from it, while
    // most colours below are taken directly from colour resources.
    LorsavexTheme {

        // The outer column fills the screen and paints the list background behind both the loading
        // and loaded states.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = colorResource(id = R.color.v3_list_background)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {

            // The spinner and the settings content are mutually exclusive. A value of true hides
            // both switches, so the user cannot toggle stale values while data loads.
            if (loadingData.value) {
                // The box fills the whole area so the spinner can be centred on the full screen
                // rather than in a collapsed box.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The indicator's own align modifier overrides the box's TopStart content
                    // alignment, placing it in the centre.
                    CircularProgressIndicator(
                        modifier = Modifier.align(alignment = Alignment.Center),
                        color = colorResource(id = R.color.v3_lorsavex_blue)
                    )
                }
            } else {

                // This inner column is top-arranged, so the sections stack from the top regardless
                // of the outer column's centre arrangement.
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    // This is the first section heading. It is limited to one line and ends with
                    // an ellipsis when the localized text is too long.
                    Text(
                        text = stringResource(id = R.string.notifyme),
                        modifier = Modifier.padding(all = 16.dp),
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = openSansFamily,
                        letterSpacing = (-0.24).sp,
                        lineHeight = 22.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // Each setting row places the text column and the switch side by side with
                    // 16dp horizontal padding. Top alignment keeps the switch level with the first
                    // label line rather than the row's centre.
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        // Because of the weight of 1, this column is measured after the switch and
                        // takes all remaining width. Long labels therefore wrap or ellipsize
                        // instead of pushing the switch off screen.
                        Column(
                            modifier = Modifier.weight(1.0f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            // The 12dp top gap lowers the label so it lines up with the switch
                            // beside it.
                            Spacer(modifier = Modifier.height(12.dp))

                            Text(
                                text = stringResource(id = R.string.push_notifications_only_when_rostered),
                                color = colorResource(id = R.color.v3_grey_10),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = openSansFamily,
                                letterSpacing = (-0.24).sp,
                                lineHeight = 22.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )

                            // Adds a small 4dp gap between the label and its smaller, greyer
                            // explanation. The explanation has no line limit, so it can wrap over
                            // several lines.
                            Spacer(modifier = Modifier.height(4.dp))

                            Text(
                                text = stringResource(id = R.string.push_notifications_only_when_rostered_explanation),
                                color = colorResource(id = R.color.v3_grey_08),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = openSansFamily
                            )
                        }

                        Spacer(modifier = Modifier.height(16.dp))

                        // The Boolean the switch offers is ignored. The lambda only names which
                        // setting was touched, and the checked value comes back through the view
                        // model's flow. Example: if the flow holds false and the user taps, the
                        // switch stays off until the view model emits true.
                        Switch(
                            checked = onlyWhenRostered.value,
                            onCheckedChange = {
                                model.updatePushNotificationsSettings(
                                    PushNotificationSettingUpdated.ROSTERED
                                )
                            },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = colorResource(id = R.color.v3_white),
                                checkedTrackColor = colorResource(id = R.color.v3_lorsavex_blue),
                                checkedTrackAlpha = 1.0f,
                                uncheckedThumbColor = colorResource(id = R.color.v3_white),
                                uncheckedTrackColor = colorResource(id = R.color.v3_grey_07),
                                uncheckedTrackAlpha = 1.0f
                            )
                        )
                    }

                    // This gap, together with the divider and the next gap, separates the two
                    // sections: 16dp, a 1dp line, and 16dp.
                    Spacer(modifier = Modifier.height(16.dp))

                    // The divider spans the full width because it sits outside the horizontally
                    // padded rows.
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = R.color.v3_grey_02),
                        thickness = 1.dp
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // The second section heading uses the same one-line, ellipsized style as the
                    // first heading.
                    Text(
                        text = stringResource(id = R.string.chat_notifications),
                        modifier = Modifier.padding(all = 16.dp),
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = openSansFamily,
                        letterSpacing = (-0.24).sp,
                        lineHeight = 22.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    // This row mirrors the first setting row in layout, so any spacing change
                    // should be made in both rows to keep them aligned.
                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {

                        Column(
                            modifier = Modifier.weight(1.0f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            Spacer(modifier = Modifier.height(12.dp))

                            Text(
                                text = stringResource(id = R.string.read_receipts),
                                color = colorResource(id = R.color.v3_grey_10),
                                fontSize = 16.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = openSansFamily,
                                letterSpacing = (-0.24).sp,
                                lineHeight = 22.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )

                            Spacer(modifier = Modifier.height(4.dp))

                            Text(
                                text = stringResource(id = R.string.read_receipts_explanation),
                                color = colorResource(id = R.color.v3_grey_08),
                                fontSize = 14.sp,
                                fontWeight = FontWeight(400),
                                fontFamily = openSansFamily
                            )
                        }

                        Spacer(modifier = Modifier.height(16.dp))

                        // Like the first switch, this one is driven only by the read-receipts flow
                        // and reports only the identifier of its setting. Swapping the two
                        // identifiers would make each switch update the other's setting.
                        Switch(
                            checked = readReceiptsEnabled.value,
                            onCheckedChange = {
                                model.updatePushNotificationsSettings(
                                    PushNotificationSettingUpdated.READ_RECEIPTS
                                )
                            },
                            colors = SwitchDefaults.colors(
                                checkedThumbColor = colorResource(id = R.color.v3_white),
                                checkedTrackColor = colorResource(id = R.color.v3_lorsavex_blue),
                                checkedTrackAlpha = 1.0f,
                                uncheckedThumbColor = colorResource(id = R.color.v3_white),
                                uncheckedTrackColor = colorResource(id = R.color.v3_grey_07),
                                uncheckedTrackAlpha = 1.0f
                            )
                        )
                    }
                }
            }
        }
    }
}
