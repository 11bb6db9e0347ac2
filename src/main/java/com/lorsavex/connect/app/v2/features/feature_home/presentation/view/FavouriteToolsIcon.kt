/*
 * Shows the edit_2 drawable as the favourite-tools icon, tinted v3_lorsavex_blue, with 24.5 dp of
 * padding on each side, so it takes 49 dp more width than the glyph itself.
 */
package com.lorsavex.connect.app.v2.features.feature_home.presentation.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R

@Composable
internal fun FavouriteToolsIcon() {
    Icon(
        painter = painterResource(id = R.drawable.edit_2),
        contentDescription = "Favourite tools",
        modifier = Modifier.padding(horizontal = 24.5.dp),
        tint = colorResource(R.color.v3_lorsavex_blue)
    )
}
