/*
 * Draws a single-line, rounded search field that keeps its own text in saveable state and reports
 * each change to the caller through onSearchTextChanged. Typing and the clear icon follow the same
 * path: they write the local state first, then call the callback with the same string. The border
 * colour and whether the clear icon shows both depend on whether that state is empty, and both are
 * recomputed on every recomposition. The preview renders the field with no starting text and a
 * callback that does nothing.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.lorsavex.connect.app.ui.compose.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

@Preview
@Composable
fun AlkEvacuationSearchPreview() {
    // The trailing lambda is the no-op onSearchTextChanged, so edits in the preview change only
    // the field's own state.
    AlkSearchWithTextInput {}
}

/**
 * The text parameter only seeds the field. If a caller later passes a different text, the field
 * keeps its current contents, because the state below is created once. Null starts the field
 * empty.
 */
@Composable
fun AlkSearchWithTextInput(
    text: String? = null,
    modifier: Modifier = Modifier.padding(horizontal = 16.dp),
    onSearchTextChanged: (String) -> Unit
) {
    Box(modifier = modifier) {
        // Created once and restored after configuration changes through saved instance state. Its
        // value is the single source both the field and the decoration box read.
        val searchText = rememberSaveable { mutableStateOf(text ?: "") }
        // The same instance goes to BasicTextField and to the decoration box, so the decoration
        // box reacts to the field's real focus and press state.
        val interactionSource = remember { MutableInteractionSource() }
        val textColor = MaterialTheme.typography.subtitle1
        // The border follows the text: "" gives v3_grey_02, and "a" gives v3_lorsavex_blue. It
        // updates on the recomposition that follows each edit.
        val strokeColor = when (searchText.value.isEmpty()) {
            true -> colorResource(id = R.color.v3_grey_02)
            false -> colorResource(id = R.color.v3_lorsavex_blue)
        }

        // onValueChange must store the value in searchText. Otherwise the field would keep showing
        // the old text, since its value always comes from that state.
        BasicTextField(
            value = searchText.value,
            onValueChange = {
                searchText.value = it
                onSearchTextChanged(it)
            },
            textStyle = textColor,
            singleLine = true,
            interactionSource = interactionSource,
            decorationBox = { innerTextField ->
                TextFieldDefaults.TextFieldDecorationBox(
                    value = searchText.value,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = false,
                    placeholder = {
                        Text(
                            text = stringResource(id = R.string.search_bar_placeholder),
                            style = MaterialTheme.typography.subtitle1
                        )
                    },
                    leadingIcon = {
                        Icon(
                            painter = painterResource(id = R.drawable.search_bar_icon),
                            contentDescription = "search_icon",
                            tint = colorResource(id = R.color.v3_neutral_05)
                        )
                    },
                    trailingIcon = {
                        if (searchText.value.isNotEmpty())
                            Icon(
                                painter = painterResource(id = R.drawable.close_search_bar),
                                contentDescription = "search_x",
                                modifier = Modifier.clickable {
                                    // Clears the state before notifying the caller, in the same
                                    // order as onValueChange. Once the text is empty, the next
                                    // recomposition hides this icon and switches the border back
                                    // to grey.
                                    searchText.value = ""
                                    onSearchTextChanged("")
                                },
                                tint = colorResource(id = R.color.v3_neutral_05)
                            )
                    },
                    contentPadding = TextFieldDefaults.textFieldWithoutLabelPadding(
                        top = 0.dp,
                        bottom = 0.dp
                    )
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    width = 1.dp,
                    color = strokeColor,
                    shape = RoundedCornerShape(30.dp)
                )
                .background(
                    colorResource(id = R.color.v3_neutral_01),
                    shape = CircleShape
                )
                .height(40.dp)
                .semantics {
                    // This description covers the whole field for accessibility services, separate
                    // from the icons' own descriptions.
                    contentDescription = "search"
                }
        )
    }
}
