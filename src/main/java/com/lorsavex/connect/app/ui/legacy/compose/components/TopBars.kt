package com.lorsavex.connect.app.ui.legacy.compose.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.ScreenSizeInfo

/** The sizes of a top bar for a screen size: its height and the space before the title. */
data class TopAppBarParameters(val height: Dp, val startSpace: Dp)

/** The top bar of the newer screens; its sizes follow the screen's size. */
class NewStructureTopBar {
    fun appBarParameters(screenSizeInfo: ScreenSizeInfo): TopAppBarParameters =
        if (screenSizeInfo.isLarge) TopAppBarParameters(height = 64.dp, startSpace = 24.dp)
        else TopAppBarParameters(height = 56.dp, startSpace = 16.dp)
}

/**
 * A top bar with a back arrow and its label (backTitle) when isBackVisible, else the title. The
 * arrow calls onBackClick.
 */
@Composable
fun BackTopAppBar(
    backTitle: @Composable () -> Unit,
    title: @Composable () -> Unit,
    isBackVisible: Boolean,
    onBackClick: () -> Unit,
    topAppBarParameters: TopAppBarParameters,
) {
    TopAppBar(
        modifier = Modifier.height(topAppBarParameters.height),
        elevation = 0.dp,
    ) {
        if (isBackVisible) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBackClick) {
                    Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(id = R.string.content_description_back))
                }
                backTitle()
            }
        } else {
            Row(modifier = Modifier.padding(start = 0.dp), verticalAlignment = Alignment.CenterVertically) {
                title()
            }
        }
    }
}
