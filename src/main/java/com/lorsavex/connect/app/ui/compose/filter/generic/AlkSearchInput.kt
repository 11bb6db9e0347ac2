/*
 * Draws a search field whose text is owned by the caller: each edit, including clearing, goes out
 * through onSearchTextChanged, and the caller passes the new value back in as searchText. A
 * single-line BasicTextField supplies the input, while Material's TextFieldDecorationBox adds the
 * placeholder, the search icon and a clear icon. The border colour and the clear icon both depend
 * on whether searchText is empty. The file-level opt-in is needed because the decoration box is
 * experimental Material API.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.lorsavex.connect.app.ui.compose.filter.generic

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Typed text appears only if the caller stores the callback's value and passes it back as
 * searchText. With the default no-op callback, the field stays at its initial text.
 */
@Composable
fun AlkSearchInput(
    searchText: String = "",
    placeHolder: String = stringResource(id = R.string.search),
    onSearchTextChanged: (String) -> Unit = {}
) {
    // The field and the decoration box share one interaction source, so the decoration reacts to
    // the focus and press state of the real input.
    val interactionSource = remember { MutableInteractionSource() }
    // Matches the placeholder's Text style, so typed text and placeholder look the same.
    val textStyle = TextStyle(
        color = colorResource(id = R.color.v3_neutral_05),
        fontSize = 14.sp,
        fontWeight = FontWeight(400),
        fontFamily = openSansFamily,
        letterSpacing = (-0.24).sp
    )
    val roundCornerShape = 30.dp
    // Example: an empty searchText gives a v3_grey_02 border, and "a" gives v3_lorsavex_blue.
    val strokeColor =
        if (searchText.isNotEmpty()) R.color.v3_lorsavex_blue else R.color.v3_grey_02
    // Padding comes before border, so the border sits 16.dp in from each side. The border is
    // RoundedCornerShape(30.dp) and the background is CircleShape. At a height of 40.dp, both give
    // fully rounded ends.
    val searchKDSModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .border(
            1.dp,
            colorResource(id = strokeColor),
            shape = RoundedCornerShape(roundCornerShape)
        )
        .height(40.dp)
        .background(
            colorResource(id = R.color.v3_neutral_01),
            shape = CircleShape
        )
        .semantics {
            // Fixed, unlocalised accessibility label for the whole field.
            contentDescription = "search"
        }
    // The decoration box receives innerTextField and places it between the icons.
    BasicTextField(
        value = searchText,
        onValueChange = { onSearchTextChanged(it) },
        modifier = searchKDSModifier,
        enabled = true,
        textStyle = textStyle,
        singleLine = true,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            TextFieldDefaults.TextFieldDecorationBox(
                value = searchText,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                label = null,
                placeholder = {
                    Text(
                        text = placeHolder,
                        color = colorResource(id = R.color.v3_neutral_05),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = openSansFamily,
                        letterSpacing = (-0.24).sp
                    )
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Filled.Search,
                        contentDescription = null
                    )
                },
                trailingIcon = {
                    if (searchText.isNotEmpty()) {
                        // Shown only while there is text. A tap sends "" to the caller, and the
                        // field clears and the border turns grey only once the caller passes ""
                        // back.
                        Icon(
                            painter = painterResource(id = R.drawable.close_search_bar),
                            contentDescription = "search_x",
                            modifier = Modifier.clickable {
                                onSearchTextChanged("")
                            },
                            tint = colorResource(id = R.color.v3_neutral_05)
                        )
                    }
                },
                contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                    top = 0.dp,
                    bottom = 0.dp
                )
            )
        }
    )
}

/**
 * Renders the defaults: empty text, grey border, placeholder visible and no clear icon.
 */
@Composable
@Preview
fun AlkSearchPreview() {
    AlkSearchInput()
}
