/*
 * Wraps OutlinedTextField with an optional label, rounded corners and the app's colours. It is
 * stateless: it shows value and reports edits, so the text changes only when the caller feeds each
 * reported string back into value. allCaps acts in two places: it asks the keyboard for capitals
 * and it uppercases every edit before passing it on.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R

/**
 * The app's text field: an optional label above an outlined field with a placeholder. The caller
 * keeps the text (value) and gets each change (onValueChange). numericInputField asks for the
 * number keyboard; allCaps for capital letters.
 */
@Composable
fun AlkTextInput(
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    value: String?,
    onValueChange: (String) -> Unit = {},
    readOnly: Boolean = false,
    enabled: Boolean = true,
    isError: Boolean = false,
    singleLine: Boolean = false,
    numericInputField: Boolean = false,
    allCaps: Boolean = false,
    strokeColor: Color? = null,
) {
    Column(modifier = modifier) {
        // An empty label is treated like null, so no label line and no gap appear.
        if (!label.isNullOrEmpty()) {
            Text(
                text = label,
                fontSize = 14.sp,
                color = colorResource(id = R.color.v3_grey_10),
                modifier = Modifier.padding(bottom = 4.dp)
            )
        }
        // strokeColor replaces only the unfocused border; the focused border stays blue and the
        // error border stays red.
        val border = strokeColor ?: colorResource(id = R.color.v3_grey_05)
        // A null value shows as an empty field, and the first edit reports a non-null string. With
        // allCaps, typing "ab" reports "AB" even if the keyboard sent lower case.
        // numericInputField only asks for the number keyboard; nothing here strips non-digits from
        // the reported text.
        OutlinedTextField(
            value = value ?: "",
            onValueChange = { onValueChange(if (allCaps) it.uppercase() else it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            readOnly = readOnly,
            isError = isError,
            singleLine = singleLine,
            placeholder = placeholder?.let { { Text(text = it, color = colorResource(id = R.color.v3_grey_07)) } },
            shape = RoundedCornerShape(8.dp),
            keyboardOptions = KeyboardOptions(
                keyboardType = if (numericInputField) KeyboardType.Number else KeyboardType.Text,
                capitalization = if (allCaps) KeyboardCapitalization.Characters else KeyboardCapitalization.Sentences,
            ),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                unfocusedBorderColor = border,
                focusedBorderColor = colorResource(id = R.color.v3_lorsavex_blue),
                errorBorderColor = colorResource(id = R.color.v3_error),
            )
        )
    }
}
