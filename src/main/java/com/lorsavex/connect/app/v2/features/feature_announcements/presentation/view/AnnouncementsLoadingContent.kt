/*
 * Supplies what Coil's SubcomposeAsyncImage draws while an announcement picture is still loading:
 * a centred circular spinner in the app's blue.
 */
package com.lorsavex.connect.app.v2.features.feature_announcements.presentation.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import com.lorsavex.connect.app.R

/**
 * The Loading state argument is not read. The box fills whatever space the image slot allows, so
 * where the spinner ends up depends on that slot's constraints.
 */
val AnnouncementsLoadingContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit = {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    )
    {
        // The child's own align(Center) overrides the box's TopStart default for this spinner.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = colorResource(R.color.v3_lorsavex_blue)
        )
    }
}
