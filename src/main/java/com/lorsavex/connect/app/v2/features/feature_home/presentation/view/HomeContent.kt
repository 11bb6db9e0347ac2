/*
 * Builds the home screen as one vertically scrolling column whose sections appear or hide
 * according to the current HomeState value and two keys in the "SETTINGS_PREFERENCE" preferences.
 * Sections come in a fixed order: evacuation alert, holiday balance, birthday card, pending NFC
 * offline reads, announcement card, hotel switcher, favourite tools grid and notifications. Every
 * read of homeState.value happens inside composition, so a new state value recomposes the column
 * and re-evaluates each condition. User actions are not handled inline: each is passed to a small
 * action object built from the fragment, scope or state that this class holds.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.compose.loading.AlkShimmerEffect
import com.lorsavex.connect.app.ui.legacy.compose.AlkButton
import com.lorsavex.connect.app.ui.legacy.compose.AlkNotification
import com.lorsavex.connect.app.ui.legacy.compose.AlkTitle
import com.lorsavex.connect.app.v2.features.feature_home.presentation.viewmodel.HomeState
import com.lorsavex.connect.app.v3.features.feature_nfc_offline.presentation.view.NfcPendingOfflineList
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.burnoutcrew.reorderable.rememberReorderableLazyGridState
import androidx.compose.ui.platform.ComposeView

class HomeContent(
    private val fragment: HomeFragment,
    private val session: UserSession,
    private val homeState: State<HomeState>,
    private val scope: CoroutineScope,
    private val composeView: ComposeView,
    private val openSheet: () -> Job,
    private val view: View,
    private val context: Context
) : @Composable () -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke() {
        // The scroll position is remembered across recompositions. Because verticalScroll is on a
        // plain Column, every section is composed at once rather than lazily.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .verticalScroll(scrollState)
        ) {
            // Mode 0 is Context.MODE_PRIVATE. These preferences are not Compose state, so a change
            // to the keys read below shows on screen only after something else triggers a
            // recomposition.
            val sharedPreferences: SharedPreferences =
                LorsavexApplication.getContext()!!.getSharedPreferences("SETTINGS_PREFERENCE", 0)

            // The alert comes before all other content, with 24 dp above and 20 dp below. If the
            // current user has no hotel, an empty name is passed.
            if (homeState.value.evacuationInProgress) {
                Spacer(Modifier.height(24.dp))
                HomeEvacuationAlert(
                    UserSession.currentUser.hotel?.name ?: ""
                )
                Spacer(Modifier.height(20.dp))

            }

            // Visibility follows whether holidayBalanceWidget is non-null. Entry fades and slides
            // over 500 ms with LinearOutSlowInEasing, and exit reverses this with
            // FastOutLinearInEasing.
            AnimatedVisibility(
                visible = homeState.value.holidayBalanceWidget != null,
                enter = fadeIn(
                    animationSpec = tween(
                        durationMillis = 500,
                        delayMillis = 0,
                        easing = LinearOutSlowInEasing
                    )
                )
                        + slideInVertically(
                    animationSpec = tween(
                        durationMillis = 500,
                        delayMillis = 0,
                        easing = LinearOutSlowInEasing
                    ),
                    initialOffsetY = HolidayBalanceSlideInOffset
                ),
                exit = fadeOut(
                    animationSpec = tween(
                        durationMillis = 500,
                        delayMillis = 0,
                        easing = FastOutLinearInEasing
                    )
                ) + slideOutVertically(
                    animationSpec = tween(
                        durationMillis = 500,
                        delayMillis = 0,
                        easing = FastOutLinearInEasing
                    ),
                    targetOffsetY = HolidayBalanceSlideOutOffset)
            ) {
                // invoke(this) hands the AnimatedVisibilityScope receiver to the content.
                HolidayBalanceContent(
                    homeState,
                    fragment
                ).invoke(this)
            }
            // Either branch leaves a gap before the next section: 20 dp after the birthday card,
            // or 24 dp when there is no card.
            if (homeState.value.isUserBirthday) {
                BirthdayCard()
                Spacer(Modifier.height(20.dp))
            } else {
                Spacer(Modifier.height(24.dp))
            }

            // The flag defaults to false, so the list stays hidden until that key has been written
            // as true.
            if (sharedPreferences.getBoolean("PENDING_NFC_OFFLINE_TAG", false)) {
                NfcPendingOfflineList(
                    NfcOffLineReadsAction(scope, fragment)
                )
                Spacer(Modifier.height(24.dp))
            }

            // The card is shown until its announcement is stored as shown
            if (homeState.value.announcement != null &&
                sharedPreferences.getString(
                    "announcement_showed", ""
                ) != homeState.value.announcement?.id
            ) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    backgroundColor = colorResource(R.color.alk_notification_background),
                    elevation = 0.dp
                ) {
                    // Receives the same preferences object that the condition above reads the
                    // stored announcement id from.
                    HomeAnnouncementContent(fragment, homeState, sharedPreferences)()
                }
                // The divider belongs to the announcement branch, so it disappears together with
                // the card.
                fragment.SectionDivider()
            }

            // The switcher needs more than one loggable user. With a size of 1, both the button
            // and its divider are skipped.
            if (session.loggableUsers.size > 1) {
                // clearAndSetSemantics discards the button's own child semantics and uses only
                // those built by HomeChangeHotelSemantics. A click goes through
                // HomeOpenSheetAction, which gets the scope and the openSheet launcher.
                AlkButton(
                    text = session.currentUser.hotel?.name,
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .clearAndSetSemantics(
                            HomeChangeHotelSemantics(
                                composeView
                            )
                        ),
                    iconLeft = R.drawable.v3_change,
                    onClick = HomeOpenSheetAction(scope, openSheet)
                )

                fragment.SectionDivider()
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AlkTitle(
                    fragment.getString(R.string.home_favourite_tools),
                    fragment.getString(R.string.home_favourite_tools_edit),
                    Modifier.weight(1F)
                )
                // The edit icon's click is handled by HomeFavouriteButtonsAction, which receives
                // both the state and the fragment.
                IconButton(onClick = HomeFavouriteButtonsAction(homeState, fragment)) { FavouriteToolsIcon() }
            }
            Spacer(Modifier.height(32.dp))
            val favouriteButtons = homeState.value.favouriteButtons
            // The grid is drawn only when the list exists and at least one button is enabled.
            // Otherwise only the title row and its 32 dp spacer remain.
            if (favouriteButtons != null) {
                if (favouriteButtons.any { favouriteButton -> favouriteButton.enabled }) {
                    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
                    // Each tile is a quarter of the screen width. For example, a 360 dp screen
                    // gives 90 dp tiles, and the value is passed on as a plain float.
                    val sizeTile = screenWidthDp / 4
                    // A move during a drag is handled by a FavouriteReorderHandler built over the
                    // current list. canDragOver passes only the target item to AlwaysReorderable,
                    // and the end of a drag goes to FavouriteReorderFinished.
                    val state = rememberReorderableLazyGridState(
                        FavouriteReorderHandler(
                            favouriteButtons, fragment
                        )::invoke,
                        canDragOver = { over, _ -> AlwaysReorderable(over) },
                        onDragEnd = FavouriteReorderFinished(fragment)::invoke
                    )
                    // Providing null for LocalOverscrollConfiguration turns off the overscroll
                    // effect inside the grid.
                    CompositionLocalProvider(
                        LocalOverscrollConfiguration provides null
                    ) {
                        GridContent(
                            state, favouriteButtons, 100, sizeTile.value, fragment, view, context
                        ).invoke()
                    }
                }
            }

            // This divider is drawn whether or not the grid appeared.
            fragment.SectionDivider()
            AlkTitle(
                fragment.getString(R.string.home_lorsavex_notifications_title), fragment.getString(R.string.home_lorsavex_notifications_subtitle)
            )
            Spacer(Modifier.height(16.dp))

            val notifications = homeState.value.notifications
            // A null list means notifications have not arrived yet. Three shimmer placeholders,
            // each 82 dp high and followed by 8 dp, hold the space until then.
            if (notifications == null) {
                Column(
                    content = {
                        repeat(3) {
                            AlkShimmerEffect(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(82.dp)
                                    .background(
                                        colorResource(R.color.v3_grey_02), shape = RoundedCornerShape(7)
                                    )
                            )
                            Spacer(Modifier.height(8.dp))
                        }
                    })
            } else {
                // Once a list exists, even an empty one, the placeholders are replaced. An empty
                // list leaves only the 80 dp bottom spacer.
                for (notification in notifications) {
                    // Item click failures are reported through ShowErrorOnMainTab, built from the
                    // fragment.
                    AlkNotification(
                        notification = notification,
                        mContext = fragment.requireContext(),
                        homeScreen = true,
                        lorsavexUserManager = fragment.alkimiUserManager,
                        onItemClickedError = ShowErrorOnMainTab(fragment)
                    )
                    Spacer(Modifier.height(8.dp))
                }
                // The 80 dp spacer ends the column only once notifications are loaded.
                Spacer(Modifier.height(80.dp))
            }
        }
    }
}
