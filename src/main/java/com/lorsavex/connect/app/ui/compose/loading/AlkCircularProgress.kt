/*
 * Two loading visuals. The first is a blue spinner in a column that fills the space it is given.
 * The second is a shimmer box whose light band sweeps across it for as long as it stays composed.
 * The shimmer has no size of its own, so the caller's modifier must give it width and height or
 * nothing shows.
 */
package com.lorsavex.connect.app.ui.compose.loading

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

/** The app's loading spinner in a column filling the space it is given, centred by default. */
@Composable
fun AlkCircularProgress(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Center,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
) {
    // fillMaxSize and 16 dp padding are applied after the caller's modifier.
    Column(
        modifier = modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
    ) {
        CircularProgressIndicator(color = colorResource(id = R.color.v3_lorsavex_blue))
    }
}

/** A grey placeholder with a light band sweeping across it, shown where content is loading. */
@Composable
fun AlkShimmerEffect(modifier: Modifier = Modifier) {
    // The transition keeps running for as long as this composable is in the composition.
    val transition = rememberInfiniteTransition(label = "shimmer")
    // offset moves linearly from 0 to 1000 px over 1200 ms, then jumps back to 0 (Restart) rather
    // than reversing.
    val offset by transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(tween(1200, easing = LinearEasing), RepeatMode.Restart),
        label = "shimmerOffset"
    )
    // Grey at both ends and lighter in the middle; the middle is the moving band.
    val colors = listOf(Color(0xFFE6E6E6), Color(0xFFF8F8F8), Color(0xFFE6E6E6))
    // The gradient runs horizontally from offset - 300 to offset. At offset 600, it is grey at x =
    // 300 and 600 and lightest at 450. Outside that span the gradient clamps to the edge grey.
    // Positions are in pixels, so the band covers x from -300 to 1000 px whatever the box width
    // is.
    Box(
        modifier = modifier.background(
            Brush.linearGradient(colors, start = Offset(offset - 300f, 0f), end = Offset(offset, 0f))
        )
    )
}
