/*
 * Handles the error-with-button banner event by making the fragment's bannerInfo view visible.
 */
package com.lorsavex.connect.app.v1.features.feature_clock_in.presentation.view

import android.view.View

internal class ErrorWithButtonBannerAction(private val fragment: ClockInFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.binding.bannerInfo.visibility = View.VISIBLE
    }
}
