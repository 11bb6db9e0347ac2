package com.lorsavex.connect.app.ui.compose.list.item

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R

/** A row of a details list: a small grey caption over its text (a note, a change, a link). */
@Composable
fun AlkRowNotesItem(
    title: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(text = title, fontSize = 12.sp, color = colorResource(id = R.color.v3_grey_07))
        Text(text = subtitle ?: "-", fontSize = 14.sp, color = colorResource(id = R.color.v3_black))
    }
}
