/*
 * Turns a form field's untyped value into a row with a paperclip and either the attached files'
 * names or the attach prompt.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.File

/** The content of a file form field: the attached files' names, or the attach prompt. */
@Composable
fun AlkFileUploader(value: Any?) {
    // Accepts a list, from which non-File entries are dropped, or a single File. Anything else,
    // including null, gives an empty list and so the prompt. Example: a list holding one File and
    // one String yields one file.
    val files = (value as? List<*>)?.filterIsInstance<File>() ?: listOfNotNull(value as? File)
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(id = R.drawable.paperclip),
            contentDescription = null,
            tint = colorResource(id = R.color.v3_lorsavex_blue)
        )
        // Names are joined with ", ". A file whose name is null adds an empty entry, giving for
        // example "a.pdf, ".
        Text(
            text = if (files.isEmpty()) stringResource(id = R.string.attach_file) else files.joinToString { it.name ?: "" },
            modifier = Modifier.padding(start = 8.dp)
        )
    }
}
