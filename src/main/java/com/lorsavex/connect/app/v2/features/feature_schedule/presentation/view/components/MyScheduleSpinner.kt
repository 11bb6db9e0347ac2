/*
 * Fills all available space with an opaque white background and centres a spinning circular
 * progress indicator tinted with the app's blue colour resource, so it hides anything drawn under
 * it.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import com.lorsavex.connect.app.R

@Composable
fun MyScheduleSpinner() {
    // The white background is what makes this a full cover rather than an overlay on top of other
    // content.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .background(Color.White),
    ) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(id = R.color.v3_lorsavex_blue)
        )
    }
}
