/*
 * Shows a single-line, read-only Material text field that acts as a tap target instead of taking
 * typed input. It has an optional label above it, a hint placeholder, an optional leading emoji or
 * icon and an optional down arrow. Taps reach onClick by two routes, both gated on isEnabled: a
 * clickable modifier on the field, and a LaunchedEffect that watches the pressed state of the
 * interaction source the field shares. When disabled, the whole column is drawn at half opacity.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * leadingIcon and placeholderColorBackground are resource ids; if both leadingEmoji and
 * leadingIcon are given, only the emoji is shown.
 */
@Composable
fun AlkTextSelectableInput(
    modifier: Modifier = Modifier,
    label: String? = null,
    hint: String? = null,
    initialText: String? = null,
    leadingIcon: Int? = null,
    leadingEmoji: String? = null,
    placeholderColorBackground: Int = R.color.v3_white,
    showError: Boolean = false,
    showArrowDown: Boolean = true,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
) {
    // Remembered so the same source survives recomposition; the TextField emits its press
    // interactions into it, and collectIsPressedAsState turns them into observable state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // A press on the read-only field also counts as a click
    LaunchedEffect(isPressed) {
        // The effect restarts whenever isPressed changes, so onClick runs when the press begins,
        // not on release, and isEnabled is checked at that moment.
        if (isPressed && isEnabled) {
            onClick()
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
            .alpha(if (isEnabled) 1f else 0.5f)
    ) {
        if (label != null) {
            Text(
                text = label,
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                lineHeight = 22.sp
            )
        }

        // A null initialText becomes an empty value, which is what lets the hint placeholder
        // appear.
        val text = initialText ?: ""
        val textStyle  = TextStyle(
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 16.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight(400),
            letterSpacing = (-0.24).sp
        )

        // Stays null when neither an emoji nor an icon is given, so the TextField reserves no
        // leading slot.
        val leadingIconContent: (@Composable () -> Unit)? = if (leadingEmoji != null || leadingIcon != null) {
            {
                // The emoji is checked first, so it wins over leadingIcon when both are set.
                if (leadingEmoji != null) {
                    Text(
                        text = leadingEmoji,
                        color = colorResource(id = R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        letterSpacing = (-0.24).sp
                    )
                } else if (leadingIcon != null) {
                    Icon(
                        painter = painterResource(id = leadingIcon),
                        contentDescription = ""
                    )
                }
            }
        } else {
            null
        }
        // With showArrowDown false the trailing slot is null and no space is reserved for it.
        val trailingIconContent: (@Composable () -> Unit)? = if (showArrowDown) {
            { Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null) }
        } else {
            null
        }

        // Keyed on label and hint so the description updates when either changes; it falls back
        // from label to hint to "input".
        val semanticsModifier = remember(label, hint) {
            Modifier.semantics(mergeDescendants = false) {
                contentDescription = label ?: hint ?: "input"
            }
        }
        // Keyed on isEnabled and onClick, so a new callback or enabled state rebuilds the lambda
        // rather than keeping a stale one.
        val onClickAction = remember(isEnabled, onClick) {
            {
                if (isEnabled) {
                    onClick()
                }
            }
        }
        val textModifier = Modifier
            .fillMaxWidth()
            .then(semanticsModifier)
            .clickable(onClick = onClickAction)

        // disabledTextColor matches textColor, so a disabled field's text is faded only by the
        // column's alpha, not a second time.
        val textFieldColors = TextFieldDefaults.textFieldColors(
            // Text colors
            textColor = colorResource(id = R.color.v3_grey_10),
            disabledTextColor = colorResource(id = R.color.v3_grey_10),

            // Background colors
            backgroundColor = colorResource(placeholderColorBackground),

            // Indicator colors
            focusedIndicatorColor = LocalContentColor.current,
            unfocusedIndicatorColor = LocalContentColor.current.copy(ContentAlpha.disabled),
            disabledIndicatorColor = LocalContentColor.current.copy(ContentAlpha.disabled)
        )

        // onValueChange ignores edits and readOnly is true, so the shown value changes only when
        // the caller passes a new initialText.
        TextField(
            modifier = textModifier,
            value = text,
            onValueChange = {},
            enabled = isEnabled,
            readOnly = true,
            textStyle = textStyle,
            placeholder = {
                Text(
                    text = hint ?: "",
                    color = colorResource(id = R.color.v3_grey_08),
                    fontSize = 16.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    letterSpacing = (-0.24).sp
                )
            },
            leadingIcon = leadingIconContent,
            trailingIcon = trailingIconContent,
            isError = showError,
            singleLine = true,
            interactionSource = interactionSource,
            colors = textFieldColors
        )
    }
}
