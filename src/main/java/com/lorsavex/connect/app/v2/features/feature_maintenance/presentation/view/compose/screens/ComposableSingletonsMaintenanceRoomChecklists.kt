/*
 * Keeps one composable lambda as a top-level value, so every lazy list that uses it gets the same
 * instance; it draws a bold localized title with a gap beneath it.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance.presentation.view.compose.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

// Header item shown above the checklist tasks
internal val tasksHeader: @Composable LazyItemScope.() -> Unit = {
    Column {
        // The text and colour come from resources, so the title follows the app's translations and
        // palette; the 16sp size with 22sp line height sets its height.
        Text(
            text = stringResource(R.string.tasks),
            fontFamily = openSansFamily,
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            lineHeight = 22.sp,
            color = colorResource(R.color.v3_grey_10)
        )
        // Column adds no spacing between children by default, so this 20dp spacer makes the gap
        // below the title.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
