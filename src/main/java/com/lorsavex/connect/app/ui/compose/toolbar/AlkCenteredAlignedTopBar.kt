/*
 * Wraps the Material 3 centered top app bar with fixed styling: a white container, a single-line
 * title in the brand blue at 16sp semibold Open Sans, and a blue-tinted navigation icon button
 * that forwards taps to onNavigationClick. Callers pass only the title text, an optional drawable,
 * trailing actions and a modifier.
 */
package com.lorsavex.connect.app.ui.compose.toolbar

import androidx.annotation.DrawableRes
import androidx.compose.material.Text
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * The opt-in is needed because the Material 3 top app bar APIs used here are marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AlkCenteredAlignedTopBar(
    title: String,
    @DrawableRes navigationIcon: Int = R.drawable.arrow_left_1,
    actions: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
    onNavigationClick: () -> Unit,
) {
    // Only the container color is overridden here; the title and icon set their own blue, and
    // actions keep the theme's default content color.
    val colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
        containerColor = Color.White,
    )
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                style = TextStyle(
                    color = colorResource(id = R.color.v3_lorsavex_blue),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    lineHeight = 24.sp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                // The accessibility label stays "back" whichever drawable is passed as
                // navigationIcon.
                Icon(
                    painter = painterResource(id = navigationIcon),
                    contentDescription = "back",
                    tint = colorResource(id = R.color.v3_lorsavex_blue)
                )
            }
        },
        actions = { actions() },
        colors = colors,
    )
}
