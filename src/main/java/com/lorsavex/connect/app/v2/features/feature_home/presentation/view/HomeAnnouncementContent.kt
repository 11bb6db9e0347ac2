/*
 * Renders the home screen's announcement card as a composable value: a title from resources and
 * the announcement message from homeState sit beside an image, with one button below. The button's
 * label and click action are picked during composition from the view model's needsUpdateState. In
 * the learn-more path this class writes prefs and then swaps AnnouncementsFragment into
 * main_content.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import android.content.SharedPreferences
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkBodyText
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_announcements.presentation.view.AnnouncementsFragment
import com.lorsavex.connect.app.v2.features.feature_home.presentation.viewmodel.HomeState

class HomeAnnouncementContent(
    private val fragment: HomeFragment,
    private val homeState: State<HomeState>,
    private val prefs: SharedPreferences
) : @Composable () -> Unit {
        @Composable
        override operator fun invoke() {
            // The two chained paddings add up, giving 24dp of inset on every side (10dp + 14dp).
            Column(
                modifier = Modifier
                    .padding(10.dp)
                    .padding(14.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // weight(1f) gives this text column all the Row width left after the image is
                    // measured, so long messages wrap instead of pushing the image out.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            fragment.getString(R.string.announcement_home_update),
                            color = colorResource(R.color.v3_grey_10),
                            fontSize = 18.sp,
                            fontWeight = FontWeight(700),
                            fontFamily = openSansFamily,
                            lineHeight = 22.sp,
                        )
                        Spacer(modifier = Modifier.height(4.dp))
                        // Reading homeState.value here ties this composition to that state, so a
                        // new announcement recomposes the card; a null announcement passes a null
                        // message.
                        AlkBodyText(homeState.value.announcement?.message, 3)
                    }
                    Image(
                        painter = painterResource(id = R.drawable.v3_home_announcement),
                        contentDescription = "home_announcement_image"
                    )
                }
                Spacer(modifier = Modifier.height(32.dp))
                // Only an exact true selects the install path, and both false and null fall to the
                // learn-more path. The destructured pair lets a single AlkButton call serve both
                // cases.
                val (label, onClick) = if (fragment.viewModel.needsUpdateState.value == true) {
                    fragment.getString(R.string.announcement_home_install) to
                        OpenPlayStoreAction(fragment, prefs, homeState)
                } else {
                    fragment.getString(R.string.announcement_home_learn_more) to fun() {
                        // The current announcement id, which may be null, is saved under
                        // announcement_showed before navigating. apply() writes asynchronously, so
                        // navigation does not wait on disk.
                        prefs.edit()
                            .putString(
                                "announcement_showed",
                                homeState.value.announcement?.id
                            )
                            .apply()
                        val announcementsFragment = AnnouncementsFragment.newInstance()
                        // Each step is a safe call, so the click does nothing when fragmentManager
                        // is null. addToBackStack(null) lets Back return to this screen after the
                        // replace.
                        fragment.fragmentManager?.beginTransaction()
                            ?.replace(
                                R.id.main_content,
                                announcementsFragment,
                                AnnouncementsFragment.TAG
                            )
                            ?.addToBackStack(null)
                            ?.commit()
                    }
                }
                AlkButton(label, onClick = onClick)
            }
        }
    }
