package com.lorsavex.connect.app.v2.tasks

import android.content.Intent
import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.NfcAdapter
import androidx.test.platform.app.InstrumentationRegistry
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.testing.Recreate
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.ChecklistsFragment
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.NfcOfflineReads
import com.lorsavex.connect.app.testing.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A scanned NFC tag, as the main tabs receive it (an NDEF intent): a checklist task's tag opens Checklists with the task's sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NfcScanTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun scannedTaskTagOpensChecklistsWithTheTask() {
        val main = Screens.mainTabs()
        scan(main, "alkimiinfc://nfc-bar-1")
        val host = main.supportFragmentManager.fragments.single()
        assertTrue(host.childFragmentManager.fragments.single() is ChecklistsFragment)
        val texts = Screens.texts(main)
        assertTrue(texts.toString(), "Check the fridges" in texts && "Show details" in texts)
        // Another tag opens its own task.
        scan(main, "alkimiinfc://nfc-bar-2")
        val next = Screens.texts(main)
        assertTrue(next.toString(), "Stock the ice" in next && "Check the fridges" !in next)
    }

    /** A blank tag (one empty record) is passed over, and the next tag still opens its task. */
    @Test
    fun blankTagIsPassedOver() {
        val main = Screens.mainTabs()
        val blank = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
            .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(NdefRecord(NdefRecord.TNF_EMPTY, null, null, null))))
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, blank)
        LoggedIn.settle(2000)
        scan(main, "alkimiinfc://nfc-bar-1")
        val texts = Screens.texts(main)
        assertTrue(texts.toString(), "Check the fridges" in texts)
    }

    /** The offline reads, none stored yet: the sheet opens, and once the screen is recreated under it the app stays up and the restored sheet closes. */
    @Test
    fun offlineReadsWithNoneStoredOpenAndCloseOverRecreation() {
        val main = Screens.mainTabs()
        main.showNfcOffLineReads()
        LoggedIn.settle(3000)
        assertTrue(main.supportFragmentManager.fragments.any { it is NfcOfflineReads })
        val again = Recreate.of(main)
        LoggedIn.settle(1000)
        assertTrue(again.supportFragmentManager.fragments.none { it is NfcOfflineReads })
    }
}

/** An NDEF tag holding [payload] as a text record, delivered to the running main tabs. */
fun scan(main: MainTabActivity, payload: String) {
    val tag = Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
        .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, arrayOf(NdefMessage(NdefRecord.createTextRecord("en", payload))))
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, tag)
    LoggedIn.settle(4000)
}
