/*
 * Renders a stateless, single-line, pill-shaped search field. The caller owns the query: each
 * keystroke is passed out through onSeachChanged, and the field shows only what comes back in
 * searchText. The close icon only reports a click through onCloseSearchBarClicked, so clearing the
 * text is left to the caller.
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkSearch(
    searchText: String? = "",
    onSeachChanged: (String) -> Unit,
    onCloseSearchBarClicked: () -> Unit
) {
    // searchText must be non-null here because it is unwrapped with !!; the default of "" covers
    // callers that omit it. Since value is read only from searchText, typed characters appear only
    // after the caller passes the new string back. Every indicator color is transparent, so the
    // rounded 1 dp border from the modifier is the field's only outline.
    TextField(
        value = searchText!!,
        onValueChange = {
            onSeachChanged(it)
        },
        modifier = Modifier
            .fillMaxWidth(fraction = 1f)
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_s))
            .padding(vertical = dimensionResource(id = R.dimen.spacing_xs))
            .border(
                width = 1.dp,
                color = if (searchText.isEmpty()) colorResource(id = R.color.v3_grey_06) else colorResource(
                    R.color.v3_blue_07
                ),
                shape = RoundedCornerShape(30.dp)
            )
            .wrapContentHeight(),
        colors = TextFieldDefaults.textFieldColors(
            textColor = Color.Gray,
            disabledTextColor = Color.Transparent,
            backgroundColor = colorResource(R.color.v3_grey_01),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent
        ),
        textStyle = TextStyle(
            fontSize = 16.sp,
            lineHeight = 21.79.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight(400),
            color = colorResource(R.color.v3_grey_10),
        ),
        placeholder = {
            Text(text = "Search")
        },
        leadingIcon = {
            Icon(imageVector = Icons.Default.Search, contentDescription = null)
        },
        trailingIcon = {
            if (searchText.isNotEmpty()) {
                // The close icon is composed only while the query is non-empty, so an empty field
                // shows just the leading search icon; the border likewise switches from grey to
                // blue once text is entered.
                Icon(
                    painterResource(id = R.drawable.close_search_bar),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable {
                            // This only notifies the caller; the shown text stays until a new
                            // searchText, such as "", is supplied.
                            onCloseSearchBarClicked()
                        })
            }
        },
        singleLine = true,
        maxLines = 1,
        shape = RoundedCornerShape(30.dp),

        )

}
