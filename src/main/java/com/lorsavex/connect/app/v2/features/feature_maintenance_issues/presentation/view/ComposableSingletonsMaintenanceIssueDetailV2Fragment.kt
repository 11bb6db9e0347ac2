/*
 * Supplies fixed composable lambdas for slots on the maintenance issue detail screen: three grey
 * placeholder texts, a black close icon, an empty-space filler and a read-only date field. Each is
 * an object property, so one lambda instance is built once and handed to every caller instead of a
 * new one per composition. None of them holds state. Texts and colors are looked up from resources
 * each time a lambda composes, so they follow the current locale and resource configuration.
 * readOnlyDateField plugs selectDatePlaceholder into its placeholder slot and reads it only when
 * it composes, so declaration order within the object does not affect it.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.list.FilterEmptySpace

/**
 * As a Kotlin object, its properties initialize together on first access to any of them and then
 * stay fixed for the life of the process.
 */
internal object ComposableSingletons_MaintenanceIssueDetailV2FragmentKt {
    /**
     * titlePlaceholder, descriptionPlaceholder and selectDatePlaceholder share one text style (grey 08, 16sp, weight 400, -0.24sp tracking), so
     * change them together to keep the labels consistent.
     */
    internal val titlePlaceholder: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.task_title_example),
            color = colorResource(R.color.v3_grey_08),
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily,
            letterSpacing = -0.24.sp
        )
    }

    internal val descriptionPlaceholder: @Composable () -> Unit = @Composable {
        // Text gets no maxLines here, so a long translated string wraps over as many lines as the
        // slot gives it.
        Text(
            text = stringResource(R.string.issue_description),
            color = colorResource(R.color.v3_grey_08),
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily,
            letterSpacing = -0.24.sp
        )
    }

    internal val closeIcon: @Composable () -> Unit = @Composable {
        // contentDescription is null, so accessibility services get no label from this icon. The
        // tint is fixed to black rather than taken from the current content color.
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            tint = Color.Black
        )
    }

    internal val filterEmptySpaceContent: @Composable () -> Unit = @Composable {
        // Wraps FilterEmptySpace in a no-argument lambda so it can be passed wherever a composable
        // slot is expected.
        FilterEmptySpace()
    }

    /**
     * Used as the placeholder of readOnlyDateField, so it shows only while that field's value is empty,
     * including when a non-String is passed.
     */
    internal val selectDatePlaceholder: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.select_a_date),
            color = colorResource(R.color.v3_grey_08),
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily,
            letterSpacing = -0.24.sp
        )
    }

    // Read-only text field showing the given value, or an empty text when it is not a String
    internal val readOnlyDateField: @Composable (Any?, Boolean) -> Unit =
        @Composable { text: Any?, onFocus: Boolean ->
            OutlinedTextField(
                value = text as? String ?: "",
                onValueChange = { },
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics {
                        // The semantics description is this fixed literal, not the shown date, so
                        // a lookup by content description finds the field by that word whatever
                        // its value.
                        contentDescription = "title"
                    },

                readOnly = true,
                textStyle = LocalTextStyle.current.copy(
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    letterSpacing = -0.24.sp,
                ),
                placeholder = selectDatePlaceholder,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                shape = RoundedCornerShape(8.dp),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = colorResource(R.color.v3_grey_08),
                    unfocusedBorderColor = colorResource(R.color.v3_grey_08),
                ),
            )
        }
}
