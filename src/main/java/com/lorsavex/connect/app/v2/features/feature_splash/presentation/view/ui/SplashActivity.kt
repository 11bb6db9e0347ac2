/*
 * Works out why the app was opened and shows the matching splash flow. getAppLaunchType sorts each
 * incoming intent into an AppLaunchMode and publishes it through _appLaunchState. It runs from
 * onCreate and, through checkIntent, from onNewIntent. The connectivity callbacks keep
 * _isConnected current. setContent collects both flows and passes them, with NFC availability, to
 * SplashNavigation. onResume turns on NFC foreground dispatch so tags scanned while this screen is
 * open come back through onNewIntent, and onPause turns it off.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseActivity
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.ifNfcAvailable
import com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.processNdefMessages
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.compose.navigation.SplashNavigation
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow

@AndroidEntryPoint(BaseActivity::class)
open class SplashActivity : Hilt_SplashActivity() {

    /**
     * Stays null on devices without NFC, so the ?. calls in onPause and onResume do nothing there.
     */
    private var nfcAdapter: NfcAdapter? = null
    /**
     * Starts as Idle until the first intent has been sorted.
     */
    val _appLaunchState = MutableStateFlow<AppLaunchMode>(AppLaunchMode.Idle())
    private val _isConnected = MutableStateFlow<Boolean>(true)

    /**
     * The checks run in a fixed order, so a magic-link scheme wins over the NFC checks, and any
     * intent that matches nothing becomes NormalLaunch.
     */
    private fun getAppLaunchType(intent: Intent) {
        val uri: Uri? = intent.data
        if (uri != null && intent.data?.scheme == "alkimiimagiclink") {
            // Splits the query on "=" and takes the second piece, so "code=abc" gives "abc" and a
            // query with no "=" gives "".
            val path = if (uri.query != null) intent.data!!.query!!.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray().getOrNull(1) ?: "" else ""
            _appLaunchState.value = AppLaunchMode.MagicLinkDetected(intent, path)
        } else if (isNfcIntent(intent)) {
            // With an active network, the raw intent is passed on; otherwise the NDEF payload is
            // decoded here and sent on as one comma-joined string.
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = cm.activeNetwork
            if (activeNetwork != null) {
                _appLaunchState.value = AppLaunchMode.NfcReadDetected(intent)
            } else {
                // With no NDEF extra, the method returns and leaves the previous launch state
                // unchanged.
                val rawMsgs = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES) ?: return
                val msgs = arrayOfNulls<NdefMessage>(rawMsgs.size)
                for (i in msgs.indices) {
                    msgs[i] = rawMsgs[i] as NdefMessage
                }
                val messageTransformed = processNdefMessages(msgs)
                _appLaunchState.value = AppLaunchMode.NfcOfflineReadDetected(messageTransformed.joinToString(","))
            }

        } else if (intent.data != null && intent.data?.scheme == "lorsavex") {
            // The token is added as an extra on the same intent that goes into the state, so
            // whatever receives that intent can read it.
            intent.putExtra("resetPasswordIntent", true)
            intent.putExtra("resetPasswordToken", intent.data?.getQueryParameter("token"))
            _appLaunchState.value =
                AppLaunchMode.ChangePasswordRequested(intent.data?.getQueryParameter("token") ?: "", intent)
        } else {
            _appLaunchState.value = AppLaunchMode.NormalLaunch(intent)
        }
    }

    /**
     * True for NDEF or tag-discovered actions, or for a URI with the alkimiinfc scheme.
     */
    private fun isNfcIntent(intent: Intent): Boolean =
        (intent.action != null
                && (intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED
                || intent.action == NfcAdapter.ACTION_TAG_DISCOVERED)) ||
                (intent.data != null && intent.data?.scheme == "alkimiinfc")

    /**
     * A null intent becomes an empty Intent, which ends up as NormalLaunch.
     */
    open fun checkIntent(intent: Intent?) {
        getAppLaunchType(intent ?: Intent())
    }

    override fun onConnected() {
        _isConnected.value = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAppLaunchType(intent)

        nfcAdapter = NfcAdapter.getDefaultAdapter(this)

        setContent {
            // Shows false until collection starts, then the flow's own value, which begins as
            // true.
            val isConnected = _isConnected.collectAsStateWithLifecycle(false)
            val appLaunchMode = _appLaunchState.collectAsStateWithLifecycle(
                initialValue = AppLaunchMode.Idle()
            )
            SplashNavigation(
                appLaunchState = appLaunchMode.value,
                isConnected.value,
                ifNfcAvailable()
            )
        }
    }

    override fun onDisconnected() {
        _isConnected.value = false
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Sorts intents again when they reach this running instance, such as NFC scans from
        // foreground dispatch.
        checkIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        nfcAdapter?.disableForegroundDispatch(this)
    }

    override fun onResume() {
        super.onResume()

        //On SDK 31 and beyond the PendingIntent must use the flag FLAG_MUTABLE
        val nfcPendingIntent = PendingIntent.getActivity(
            this, 0, (if (Build.VERSION.SDK_INT >= 31)
                Intent(this, javaClass)
            else
                Intent(
                    this,
                    javaClass
                )).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            PendingIntent.FLAG_MUTABLE
        )
        // The single-top PendingIntent sends each scan back to this instance. With null filters
        // and tech lists, every tag is sent here while the activity is in front.
        this.nfcAdapter?.enableForegroundDispatch(this, nfcPendingIntent, null, null)
    }
}
