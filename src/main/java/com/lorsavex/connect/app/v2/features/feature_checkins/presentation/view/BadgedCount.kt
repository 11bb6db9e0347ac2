/*
 * Fills a Badge with a BadgeCountText that shares the caller's int box, so the badge shows the
 * count the caller has built up.
 */
package com.lorsavex.connect.app.v2.features.feature_checkins.presentation.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Badge
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Ref

internal class BadgedCount(private val numberOfFilters: Ref.IntRef) {
    @Composable
    fun BoxScope.invoke() {
        Badge {
            with(BadgeCountText(numberOfFilters)) {
                invoke()
            }
        }
    }
}
