package com.lorsavex.connect.app.ui.compose.text

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Alk text Counter, shows the number of selected items out of the total items on a list
 * @param selectedItems, items selected
 * @param totalItems, total number of items on list
 */
@Composable
fun AlkTextCounter(selectedItems: Int, totalItems: Int) {
    // Full width is needed for the right alignment to push the counter to the trailing edge.
    // Values are shown exactly as given, e.g. 3 and 10 give "3 / 10"; zero, negative or selected
    // above total are not clamped.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        text = "$selectedItems / $totalItems",
        style = TextStyle(
            fontSize = 16.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight(400),
            color = colorResource(id = R.color.v3_grey_10),
            textAlign = TextAlign.Right
        )
    )
}
