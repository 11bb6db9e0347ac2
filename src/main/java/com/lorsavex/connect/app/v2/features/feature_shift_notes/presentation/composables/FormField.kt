/*
 * Draws a labelled form field: a header row holding an optional label, error icon, info button and
 * delete button, with the caller's input drawn below it. FormField never reads value itself; it
 * hands value and showError to the content lambda, so the caller's input decides how to render the
 * value and the error state. Taps on the header icons go only to the optional onInfo and onDelete
 * callbacks, and a null callback makes the tap do nothing.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun FormField(
    modifier: Modifier = Modifier,
    label: String = "",
    showError: Boolean,
    value: Any?,
    required: Boolean = false,
    showInfoButton: Boolean? = false,
    onInfo: (() -> Unit)? = null,
    showDeleteButton: Boolean? = false,
    onDelete: (() -> Unit)? = null,
    content: @Composable (
        value: Any?,
        showError: Boolean,
    ) -> Unit
) {
    // Spacing between the header row and the content comes from the shared extra-small spacing
    // dimension rather than a fixed dp value.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_xxs)),
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // An empty label skips the text entirely, so no blank line takes up height; with
            // required true, "Name" shows as "Name *".
            if (label != "") {
                Text(
                    text = "$label" + if (required) " *" else "",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    lineHeight = 22.sp,
                )
            }
            // The error icon follows the label in the same row, so it stays next to the text
            // instead of moving below the field.
            if (showError) {
                Spacer(modifier = Modifier.width(2.dp))
                Icon(
                    imageVector = Icons.Default.Cancel,
                    contentDescription = "Delete",
                    modifier = Modifier
                        .size(24.dp)
                        .clickable { onDelete?.invoke() },
                    tint = colorResource(id = R.color.v3_error)
                )
            }
            // showInfoButton is nullable; comparing with true treats null the same as false.
            if (showInfoButton == true) {
                Spacer(modifier = Modifier.width(10.dp))
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = "Info",
                    modifier = Modifier
                        .size(25.dp)
                        .clickable { onInfo?.invoke() },
                    tint = Color.Gray
                )
            }
            if (showDeleteButton == true) {
                // The weighted spacer takes any width left in the row, which moves the delete icon
                // to the trailing edge instead of leaving it next to the label.
                Spacer(Modifier.weight(1F))
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = "Delete",
                    modifier = Modifier
                        .size(15.dp)
                        .clickable { onDelete?.invoke() },
                    tint = Color.Gray
                )
            }
        }
        // The content lambda gets the same value and showError passed in, so the input and the
        // header error icon always show the same error state.
        content(
            value,
            showError
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun FormFieldPreview() {
    // With an empty label and showError true, the preview shows only the error icon above an empty
    // content lambda.
    LorsavexTheme {
        FormField(
            value = "",
            showError = true
        ) { _, _ -> }
    }
}
