/*
 * Shared pieces for lists: a horizontal padding value, a centred blue spinner, the first-page
 * loading view built on that spinner, and a switch between shimmer placeholders and real content.
 * The placeholders use the same padding value, so they line up with the rows that replace them.
 */
package com.lorsavex.connect.app.ui.compose.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.loading.AlkShimmerEffect

/** Spacing shared by the list rows. */
object AlkLayoutDefaults {
    /**
     * Applied to the shimmer placeholders below.
     */
    val HorizontalItemPadding: Dp = 16.dp
}

/** The spinner of a list, in the app's blue. */
@Composable
fun AlkProgressIndicator(modifier: Modifier = Modifier, strokeWidth: Dp = 4.dp) {
    // The outer Box always fills the width and centres its content. The caller's modifier goes to
    // the spinner itself, not to the box.
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(
            modifier = modifier,
            color = colorResource(id = R.color.v3_lorsavex_blue),
            strokeWidth = strokeWidth
        )
    }
}

/** What a list shows while its first page loads. */
@Composable
fun AlkLoadingView() {
    // Adds 32 dp above and below the spinner.
    AlkProgressIndicator(modifier = Modifier.padding(vertical = 32.dp))
}

/** While loading, repeatItems shimmering placeholder rows; after it, the content. */
@Composable
fun ShimmerListItem(isLoading: Boolean, contentAfterLoading: @Composable () -> Unit, repeatItems: Int = 1) {
    // contentAfterLoading is not composed at all while loading.
    if (isLoading) {
        Column {
            // Each placeholder is 56 dp tall with 8 dp above and below, so it takes a 72 dp slot;
            // three items take 216 dp. A repeatItems of zero or less gives an empty column.
            repeat(repeatItems) {
                // clip comes last in this chain, and AlkShimmerEffect adds its gradient after it.
                // The gradient is therefore drawn inside the rounded 56 dp box, not over the
                // padding.
                AlkShimmerEffect(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AlkLayoutDefaults.HorizontalItemPadding, vertical = 8.dp)
                        .height(56.dp)
                        .clip(RoundedCornerShape(8.dp))
                )
            }
        }
    } else {
        contentAfterLoading()
    }
}
