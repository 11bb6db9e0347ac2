/*
 * Renders one cell of the attachments grid. The item at the given index is cast to File and loaded
 * as an image with rounded corners. The image is shown cropped inside a fixed-height square box,
 * with a centred icon over it for documents and videos. A lazy list is meant to call it once per
 * index. Items must hold only File values, because the cast throws otherwise, and the scope
 * argument is never used.
 */
package com.lorsavex.connect.app.v2.features.feature_chat.presentation.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transform.RoundedCornersTransformation
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File

/**
 * Item content for attachments grid (keeps @Composable)
 * Note: We accept items already cast to List<File> to maintain the same behavior
 */
class ItemContent(private val items: List<Any?>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        val file = items[i] as File
        // Videos show their preview image, and every other file shows its own uri.
        val imageModel = if (file.isVideo) file.preview else file.uri
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(imageModel)
            .apply {
                val dp = 8.dp
                // The corner radius is converted from dp to pixels with the current density; at
                // density 2.0 the 8dp radius becomes 16px.
                transformations(RoundedCornersTransformation(with(LocalDensity.current) { dp.toPx() }))
            }
            .build()
        // The painter is remembered across recompositions and loads the request asynchronously.
        val painter = rememberAsyncImagePainter(imageRequest)
        // Padding comes after height and aspectRatio, so the box is 150 by 150 dp and the image
        // fills the inner 134 by 150 dp.
        Box(modifier = Modifier
            .semantics(properties = PlayContentDescription)
            .height(150.dp)
            .aspectRatio(1f)
            .padding(horizontal = 8.dp, vertical = 0.dp), contentAlignment = Alignment.Center) {
            Image(painter = painter, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
            // The document and video checks are independent, so a file flagged as both gets both
            // icons, with the play icon drawn last, on top.
            if (file.isDocument) {
                val filePainter = painterResource(R.drawable.document)
                val color = colorResource(R.color.v3_lorsavex_blue)
                Icon(painter = filePainter, contentDescription = "", modifier = Modifier
                    .size(48.dp), tint = color)
            }

            if (file.isVideo) {
                val filePainter = painterResource(R.drawable.play)
                Icon(painter = filePainter, contentDescription = "", modifier = Modifier
                    .size(48.dp), tint = Color.White)
            }
        }
    }
}
