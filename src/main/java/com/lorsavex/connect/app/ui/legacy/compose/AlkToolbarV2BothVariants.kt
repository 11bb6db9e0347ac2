/*
 * Shows two AlkToolbarV2 setups in one full-size column so they can be compared: a "Test" toolbar
 * with a single Add button, and a toolbar titled from a string resource that sets searchable,
 * elevated, back and close arguments. Every callback here is an empty lambda, so clicks and
 * searches change nothing.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

/**
 * Color(0x0FFFFFFF) is ARGB white with alpha 0x0F, about 6% opacity, so the background is only
 * faintly tinted; the toolbars sit 8 dp apart.
 */
internal val AlkToolbarV2BothVariants: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(
                color = Color(0x0FFFFFFF)
            )
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        AlkToolbarV2(
            title = "Test",
            showBack = false,
            buttons = listOf(
                AlkToolbarButton(
                    icon = Icons.Filled.Add,
                    modifier = Modifier,
                    onClick = { }
                )
            ),
            showSearch = false,
            onSearch = AlkToolbarV2BothVariantsOnSearch
        )
        AlkToolbarV2(
            title = stringResource(R.string.evac_list_toolbar_title),
            searchable = true,
            elevated = false,
            onBackClick = AlkToolbarV2BothVariantsOnBackClick,
            onCloseClick = AlkToolbarV2BothVariantsOnCloseClick
        )
    }
}
