/*
 * Shows the outcome of an attempt to link a tag to an item, with every element chosen by the
 * single success flag. A centered white column stacks a title, a tinted status icon, a body
 * message and one button, separated by spacers. The button only forwards to onDismissClicked, so
 * the caller decides what happens next, whether that is closing or retrying. A preview renders the
 * success state with no tag or item values.
 */
package com.lorsavex.connect.app.v2.features.feature_nfc_tagging.presentation.view.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme

/**
 * tagId and itemName are read only when success is true; the failure layout never uses them.
 */
@Composable
fun QrResultView(
    modifier: Modifier = Modifier,
    success: Boolean,
    tagId: String? = null,
    itemName: String? = null,
    onDismissClicked: () -> Unit
) {
    Column(
        modifier = modifier
            .background(colorResource(id = R.color.white))
            .padding(all = dimensionResource(id = R.dimen.spacing_l)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = if (success) stringResource(id = R.string.tag_linked) else stringResource(id = R.string.tag_not_linked),
            color = colorResource(id = R.color.gray_01),
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h5
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_m)))
        // The icon has no content description, so the title above is what states the result. The
        // tint colours the drawable green on success and red on failure.
        Image(
            painter = if (success) painterResource(id = R.drawable.ic_check_circle) else painterResource(
                id = R.drawable.ic_cancel
            ),
            contentDescription = null,
            modifier = Modifier.size(size = 100.dp),
            colorFilter = if (success) ColorFilter.tint(
                colorResource(id = R.color.green)
            ) else ColorFilter.tint(
                colorResource(id = R.color.red)
            )
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_m)))
        // On success, a null tagId or itemName becomes an empty string before being formatted into
        // tag_linked_body. A missing value therefore leaves a blank gap in the message rather than
        // the word null. The failure body takes no format arguments.
        Text(
            text = if (success) stringResource(
                id = R.string.tag_linked_body,
                tagId ?: "",
                itemName ?: ""
            ) else stringResource(
                id = R.string.tag_not_linked_body
            ),
            color = colorResource(id = R.color.gray_02),
            fontWeight = FontWeight.Light,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h6
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_xxl_7)))
        // Both labels, close on success and retry on failure, fire the same callback; the caller
        // must tell them apart through its own knowledge of success.
        Button(
            onClick = { onDismissClicked() }
        ) {
            Text(
                text =
                if (success) stringResource(
                    id = R.string.close
                ) else stringResource(
                    id = R.string.retry
                ),
                style = MaterialTheme.typography.button
            )
        }
    }
}

@Preview(device = "id:pixel_2_xl", showBackground = false)
@Composable
fun QrSuccessViewPreview() {
    LorsavexTheme {

        // Because tagId and itemName are left at their null defaults, this preview shows the
        // success body with both placeholders empty.
        QrResultView(
            success = true,
            onDismissClicked = { },
        )

    }
}
