package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The end of a search field: a search mark while empty, a clear button once text is typed. */
@Composable
fun AlkSearchBox(query: String, onSearchTextChanged: (String) -> Unit) {
    if (query.isEmpty()) {
        Icon(Icons.Filled.Search, contentDescription = null, tint = Color.White)
    } else {
        IconButton(onClick = { onSearchTextChanged("") }) {
            Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
        }
    }
}
