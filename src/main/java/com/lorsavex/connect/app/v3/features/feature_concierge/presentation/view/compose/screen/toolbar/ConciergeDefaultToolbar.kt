/*
 * Draws the concierge screen's top bar: a white, center-aligned app bar with a one-line blue title
 * and a back button that calls the given callback, with a full-width 1dp divider underneath.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * The opt-in is needed because CenterAlignedTopAppBar carries the ExperimentalMaterial3Api marker.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConciergeDefaultToolbar(title: String, onBackPressed: () -> Unit) {
    // The 60dp height bounds the app bar and the divider together, so changing the bar's height or
    // adding rows means revisiting this value.
    Column(
        modifier = Modifier.height(60.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A long title stays on one line and ends in an ellipsis rather than wrapping and growing
        // the bar.
        CenterAlignedTopAppBar(
            title = {
                Text(
                    text = title,
                    style = TextStyle(
                        color = colorResource(
                            id = R.color.v3_lorsavex_blue
                        ),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = openSansFamily,
                        lineHeight = 24.sp
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            },
            navigationIcon = {
                IconButton(onClick = {
                    onBackPressed()
                }) {
                    // The surrounding IconButton provides the clickable touch target, and each tap
                    // only calls onBackPressed.
                    TopBarBackIcon()
                }
            },
            colors = TopAppBarDefaults.centerAlignedTopAppBarColors(
                containerColor = Color.White
            ),
        )
        // Placed after the app bar in the same Column, the divider spans the full width and
        // separates the toolbar from the content below.
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = colorResource(id = R.color.v3_neutral_02)
        )
    }
}
