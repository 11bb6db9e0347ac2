/*
 * Renders a yes/no choice as a row of two equally wide, bordered text boxes driven by a nullable
 * Boolean. The caller owns the state: a tap reports true or false through onValueChange, and the
 * boxes only show whatever value is passed back in. When value is null, both boxes use the dimmed,
 * unselected style.
 */
package com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

/**
 * onValueChange is typed Boolean?, but this code only ever passes true or false, so a choice
 * cannot be cleared from here. When readOnly is set, the boxes still receive clicks, but the
 * callback is skipped.
 */
@Composable
fun YesNoFormField(
    value: Boolean?,
    readOnly: Boolean,
    semanticsLabel: String,
    onValueChange: (Boolean?) -> Unit,
) {
    val dimmedOutline = MaterialTheme.colors.onBackground.copy(alpha = 0.4f)
    val shape = RoundedCornerShape(4.dp)
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_s)),
        verticalAlignment = Alignment.Top,
    ) {
        // Modifier order matters here. The top padding sits outside the border. Clip comes before
        // clickable so the ripple stays inside the rounded corners. The final 16.dp padding lies
        // inside the border and the tap area. A selected box gets a 2.dp primary border, and any
        // other box gets a 1.dp dimmed one.
        Text(
            modifier = Modifier
                .semantics { contentDescription = "${semanticsLabel}_yes" }
                .weight(1f)
                .padding(top = dimensionResource(R.dimen.spacing_xxs))
                .clip(shape)
                .border(
                    width = if (value == true) 2.dp else 1.dp,
                    color = if (value == true) MaterialTheme.colors.primary else dimmedOutline,
                    shape = shape,
                )
                .clickable { if (!readOnly) onValueChange(true) }
                .padding(16.dp),
            text = stringResource(R.string.yes),
            color = if (value == true) {
                MaterialTheme.colors.primary
            } else {
                // copy replaces alpha rather than multiplying it, so unselected text is
                // onBackground at 0.6 alpha, more opaque than the 0.4 outline.
                dimmedOutline.copy(alpha = 0.6f)
            },
            style = MaterialTheme.typography.body1.copy(
                fontWeight = if (value == true) FontWeight.Medium else FontWeight.Normal,
            ),
        )
        // This box mirrors the yes box but matches value == false, so null selects neither box;
        // the _no suffix keeps its description distinct from _yes.
        Text(
            modifier = Modifier
                .semantics { contentDescription = "${semanticsLabel}_no" }
                .weight(1f)
                .padding(top = dimensionResource(R.dimen.spacing_xxs))
                .clip(shape)
                .border(
                    width = if (value == false) 2.dp else 1.dp,
                    color = if (value == false) MaterialTheme.colors.primary else dimmedOutline,
                    shape = shape,
                )
                .clickable { if (!readOnly) onValueChange(false) }
                .padding(16.dp),
            text = stringResource(R.string.no),
            color = if (value == false) {
                MaterialTheme.colors.primary
            } else {
                dimmedOutline.copy(alpha = 0.6f)
            },
            style = MaterialTheme.typography.body1.copy(
                fontWeight = if (value == false) FontWeight.Medium else FontWeight.Normal,
            ),
        )
    }
}
