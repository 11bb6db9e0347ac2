package com.lorsavex.connect.app.v1

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.start.AppStart
import com.lorsavex.connect.app.testing.Drawn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Recreate
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view.PersonalDetailMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Personal and bank details, opened from the profile's cards (main tabs → avatar → profile → card). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PersonalDetailsTest {
    private fun open(card: String): PersonalDetailMainActivity {
        val tabs = LoggedIn.mainTabs()
        LoggedIn.settle(1500)
        Windows.click("Profile Image")
        val profile = AppStart.follow(tabs, seconds = 3)
        Windows.click(card)
        return (AppStart.follow(profile, seconds = 3) as PersonalDetailMainActivity).also { LoggedIn.settle(2000) }
    }

    /**
     * Sends the changes as a user does: Update details, then Submit in the confirmation dialog. The app says the
     * request was sent, and, once it reads the request back pending, that HR has it.
     */
    private fun submit(screen: PersonalDetailMainActivity) {
        LoggedIn.settle(300)
        Windows.click(screen.getString(R.string.update_details), settle = 300)
        Windows.click(screen.getString(R.string.submit), settle = 100)
        assertTrue(drawnWithin(screen, screen.getString(R.string.request_success_profile), 1000)
            || drawnWithin(screen, screen.getString(R.string.information_updated_hr)))
    }

    /** The id of the first field drawn below the title that reads [label]. */
    private fun fieldUnder(screen: Activity, label: String): Int {
        val views = mutableListOf<View>()
        fun walk(v: View) { if (v.isShown) views += v; (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { walk(g.getChildAt(it)) } } }
        walk(screen.window.decorView)
        fun top(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        val title = views.single { it is TextView && it.text.toString() == label }
        return views.filterIsInstance<TextInputLayout>().filter { top(it) >= top(title) + title.height }.minBy { top(it) }.id
    }

    @Test
    fun eachPersonalDetailHasItsLabelAboveIt() {
        val screen = open("Profile details")
        assertTrue(Drawn.shows(screen, screen.getString(R.string.address_line_1)))
        assertEquals(R.id.address_1_til, fieldUnder(screen, screen.getString(R.string.address_line_1)))
        assertEquals(R.id.address_2_til, fieldUnder(screen, screen.getString(R.string.address_line_2)))
    }

    @Test
    fun nameBoxesHaveTheirLabelsAndEachHeadingStandsAboveItsFields() {
        val screen = open("Profile details")
        val box = screen.findViewById<View>(R.id.first_name_til)
        box.requestRectangleOnScreen(android.graphics.Rect(0, 0, box.width, box.height), true)  // scrolled to, as a finger does
        assertTrue(Drawn.shows(screen, screen.getString(R.string.details_first_name)))
        assertEquals(R.id.first_name_til, fieldUnder(screen, screen.getString(R.string.details_first_name)))
        assertEquals(R.id.last_name_til, fieldUnder(screen, screen.getString(R.string.details_last_name)))
        assertEquals(R.id.first_name_til, fieldUnder(screen, screen.getString(R.string.name)))
        assertEquals(R.id.address_1_til, fieldUnder(screen, screen.getString(R.string.address)))
        assertEquals(R.id.birth_place_til, fieldUnder(screen, screen.getString(R.string.v3_label_personal_information)))
    }

    @Test
    fun personalDetailsShowTheProfileAndSendAChange() {
        val screen = open("Profile details")
        assertTrue(Drawn.shows(screen, "5 Harbour Row"))
        screen.findViewById<EditText>(R.id.mobile).setText("+447700900099")
        submit(screen)
    }

    /** A sent change waits for HR: Profile details opened again show it, with its pending mark. */
    @Test
    fun sentChangeIsShownPendingWhenReopened() {
        val screen = open("Profile details")
        screen.findViewById<EditText>(R.id.known_by).setText("Nan")
        submit(screen)
        val again = open("Profile details")
        val field = again.findViewById<EditText>(R.id.known_by)
        field.requestRectangleOnScreen(android.graphics.Rect(0, 0, field.width, field.height), true)  // scrolled to, as a finger does
        assertTrue(drawnWithin(again, "Nan") && again.findViewById<View>(R.id.known_by_status).isShown)
    }

    @Test
    fun citizenshipPickedFromItsSheetIsShownAndSent() {
        val screen = open("Profile details")
        val field = screen.findViewById<EditText>(R.id.citizenship)
        field.requestRectangleOnScreen(android.graphics.Rect(0, 0, field.width, field.height), true)  // scrolled to, as a finger does
        field.performClick()
        LoggedIn.settle(1500)
        Windows.click("Irish", settle = 1000)
        assertTrue(Drawn.shows(screen, "Irish"))
        submit(screen)
    }

    /** A rotation while the citizenship sheet shows: the screen comes back, and the restored sheet, which lost its listener, closes. */
    @Test
    fun citizenshipSheetShownWhileTheScreenIsRecreatedClosesAndTheScreenStaysUp() {
        val screen = open("Profile details")
        val field = screen.findViewById<EditText>(R.id.citizenship)
        field.requestRectangleOnScreen(android.graphics.Rect(0, 0, field.width, field.height), true)  // scrolled to, as a finger does
        field.performClick()
        LoggedIn.settle(1500)
        assertTrue(Windows.texts().toString(), "Portuguese" in Windows.texts())
        Recreate.of(screen)
        assertFalse(Windows.texts().toString(), "Portuguese" in Windows.texts())
    }

    /** Date of birth and passport expiry, shown day-first, each open their date picker when tapped (the app does not crash). */
    @Test
    fun tappedDateFieldOpensItsPicker() {
        val screen = open("Profile details")
        for ((id, shown) in listOf(R.id.dob to "02/03/1995", R.id.passport_expiry to "01/01/2030")) {
            val field = screen.findViewById<EditText>(id)
            field.requestRectangleOnScreen(android.graphics.Rect(0, 0, field.width, field.height), true)  // scrolled to, as a finger does
            assertTrue(drawnWithin(screen, shown))
            field.performClick()  // shows the picker at once, or throws out of the click as the crash did
            val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
            assertTrue(picker.isShowing)
            picker.dismiss()
            assertTrue(drawnWithin(screen, shown))
        }
    }

    @Test
    fun bankDetailsChangeIsRequested() {
        val screen = open("Bank details")
        assertTrue(Drawn.shows(screen, "31926819"))
        assertTrue(Drawn.shows(screen, screen.getString(R.string.details_account_name)))
        assertEquals(R.id.account_name_til, fieldUnder(screen, screen.getString(R.string.details_account_name)))
        screen.findViewById<EditText>(R.id.account_name).setText("Anna M Berg")
        submit(screen)
    }
}
