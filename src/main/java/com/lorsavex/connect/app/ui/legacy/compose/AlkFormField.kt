/*
 * Renders a labeled form field: a header row with the label, an optional required marker and an
 * optional delete icon, above content supplied by the caller. The field holds no state of its own,
 * and `value` and `showError` pass straight through to `content`, which decides how to display
 * them.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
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

/**
 * Stacks the header row over `content`, with `spacing_xxs` between them.
 */
@Composable
fun AlkFormField(
    modifier: Modifier = Modifier,
    label: String,
    showError: Boolean,
    value: Any?,
    required: Boolean = false,
    showDeleteButton: Boolean? = false,
    onDelete: (() -> Unit)? = null,
    content: @Composable (value: Any?, error: Boolean) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement =
            Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_xxs)),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = buildString {
                    append(label)
                    // A required field labeled "Name" renders as "Name *".
                    if (required) {
                        append(" *")
                    }
                },
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp,
            )

            // `showDeleteButton` is nullable, so comparing with true makes both null and false
            // hide the icon.
            if (showDeleteButton == true) {
                // If `onDelete` is null, the icon still appears, but tapping it does nothing.
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = "Delete",
                    modifier =
                        Modifier
                            .size(15.dp)
                            .clickable { onDelete?.invoke() },
                    tint = Color.Gray,
                )
            }
        }

        // The content slot is drawn under the header and is the only place the value and error
        // flag reach.
        content(value, showError)
    }
}

@Preview(showBackground = true)
@Composable
private fun FormFieldPreview() {
    LorsavexTheme {
        // Previews the field with no value and no error, so `AlkFileUploader` is given null.
        AlkFormField(
            label = "Comprobantes de estudios",
            showError = false,
            value = null,
        ) { value, error ->
            AlkFileUploader(value = value)
        }
    }
}
