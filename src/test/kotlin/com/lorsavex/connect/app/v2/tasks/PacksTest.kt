package com.lorsavex.connect.app.v2.tasks

import com.lorsavex.connect.app.core.utils.helpers.getFeatureFragment
import com.lorsavex.connect.app.testing.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My packs and my check-ins, from the More menu: the same list screen with the type the menu gives it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class PacksTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun packsAndCheckInsListTheirItems() {
        val main = Screens.open(getFeatureFragment("packs"))
        var texts = Screens.texts(main)
        assertTrue(texts.toString(), "Packs" in texts && "Uniform request" in texts && "Category: General" in texts)
        Screens.open(getFeatureFragment("checkins"), main)
        texts = Screens.texts(main)
        assertTrue(texts.toString(), "Check-ins" in texts && "December check-in" in texts)
    }
}
