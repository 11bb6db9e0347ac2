/*
 * Shows a bundled placeholder drawable in place of an announcement picture when Coil's
 * SubcomposeAsyncImage reports a failed load.
 */
package com.lorsavex.connect.app.v2.features.feature_announcements.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

import com.lorsavex.connect.app.R

/**
 * The receiver and parameter types match Coil's error slot, so this can be passed directly as
 * error content. The Error state itself is not read. The image fills the parent's width and wraps
 * its height.
 */
val AnnouncementsErrorContent: @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit = {
    Image(
        contentDescription = "No image",
        painter = painterResource(R.drawable.news_place_holder),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    )
}
