package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.colorResource
import com.lorsavex.connect.app.R

/**
 * Capture-free icon lambdas are kept as singletons so each composition reuses them instead of
 * allocating new ones.
 */
object ComposableSingletonsApprovalHolidaysFragment {
    /**
     * A null description leaves this icon unannounced by accessibility services, unlike the
     * previous and next arrows.
     */
    internal val backArrowIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBackIos,
            contentDescription = null,
            tint = colorResource(R.color.v3_grey_10)
        )
    }

    internal val previousMonthIcon: @Composable () -> Unit = {
        // Screen readers announce this description; the forward arrow below pairs it with "next".
        Icon(
            imageVector = Icons.Default.ArrowBack,
            contentDescription = "previous"
        )
    }

    internal val nextMonthIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.ArrowForward,
            contentDescription = "next"
        )
    }
}
