/*
 * Marks the launch intent of an image shared to the news feed and attaches the image's resolved
 * path. It then passes control to the parent's intent check.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.splash.view.ui

import android.annotation.SuppressLint
import android.content.Intent

import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.AppLaunchMode
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.SplashActivity

class SplashNewsImage : SplashActivity() {

	@SuppressLint("CheckResult")
	override fun checkIntent(intent: Intent?) {
		val launchMode = _appLaunchState.value as AppLaunchMode
		launchMode.launchIntent?.putExtra("share_extension_extra", "newsfeed_shared_extension")
		launchMode.launchIntent?.putExtra("share_extension_uri", getImagePath(launchMode.launchIntent))
		// This runs after both extras are put, so they are already on the launch intent when the
		// parent check starts.
		super.checkIntent(intent)
	}
}
