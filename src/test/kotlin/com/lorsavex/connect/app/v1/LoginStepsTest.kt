package com.lorsavex.connect.app.v1

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserLoginMutation.Hotel1
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserLoginMutation.LoggableUser
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserLoginMutation.Organisation
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserLoginMutation.Profile1
import com.lorsavex.connect.app.start.AppStart
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v1.features.feature_login.presentation.view.*
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The login screen's other steps: forgot/reset password, magic link, SMS code, reset link, choosing an organisation. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LoginStepsTest {
    /**
     * The same address is typed at the email step, expected in the quick-login field, and stored
     * in preferences by the SMS test.
     */
    private val email = "anna.berg@harbourview.test"
    /**
     * A getter, not a cached value, so each use fetches the preferences from the current
     * application context.
     */
    private val prefs get() = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)

    /**
     * commit() writes synchronously, so the flag is stored before any test launches the activity.
     */
    @Before fun standIn() { BackendStandIn.start(); prefs.edit().putBoolean("tutorial", true).commit() }

    /**
     * Does not wait. last() throws NoSuchElementException when no F is attached, and requireView
     * throws when its view is not created yet, so callers settle first.
     */
    private inline fun <reified F : Fragment> AppCompatActivity.sheet(): View =
        supportFragmentManager.fragments.filterIsInstance<F>().last().requireView()

    /** Waits (real time, the looper following) until the login screen shows an [F] on screen, and returns its view. */
    private inline fun <reified F : Fragment> AppCompatActivity.drawn(ms: Long = 10_000): View {
        // The deadline is wall-clock time, so the loop gives up after ms milliseconds however many
        // looper rounds ran.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // isShown is true only when the view and all its ancestors are visible and attached,
            // so an added but hidden sheet keeps the loop going.
            supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()?.view?.takeIf { it.isShown }?.let { return it }
            LoggedIn.settle(100)
        }
        // Throws IllegalStateException naming the fragment, which fails the test.
        error("${F::class.java.simpleName} was not drawn")
    }

    /** The login screen after the email step (the seeded user is confirmed: the password sheet). */
    private fun afterEmail(): AppCompatActivity {
        // The cast lets the sheet and drawn extensions, which are declared on AppCompatActivity,
        // be used on the result.
        val login = AppStart.launch(LoginVerificationActivity::class.java, seconds = 3) as AppCompatActivity
        login.findViewById<EditText>(R.id.phone_edittext).setText(email)
        login.findViewById<View>(R.id.go_button).performClick()
        // The wait gives the email step's answer time to add the password sheet, since callers
        // read it with sheet, which does not wait.
        LoggedIn.settle(3000)
        return login
    }

    @Test
    fun theLoginScreenComesBackWhenRotatedOnAStepAndGoesOn() {
        AppStart.providers(); AppStart.online()
        // The controller is kept because recreate() on it destroys and rebuilds the activity.
        val screen = Robolectric.buildActivity(LoginVerificationActivity::class.java).setup()
        var login: AppCompatActivity = screen.get()
        // Rotated on the password sheet, then on the forgot-password sheet: each time the email step is drawn again.
        for (onForgotPassword in listOf(false, true)) {
            login.drawn<NumberAuthenticationFragment>().findViewById<EditText>(R.id.phone_edittext).setText(email)
            login.findViewById<View>(R.id.go_button).performClick()
            val password = login.drawn<BottomSheetLoginFragment>()
            if (onForgotPassword) {
                password.findViewById<View>(R.id.forgot_pass).performClick()
                login.drawn<BottomSheetForgotPassFragment>()
            }
            // Reassigned because the previous instance is destroyed by recreate().
            login = screen.recreate().get()
        }
        // The steps a user takes next still work: the email, then the password, log in.
        login.drawn<NumberAuthenticationFragment>().findViewById<EditText>(R.id.phone_edittext).setText(email)
        login.findViewById<View>(R.id.go_button).performClick()
        val password = login.drawn<BottomSheetLoginFragment>()
        password.findViewById<EditText>(R.id.login_edittext).setText("a password")
        password.findViewById<View>(R.id.login).performClick()
        // Typed as Activity because each follow may land on an intermediate screen; the loop stops
        // at MainTabActivity or after 60 s, giving each hop up to 20 s.
        var landed: android.app.Activity = login
        val end = System.currentTimeMillis() + 60_000
        while (landed !is MainTabActivity && System.currentTimeMillis() < end) landed = AppStart.follow(landed, seconds = 20)
        assertEquals(MainTabActivity::class.java, landed.javaClass)
    }

    /** Rotated within the 500 ms after the email step's answer: the old step's delayed switch to the password sheet is dropped, the email step comes back. */
    @Test
    fun rotatedRightAfterTheEmailStepsAnswerTheEmailStepComesBack() {
        AppStart.providers(); AppStart.online()
        val screen = Robolectric.buildActivity(LoginVerificationActivity::class.java).setup()
        screen.get().drawn<NumberAuthenticationFragment>()
        // The presenter's answer for a confirmed user, then the rotation before its 500 ms run out.
        screen.get().supportFragmentManager.fragments.filterIsInstance<NumberAuthenticationFragment>().single().startLoginActivity()
        val login = screen.recreate().get()
        // 1500 ms is well past the 500 ms delay, so a switch that survived the rotation would
        // already have run.
        LoggedIn.settle(1500)
        assertTrue(login.drawn<NumberAuthenticationFragment>().isShown)
    }

    @Test
    fun forgotPasswordSendsTheResetEmailAndReturnsToThePasswordSheet() {
        val login = afterEmail()
        login.sheet<BottomSheetLoginFragment>().findViewById<View>(R.id.forgot_pass).performClick()
        // Each settle lets the clicked step add its next sheet before sheet() reads the stack.
        LoggedIn.settle(500)
        login.sheet<BottomSheetForgotPassFragment>().findViewById<View>(R.id.resetpass_button).performClick()
        LoggedIn.settle(500)
        login.sheet<BottomSheetResetPassFragment>().findViewById<View>(R.id.reset_btn).performClick()
        // The forgot-password sheet (the presenter's callback target) confirms and returns to the password sheet.
        assertTrue(Screen.shows(login, login.getString(R.string.sheets_success_title)))
        LoggedIn.settle(500)
        // The success message has been checked, so this confirms the stack ended back on the
        // password sheet.
        assertTrue(login.supportFragmentManager.fragments.last() is BottomSheetLoginFragment)
    }

    @Test
    fun magicLinkIsSentToTheStoredEmail() {
        val login = afterEmail()
        login.sheet<BottomSheetLoginFragment>().findViewById<View>(R.id.forgot_pass).performClick()
        LoggedIn.settle(500)
        login.sheet<BottomSheetForgotPassFragment>().findViewById<View>(R.id.magiclink_button).performClick()
        LoggedIn.settle(500)
        val sheet = login.sheet<BottomSheetQuickLoginFragment>()
        // The quick-login field is expected to be prefilled with the address typed at the email
        // step.
        assertEquals(email, sheet.findViewById<EditText>(R.id.ql_emailtext).text.toString())
        sheet.findViewById<View>(R.id.ql_btn).performClick()
        assertTrue(Screen.shows(login, login.getString(R.string.numauth_quicklogin_success)))
    }

    @Test
    fun smsCodeLeadsToSettingAPassword() {
        val login = AppStart.launch(LoginVerificationActivity::class.java, seconds = 3) as AppCompatActivity
        // The email step is skipped here, so the address is written straight into preferences
        // before the code screen is requested.
        prefs.edit().putString("SHARED_PREFERENCE_USER_EMAIL", email).commit()
        // An unconfirmed number: the presenter asks the email step for the code screen.
        login.supportFragmentManager.fragments.filterIsInstance<NumberAuthenticationFragment>().single().startOtpFragment("*** 0007")
        LoggedIn.settle(1000)
        val otp = login.sheet<OtpFragment>()
        otp.findViewById<EditText>(R.id.code_text).setText("1234")
        otp.findViewById<View>(R.id.send_btn).performClick()
        // Waits for the code to be sent and the new-password sheet to be added.
        LoggedIn.settle(1500)
        assertTrue(login.supportFragmentManager.fragments.last() is BottomSheetNewPassFragment)
    }

    @Test
    fun resetLinkSetsThePasswordAndLogsIn() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), LoginVerificationActivity::class.java)
            .putExtra("resetPasswordIntent", true).putExtra("resetPasswordToken", "v1-reset")
        val login = Robolectric.buildActivity(LoginVerificationActivity::class.java, intent).setup().get()
        LoggedIn.settle(500)
        val sheet = login.sheet<BottomSheetNewPassFragment>()
        // The first click is made with both fields empty, so the complete-fields error must appear
        // before the valid attempt.
        sheet.findViewById<View>(R.id.updateNewpass).performClick()
        assertEquals(login.getString(R.string.numauth_completefields), sheet.findViewById<android.widget.TextView>(R.id.errorText).text.toString())
        sheet.findViewById<EditText>(R.id.newpassword_edittext).setText("N3w-pass")
        sheet.findViewById<EditText>(R.id.confirmpassword_edittext).setText("N3w-pass")
        LoggedIn.settle(300)
        sheet.findViewById<View>(R.id.updateNewpass).performClick()
        val landed = AppStart.follow(login, seconds = 20)
        assertEquals(MainTabActivity::class.java, landed.javaClass)
        assertEquals("v1-tok-set", prefs.getString("SHARED_PREFERENCE_USER_GRAPHQL_TOKEN", null))
    }

    @Test
    fun choosingAnOrganisationLogsInAsThatUser() {
        val login = afterEmail() as LoginVerificationActivity
        // A login answered with several loggable users and no user.
        login.onMultipleUsers(listOf(LoggableUser("LoggableUser", "7", Hotel1("Hotel", "h1", "Harbour View Hotel"),
            Organisation("Organisation", "o1", "Harbour Hotels"), Profile1("Profile", "Anna", "Berg"))),
            email, "a password", false, null)
        LoggedIn.settle(1000)
        // Clicking the hotel's name picks the only user offered, and the login then goes on to the
        // main tabs.
        Screen.click(login, "Harbour View Hotel")
        val landed = AppStart.follow(login, seconds = 20)
        assertEquals(MainTabActivity::class.java, landed.javaClass)
    }
}
