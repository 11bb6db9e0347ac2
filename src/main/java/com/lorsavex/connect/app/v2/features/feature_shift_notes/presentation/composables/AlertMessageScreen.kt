/*
 * Shows a vertically and horizontally centred column holding an optional image, a title and a
 * message, with both texts centre-aligned. The two preview functions render it with the
 * shift-notes empty-state and error strings, each in both light and night modes.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme

@Composable
fun AlertMessageScreen(
    modifier: Modifier = Modifier,
    title: String,
    message: String,
    image: Painter? = null,
) {
    // The padding is chained after the caller's modifier, so it is applied inside whatever size or
    // placement the caller sets.
    Column(modifier = modifier.padding(dimensionResource(id = R.dimen.spacing_xxl_5)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        // When image is null, nothing is emitted and the title heads the centred block; a null
        // contentDescription leaves the image without an accessibility label.
        image?.let { Image(painter = it, contentDescription = null) }
        // The title uses the larger h5 style, so it stands above the h6 message.
        Text(
            title,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5
        )
        Text(
            message,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
    }
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun EmptyMessagePreview() {
    // The theme wrapper supplies the MaterialTheme typography that AlertMessageScreen reads for
    // its text styles.
    LorsavexTheme {
        // No image is passed, so these previews show the text-only layout.
        AlertMessageScreen(
            title = stringResource(id = R.string.shift_notes_empty_screen_title),
            message = stringResource(id = R.string.shift_notes_no_shift_concerns_found),
        )
    }
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun ErrorMessagePreview() {
    LorsavexTheme {
        AlertMessageScreen(
            title = stringResource(id = R.string.shift_notes_error_screen_title),
            message = stringResource(id = R.string.shift_notes_go_back_to_home),
        )
    }
}
