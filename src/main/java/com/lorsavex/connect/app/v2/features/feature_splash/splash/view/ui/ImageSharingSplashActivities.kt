/*
 * Resolves a file path for the first image shared into a splash activity. A Google Photos URI is
 * first swapped for a temporary copy, and the path is then resolved from the URI.
 */
package com.lorsavex.connect.app.v2.features.feature_splash.splash.view.ui

import android.content.Intent
import android.net.Uri

import com.lorsavex.connect.app.core.utils.extensions.getRealPathFromURI
import com.lorsavex.connect.app.core.utils.extensions.getTempGooglePhotosImage
import com.lorsavex.connect.app.core.utils.extensions.isNewGooglePhotosUri
import com.lorsavex.connect.app.v2.features.feature_splash.presentation.view.ui.SplashActivity

fun SplashActivity.getImagePath(intent: Intent?): String? {
    // Only the first clip item is read, so any further shared items are ignored.
    var uri: Uri? = intent?.clipData?.getItemAt(0)?.uri

    // Google Photos URIs are copied to a temporary image before resolving the path
    if (isNewGooglePhotosUri(uri)) {
        uri = getTempGooglePhotosImage(this, uri)
    }
    return getRealPathFromURI(this, uri)
}
