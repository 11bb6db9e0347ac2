package com.lorsavex.connect.app.v2.features.feature_announcements.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Shown in place of an announcement image that could not be loaded.
 */
@Composable
internal fun ErrorImage() {
    Icon(
        imageVector = Icons.Default.Warning,
        contentDescription = "Image not available",
        modifier = Modifier
            .fillMaxWidth()
            .height(120.dp),
        tint = Color.Gray
    )
}
