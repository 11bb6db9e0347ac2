/*
 * Provides one composable lambda that renders ShiftItem with a hand-built Shift. The lambda is
 * held once on a singleton object, for previews.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components

import androidx.compose.runtime.Composable
import com.lorsavex.connect.app.core.model.Department
import com.lorsavex.connect.app.core.model.Hotel
import com.lorsavex.connect.app.core.model.ShiftType
import com.lorsavex.connect.app.v2.features.feature_schedule.domain.model.Shift
import java.util.Date

/**
 * Date() runs every time the lambda composes, so both Date arguments take the current time at that
 * moment. The Shift's first argument and the hotel's first argument are empty strings.
 */
object ComposableSingletons_ShiftItemKt {

    // Preview content: a sample shift
    internal val sampleShiftItem: @Composable () -> Unit = {
        ShiftItem(
            Shift(
                "",
                Date(),
                Date(),
                true,
                true,
                true,
                "#ffa500",
                "This is a note",
                ShiftType(1, "STAGING + Northwind Head Office", "Normal"),
                Department(
                    name = "Food & Drink",
                    hotel = Hotel("", "STAGING + Northwind Head Office")
                )
            )
        )
    }
}
