package com.lorsavex.connect.app.ui.compose.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.lorsavex.connect.app.R

/**
 * A dialog with a white rounded card holding the caller's content; outside taps and Back dismiss it
 * and call onDismiss(false) (the dialog is no longer shown).
 */
@Composable
fun AlkContainerDialog(
    content: @Composable () -> Unit,
    onDismiss: (Boolean) -> Unit,
) {
    Dialog(onDismissRequest = { onDismiss(false) }) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(id = R.color.v3_white))
                .padding(16.dp)
        ) {
            content()
        }
    }
}
