/*
 * Supplies prebuilt composable lambdas for a year picker: back and forward arrow icons tinted with
 * the v3_black color, and a sample that shows one fixed year. The icon lambdas are identical to
 * the date picker's, but they are held on their own singleton object.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.lorsavex.connect.app.R

object ComposableSingletons_YearPickerKt {

    internal val previousArrowIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowBackIos,
            "Previous",
            tint = colorResource(R.color.v3_black)
        )
    }

    /**
     * Only the arrow vector and the Next description differ from the previous-arrow lambda.
     */
    internal val nextArrowIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowForwardIos,
            "Next",
            tint = colorResource(R.color.v3_black)
        )
    }

    // Preview content: picker showing 2022
    internal val sampleYearPicker: @Composable () -> Unit = {
        YearPicker(2022)
    }
}
