/*
 * Supplies prebuilt composable lambdas for a date picker: back and forward arrow icons tinted with
 * the v3_black color, plus a preview sample. Each is an internal val on a singleton object, so its
 * lambda is created once and every read yields that same instance.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.lorsavex.connect.app.R
import java.util.Calendar

object ComposableSingletons_DaysBetweenDatePickerKt {

    /**
     * The string argument is the icon's content description, which accessibility services read
     * aloud. The tint is resolved from resources each time the lambda composes.
     */
    internal val previousArrowIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowBackIos,
            "Previous",
            tint = colorResource(R.color.v3_black)
        )
    }

    internal val nextArrowIcon: @Composable () -> Unit = {
        Icon(
            Icons.Filled.ArrowForwardIos,
            "Next",
            tint = colorResource(R.color.v3_black)
        )
    }

    // Preview content: a seven-day picker starting today
    internal val sampleDaysBetweenDatePicker: @Composable () -> Unit = {
        DaysBetweenDatePicker(null, Calendar.getInstance().time, 7)
    }
}
