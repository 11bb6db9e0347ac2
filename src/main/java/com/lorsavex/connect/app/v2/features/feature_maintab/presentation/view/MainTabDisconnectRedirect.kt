/*
 * After a five-second pause, closes this activity and opens the splash screen; as a suspend
 * function it must run inside a coroutine.
 */
package com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view

import android.content.Intent
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.SplashActivity
import kotlinx.coroutines.delay

internal suspend fun MainTabActivity.redirectToSplashAfterDelay() {
    delay(5000)
    finish()
    startActivity(Intent(this, SplashActivity::class.java))
}
