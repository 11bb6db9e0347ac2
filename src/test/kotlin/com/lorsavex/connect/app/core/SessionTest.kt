/*
 * Checks what follows a login. It covers the screen ActivityNavigator.startFlow chooses, the
 * session check against the seeded user, what logout removes from the "SETTINGS_PREFERENCE"
 * preferences, and how an UNAUTHENTICATED error from a mutation sends the app to the login screen.
 * Every test seeds a logged-in state through LoggedIn first. It then inspects the resulting
 * intent, the preference keys or the activity finally reached by following started activities.
 */
package com.lorsavex.connect.app.core

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.ActivityNavigator
import com.lorsavex.connect.app.core.utils.LorsavexUserManager
import com.lorsavex.connect.app.network.apollo.GraphqlUserSessionManager
import com.lorsavex.connect.app.start.AppStart
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.LoginVerificationActivity
import com.lorsavex.connect.app.v1.features.feature_tutorial.presentation.view.TutorialActivity
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** After login: the routing to the first screen, the session check, logout and the session-expired / 403 events. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class SessionTest {
    /**
     * Getters, so each use reads the current application context and its preferences file.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val prefs get() = app.getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)

    /**
     * startFlow hands its chosen intent to the callback rather than starting it. The
     * AtomicReference keeps it across the settle, and if nothing was handed over, get() returns
     * null and the caller fails on component.
     */
    private fun route(prev: Intent? = null): Intent {
        val next = AtomicReference<Intent>()
        ActivityNavigator(LorsavexUserManager()).startFlow(app, { next.set(it) }, prev)
        LoggedIn.settle(3000)
        return next.get()
    }

    @Test
    fun firstLoginShowsTheTutorialOnce() {
        LoggedIn.prefs()
        // Marking the tutorial unseen makes the tutorial the expected first screen; the next
        // assertion shows that routing there sets the flag.
        prefs.edit().putBoolean("tutorial", false).commit()
        assertEquals(TutorialActivity::class.java.name, route().component!!.className)
        assertTrue(prefs.getBoolean("tutorial", false))
    }

    @Test
    fun doneUserGoesToTheMainTabsWithThePreviousIntentsExtras() {
        LoggedIn.prefs()
        // The previous intent's extras must reach the main tabs intent; the "id" extra is checked.
        val next = route(Intent().putExtra("kind", "chat").putExtra("id", "r1"))
        assertEquals(MainTabActivity::class.java.name, next.component!!.className)
        assertEquals("r1", next.getStringExtra("id"))
        // Bit test on the flags: the main tabs must start in a cleared task.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun sessionCheckConfirmsTheSeededUser() {
        LoggedIn.prefs()
        val ok = AtomicBoolean()
        // The callback only sets the flag when it is run, so a session check that never calls back
        // leaves ok false.
        GraphqlUserSessionManager.checkGraphqlUserSession { ok.set(true) }
        LoggedIn.settle(2000)
        assertTrue(ok.get())
        assertTrue(prefs.contains("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN"))
    }

    @Test
    fun logoutClearsTheSessionAndOpensLogin() {
        LoggedIn.prefs()
        // Both user id keys are seeded here so the loop below can show that logout removes them.
        prefs.edit().putString("SHARED_PREFERENCE_X_USER_ID", "7").putString("userId", "7").commit()
        LorsavexUserManager().manageLogoutUser()
        // The key is passed as the assertion message, so a failure names the key that survived
        // logout.
        for (key in listOf("isLogged", "userId", "SHARED_PREFERENCE_USER_GRAPHQL_TOKEN", "SHARED_PREFERENCE_X_USER_ID"))
            assertFalse(key, prefs.contains(key))
        // Robolectric only records started activities; the next one recorded must be the login
        // screen.
        assertEquals(LoginVerificationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun serverEndingTheSessionLeavesForLogin() {
        val tabs = LoggedIn.mainTabs()
        // The seeded answer makes updateAllNotifications fail with an UNAUTHENTICATED error, which
        // is what the rest of the test expects to end the session.
        BackendStandIn.seed("""{"Mutation": {"myalkimii": {"user": {"updateAllNotifications":
            {"__error": {"message": "Session expired", "extensions": {"code": "UNAUTHENTICATED"}}}}}}}""")
        // On the notifications screen (the bell), marking all is answered: the session has ended.
        Windows.click("Lorsavex")
        // Follows the activity started from the tabs for up to 3 seconds; the clicks below run on
        // the screen it lands on.
        val screen = AppStart.follow(tabs, 3)
        Windows.click("More", 500)
        Windows.click("Archive all", 200)
        Windows.click("Apply filter", 500)
        // Up to 5 seconds for the error to be handled and the login activity to be started and
        // built.
        val login = AppStart.follow(screen, 5)
        assertEquals(LoginVerificationActivity::class.java, login.javaClass)
        // The phone field being shown confirms the login screen really laid out, not just that it
        // was created.
        assertTrue(login.findViewById<android.view.View>(R.id.phone_edittext).isShown)
    }
}
