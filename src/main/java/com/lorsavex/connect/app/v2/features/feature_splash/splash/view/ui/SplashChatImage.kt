/*
 * Marks the launch intent of an image shared into chat as a message share and attaches the image's
 * resolved path. The parent's intent check is never called.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.splash.view.ui

import android.annotation.SuppressLint
import android.content.Intent

import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.AppLaunchMode
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.SplashActivity

class SplashChatImage : SplashActivity() {

	@SuppressLint("CheckResult")
	override fun checkIntent(intent: Intent?) {
		// The cast fails if the current launch state is not an AppLaunchMode.
		val launchMode = _appLaunchState.value as AppLaunchMode
		launchMode.launchIntent?.putExtra("share_extension_extra", "message_shared_extension")
		launchMode.launchIntent?.putExtra("share_extension_uri", getImagePath(launchMode.launchIntent))
	}
}
