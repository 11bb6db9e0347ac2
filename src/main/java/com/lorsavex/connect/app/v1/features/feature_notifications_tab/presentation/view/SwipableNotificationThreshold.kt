/*
 * Swipe threshold that ignores from and to: every anchor pair settles once a drag covers 30% of
 * the distance between them.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig

internal object SwipableNotificationThreshold : Function2<Int, Int, ThresholdConfig> {

    override operator fun invoke(from: Int, to: Int): ThresholdConfig = FractionalThreshold(0.3f)
}
