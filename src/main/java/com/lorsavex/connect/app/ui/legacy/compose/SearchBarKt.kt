/*
 * Draws a controlled search field that keeps no text state of its own. What it shows comes only
 * from searchText. Each edit and each tap on the clear icon is passed to onSearch, and the caller
 * has to send the new value back as searchText. Whether searchText holds any characters decides
 * both the border color and whether the clear icon appears.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * All parameters are optional. If onSearch is null, typing changes nothing, because the displayed
 * value stays fixed to searchText.
 */
@Composable
fun SearchBar(
    hint: String? = stringResource(R.string.search),
    searchText: String? = null,
    onSearch: ((String) -> Unit)? = null
) {
    // The border is blue only when searchText has at least one character. For example, "a" gives
    // blue, while "" or null gives grey.
    val color = if(searchText != "" && searchText != null)colorResource(R.color.v3_blue_07) else colorResource(R.color.v3_grey_06)
    // A null searchText is shown as "". The default underline indicators are made transparent, so
    // the only outline is the 1dp border drawn by the modifier, which uses the same 30dp rounded
    // shape as the field.
    TextField(
        value = searchText ?: "",
        onValueChange = { newValue ->
            onSearch?.invoke(
                newValue
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .border(
                1.dp,
                color,
                RoundedCornerShape(30.dp)
            )
            .wrapContentHeight(),
        placeholder = {
            Text(
                hint!!,
                color = colorResource(R.color.v3_grey_09), fontSize = 16.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(400),
                lineHeight = 17.7.sp
            )
        },
        leadingIcon = {
            Icon(Icons.Default.Search, contentDescription = null)
        },
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.Gray,
            disabledTextColor = Color.Transparent,
            backgroundColor = colorResource(R.color.v3_white),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),

        shape = RoundedCornerShape(30.dp),
        trailingIcon = {
            // Clear button, shown only while there is search text
            if (searchText != "" && searchText != null) {
                // Tapping the icon sends "" to onSearch. Once the caller passes "" back, the next
                // recomposition hides this icon and turns the border grey.
                Icon(
                    painterResource(R.drawable.close_search_bar), "", modifier = Modifier
                        .clickable { onSearch?.invoke("") }
                )
            }
        },
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight(400),
            color = colorResource(R.color.v3_grey_10),
            lineHeight = 21.79.sp,
        )

    )
}
