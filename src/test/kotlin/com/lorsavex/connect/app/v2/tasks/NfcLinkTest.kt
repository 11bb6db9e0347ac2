package com.lorsavex.connect.app.v2.tasks

import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.goToChecklist
import org.junit.Assert.assertNotNull
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.Recreate
import com.lorsavex.connect.app.testing.Windows
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.NfcLinkBottomSheet
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A checklist task opened by its deep link; its Link NFC button waits for a tag, and the tag read next is linked to the task. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NfcLinkTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun taskFromADeepLinkGetsTheTagReadWhileLinking() {
        val main = Screens.mainTabs()
        main.goToChecklist("ck-1", "ck-t2")
        LoggedIn.settle(3000)
        assertTrue(Screens.texts(main).toString(), "Stock the ice" in Screens.texts(main) && "Bar opening" in Screens.texts(main))
        Screens.clickNear(main, "Link NFC tag")
        assertNotNull(main.nfcLinkBottomSheet)
        // The host has no NFC adapter, so the sheet says so; a tag that reaches the activity is still linked.
        assertTrue("This device does not support NFC" in Screens.texts(main.nfcLinkBottomSheet!!.dialog!!.window!!.decorView))
        scan(main, "alkimiinfc://nfc-ice-2")
        val linked = main.nfcViewModel.nfcLinkState
        assertTrue(linked.toString(), linked.succeed && linked.scannedCode == "nfc-ice-2")
    }

    /** A rotation while the Link NFC sheet shows: the app comes back, and the restored sheet, which no caller waits on any more, closes. */
    @Test
    fun linkSheetShownWhileTheScreenIsRecreatedClosesAndTheAppStaysUp() {
        val main = Screens.mainTabs()
        main.goToChecklist("ck-1", "ck-t2")
        LoggedIn.settle(3000)
        Screens.clickNear(main, "Link NFC tag")
        assertNotNull(main.nfcLinkBottomSheet)
        val again = Recreate.of(main)
        assertTrue(again.supportFragmentManager.fragments.none { it is NfcLinkBottomSheet })
        assertFalse(Windows.texts().toString(), "This device does not support NFC" in Windows.texts())
    }
}
