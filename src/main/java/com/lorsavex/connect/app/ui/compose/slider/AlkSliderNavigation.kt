/*
 * Draws a page indicator with one dot for each entry in screens, centred inside 50dp of side
 * padding. A skip button is overlaid at the right end of the same box. Only screens.size is read,
 * and the list's contents are never used.
 */
package com.lorsavex.connect.app.ui.compose.slider

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

@Composable
fun AlkSliderNavigation(
    page: Int, screens: List<Any>, onSkipClick: () -> Unit = {}
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = 50.dp, vertical = 0.dp),
            horizontalArrangement = Arrangement.Absolute.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            repeat(screens.size) {
                Image(
                    modifier = Modifier.size(if (it==page) 8.dp else 4.dp),
                    painter = painterResource(id = R.drawable.v3_dot), contentDescription = null,
                    colorFilter = ColorFilter.tint(color = colorResource(id = if (it==page) R.color.v3_grey_08 else R.color.v3_grey_02))
                )
                // Spacers go only between dots. With three screens, spacers follow dots 0 and 1
                // but not dot 2, so no trailing gap throws off the centring.
                if (it < screens.size-1) Spacer(Modifier.size(8.dp))

            }
        }
        // The button is aligned inside the Box rather than placed in the Row, so it can overlap
        // the dots when there are many screens. The 50dp padding keeps a short row clear of it.
        AlkSkipButton(Modifier.align(Alignment.CenterEnd)) {
            onSkipClick()
        }
    }
}
