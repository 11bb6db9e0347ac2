/*
 * Checks how frames broadcast to the app's websocket channels change the shared state and the
 * screens. Each test first waits through foregroundMainTabs until the socket is subscribed to the
 * channel it needs. It then posts frames with broadcast and settles the looper. Last, it reads
 * LorsavexKotlinApp.sharedViewModel's state, the bottom navigation badge, the Compose texts,
 * SocketClient's message flow or the fragment manager.
 */
package com.lorsavex.connect.app.realtime

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.observer.ApplicationObserver
import com.lorsavex.connect.app.network.websocket.SocketClient
import com.lorsavex.connect.app.network.websocket.model.EvacStatusChanged
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.ui.compose.other.UserStatus
import com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.legacy.InAppLoginBottomSheetFragment
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Frames the backend sends on the app's websocket (welcome, confirm_subscription and pings come from the stand-in on
 * every connection), as the logged-in app's SocketClient receives them and hands them on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SocketJobsTest {
    /**
     * A getter, so every read sees the state's current value rather than one captured at
     * construction.
     */
    private val state get() = LorsavexKotlinApp.sharedViewModel.sharedState.value

    @Test
    fun unseenCountOnNotificationChannelShowsOnTheBell() {
        // Subscribed on NotificationChannel, so the frame on UserChannel shows whether the channel
        // matters.
        val tabs = foregroundMainTabs("NotificationChannel")
        broadcast("UserChannel", """{"unseen_count": 9}""")
        LoggedIn.settle(1000)
        // An unseen_count on UserChannel leaves the badge count at 0.
        assertEquals("only NotificationChannel's count counts", 0, state.notificationsBadgeCount)
        broadcast("NotificationChannel", """{"unseen_count": 4}""")
        LoggedIn.settle(1000)
        assertEquals(4, state.notificationsBadgeCount)
        // The texts are passed as the message, so a failure shows what the screen did show.
        assertTrue(composeTexts(tabs).toString(), "4" in composeTexts(tabs))
    }

    @Test
    fun unreadRoomsCountShowsOnTheChatTab() {
        val tabs = foregroundMainTabs()
        broadcast("UserChannel", """{"unread_rooms_count": 3}""")
        LoggedIn.settle(1000)
        // getBadge returns null until a badge was created, which !! turns into a failure.
        val badge = tabs.findViewById<BottomNavigationView>(R.id.v3_bottomNavigationView).getBadge(R.id.chat)!!
        assertTrue(badge.isVisible)
        assertEquals(3, badge.number)
        broadcast("UserChannel", """{"unread_rooms_count": 0}""")
        LoggedIn.settle(1000)
        // A count of 0 hides the badge instead of showing zero.
        assertTrue(!badge.isVisible)
    }

    @Test
    fun typingInARoomListsTheOthersTyping() {
        foregroundMainTabs()
        // Precondition: room r1 must already be in the loaded chat rooms for the typing frame to
        // land on it.
        assertTrue(state.chatRooms.chatRooms.any { it.node?.id == "r1" })
        broadcast("UserChannel", """{"typing_data": {"room_id_int": "r1", "typers": [
            {"id": "rt-u9", "id_int": "9", "name": "Ben Ortiz"}, {"id": "u7", "id_int": "7", "name": "Anna Berg"}]}}""")
        LoggedIn.settle(1000)
        val typers = state.chatRooms.chatRooms.single { it.node?.id == "r1" }.node!!.typers!!
        // Of the two typers sent, only the first is expected; the entry with ids u7 and 7 must be
        // left out.
        assertEquals(listOf("Ben Ortiz"), typers.map { it.name })
    }

    @Test
    fun myClockStatusSetsTheUsersStatus() {
        foregroundMainTabs()
        broadcast("UserChannel", """{"myClockStatus": {"userId": "7", "userOnBreak": true, "userClockedIn": true, "clockStatus": "on_break"}}""")
        LoggedIn.settle(1000)
        assertEquals(UserStatus.OnBreak, state.userStatus)
        // The second frame still says userOnBreak true, yet ClockedOut is expected: the
        // clocked-out frame wins over the break flag.
        broadcast("UserChannel", """{"myClockStatus": {"userId": "7", "userOnBreak": true, "userClockedIn": false, "clockStatus": "clocked_out"}}""")
        LoggedIn.settle(1000)
        assertEquals(UserStatus.ClockedOut, state.userStatus)
    }

    @Test
    fun evacuationStatusChangeReachesTheMessageFlow() {
        foregroundMainTabs("HotelChannel")
        broadcast("HotelChannel", """{"evacStatusChanged": {"id": "rt-ev1", "status": "in_progress"}}""")
        // Waits up to 10 seconds for an EvacStatusChanged with this id. filterIsInstance skips the
        // flow's other message types, and withTimeout throws if none arrives.
        val change = runBlocking { withTimeout(10000) { SocketClient.actionCableMessageFlow.filterIsInstance<EvacStatusChanged>().first { it.id == "rt-ev1" } } }
        assertEquals("in_progress", change.status)
    }

    @Test
    fun goingToTheBackgroundClosesTheOneSocketForGood() {
        foregroundMainTabs()
        // A delivery count of 1 means exactly one subscription is open even though the app
        // connected more than once.
        assertEquals("splash and foreground each connect; one socket stays", 1, broadcast("UserChannel", "{}"))
        ApplicationObserver().onBackground()
        // Seven seconds lets the close run before the channel is probed again.
        LoggedIn.settle(7000)
        // No subscriber left and the shared state no longer connected, so the socket is closed,
        // not just paused.
        assertEquals(0, broadcast("UserChannel", "{}"))
        assertFalse(state.isConnected)
    }

    @Test
    fun inAppLoginRequestOpensTheApprovalSheet() {
        val tabs = foregroundMainTabs()
        broadcast("UserChannel", """{"inAppLoginRequest": {"token": "rt-login-1", "expiresAt": "2030-01-01T10:00:00Z"}}""")
        LoggedIn.settle(2000)
        // The sheet must be both found by its TAG and added to the activity.
        val sheet = tabs.supportFragmentManager.findFragmentByTag(InAppLoginBottomSheetFragment.TAG)
        assertTrue("no approval sheet", sheet is InAppLoginBottomSheetFragment && sheet.isAdded)
        // The activity keeps the request's token, showing which login request the sheet answers.
        assertEquals("rt-login-1", tabs.currentDialogRequestToken)
    }
}
