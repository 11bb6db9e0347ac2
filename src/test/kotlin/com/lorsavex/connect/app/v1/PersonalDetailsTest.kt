package com.lorsavex.connect.app.v1

import android.content.Intent
import android.view.View
import android.widget.EditText
import org.robolectric.shadows.ShadowAlertDialog
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v1.features.feature_personal_details.presentation.view.PersonalDetailMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Personal and bank details, as the profile tab's cards open them (PersonalDetailMainActivity + viewType). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PersonalDetailsTest {
    private fun open(viewType: String): PersonalDetailMainActivity {
        LoggedIn.mainTabs()
        val intent = Intent(ApplicationProvider.getApplicationContext(), PersonalDetailMainActivity::class.java).putExtra("viewType", viewType)
        return Robolectric.buildActivity(PersonalDetailMainActivity::class.java, intent).setup().get().also { LoggedIn.settle(3000) }
    }

    @Test
    fun personalDetailsShowTheProfile() {
        val screen = open("personalDetails")
        assertEquals("anna.berg@home.test", screen.findViewById<EditText>(R.id.email).text.toString())
        assertEquals("+447700900007", screen.findViewById<EditText>(R.id.mobile).text.toString())
    }

    @Test
    fun bankDetailsChangeIsRequested() {
        val screen = open("bankDetails")
        assertEquals("GB29NWBK60161331926819", screen.findViewById<EditText>(R.id.iban).text.toString())
        screen.findViewById<EditText>(R.id.account_name).setText("Anna M Berg")
        LoggedIn.settle(300)
        Screen.click(screen, screen.getString(R.string.update_details))
        LoggedIn.settle(300)
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.button_fill).performClick()  // confirm
        assertTrue(Screen.shows(screen, screen.getString(R.string.request_success_profile), 6000))
    }
}
