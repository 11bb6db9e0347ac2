/*
 * Two Compose image helpers: one draws a bundled drawable resource, the other loads a URL through
 * Coil with crossfade, crops it to a circle or rounds its corners, and shows an optional drawable
 * while loading, when the URL is null, or on error. The preview renders the URL variant.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

@Composable
fun AlkImage(
    @DrawableRes imageAsset: Int,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
) {
    Image(
        painter = painterResource(id = imageAsset),
        contentDescription = contentDescription,
        modifier = modifier
    )
}

@Composable
fun AlkImage(
    url: String?,
    contentDescription: String? = null,
    @DrawableRes placeholder: Int? = null,
    circular: Boolean,
    roundedCorners: Float? = 0f,
    modifier: Modifier = Modifier,
    scale: Scale = Scale.FIT,
    contentScale: ContentScale = ContentScale.Crop,
    ) {

    // circular takes precedence over roundedCorners, and a null radius becomes 0f, so
    // circular=false with roundedCorners=null yields RoundedCornersTransformation(0f), square
    // corners.
    val imageLoader= ImageRequest.Builder(
        context = LocalContext.current,
    )
        .data(data = url)
        .crossfade(
            enable = true
        )
        .transformations(
            if (circular) CircleCropTransformation() else RoundedCornersTransformation(roundedCorners ?: 0f)
        )
        .scale(
            scale = scale
        )
        .build()

    // One drawable serves placeholder, fallback (null data) and error states; when placeholder is
    // null, none of those states shows a painter.
    AsyncImage(
        model = imageLoader,
        contentDescription = contentDescription,
        modifier = modifier,
        placeholder = if (placeholder != null) painterResource(id = placeholder) else null,
        fallback = if (placeholder != null) painterResource(id = placeholder) else null,
        error = if (placeholder != null) painterResource(id = placeholder) else null,
        contentScale = contentScale
    )

}

@Preview
@Composable
fun PreviewAlkImage(){
    // Exercises the circle-crop path, since circular has no default.
    AlkImage(
        url = "",
        contentDescription = "",
        placeholder = null,
        circular = true,
        roundedCorners = 0f,
        modifier = Modifier
    )
}
