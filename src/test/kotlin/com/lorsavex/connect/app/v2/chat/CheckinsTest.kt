package com.lorsavex.connect.app.v2.chat

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view.CheckinsActivity
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A check-in opened as its push notification opens it (CheckinsActivity with the checkinID extra). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CheckinsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun notificationOpensTheCheckinWithItsQuestions() {
        LoggedIn.prefs()
        val intent = Intent(ApplicationProvider.getApplicationContext(), CheckinsActivity::class.java)
            .putExtra("checkinID", "ci-1").putExtra("isReviewed", false)
        val activity = Robolectric.buildActivity(CheckinsActivity::class.java, intent).setup().get()
        LoggedIn.settle(3000)
        val texts = ChatScreens.texts(activity)
        assertTrue(texts.toString(), texts.any { "How is the new rota working?" in it })
    }
}
