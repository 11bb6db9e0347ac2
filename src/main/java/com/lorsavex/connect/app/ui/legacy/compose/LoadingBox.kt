/*
 * Fills all the space it is given with a white background and shows one circular progress spinner,
 * tinted with the app's blue color resource, at its center.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.lorsavex.connect.app.R

@Composable
fun LoadingBox() {
    Box(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white)),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier.align(Center) overrides the box's TopStart default, so the spinner sits
        // centered.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(R.color.v3_lorsavex_blue)
        )
    }
}
