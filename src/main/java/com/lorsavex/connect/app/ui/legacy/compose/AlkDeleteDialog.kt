/*
 * Shows a modal confirmation dialog for deleting something, with the caller's heading, a fixed
 * "cannot be undone" warning, a Delete button and two ways to cancel. The close icon, the Cancel
 * row and a system dismiss request all route to onDismiss. Delete calls onDismiss and then
 * onDelete. The composable keeps no state of its own, so the caller decides when it appears by
 * whether it composes it at all.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * The text argument becomes the bold heading. Because Dialog stays on screen for as long as it is
 * composed, onDismiss must make the caller stop composing this function, or the dialog never
 * closes.
 */
@Composable
fun AlkDeleteDialog(text: String, onDelete: () -> Unit, onDismiss: () -> Unit) {
    // Default DialogProperties leave back-press and outside-tap dismissal enabled, so both of
    // those also arrive here as onDismiss.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties()
    ) {
        // The white rounded card is drawn on this full-width Box, and the Column inside adds a
        // 16dp horizontal inset for all content.
        Box(
            Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(15.dp))
                // The row's 10dp end padding adds to the Column's 16dp, so the close icon sits
                // 26dp in from the card's right edge.
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, modifier = Modifier.padding(end = 10.dp)) {
                    // Pushes the close icon to the end of the row
                    Spacer(Modifier.weight(1f))
                    // With contentDescription null, screen readers give this icon no label. The
                    // Cancel row below offers a labelled way to dismiss.
                    Image(
                        painter = painterResource(R.drawable.ic_x),
                        contentDescription = null,
                        modifier = Modifier
                            .size(21.67.dp)
                            .clickable { onDismiss() },
                    )
                }
                Spacer(Modifier.height(10.dp))
                Text(
                    text = text,
                    color = colorResource(R.color.v3_black),
                    fontSize = 16.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(700),
                    lineHeight = 21.79.sp
                )
                Spacer(Modifier.height(16.dp))
                Text(
                    text = stringResource(R.string.this_action_cannot_be_undone),
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    lineHeight = 19.07.sp
                )
                Spacer(Modifier.height(24.dp))
                // onDismiss runs before onDelete within the same click, so the caller's hide logic
                // runs first and the delete still follows.
                AlkButton(text = stringResource(R.string.delete),
                          onClick = {
                              onDismiss()
                              onDelete()
                          })
                // The whole 50dp-high, full-width row is the Cancel touch target, not just the
                // text inside it.
                Box(Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .clickable { onDismiss() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.cancel),
                        color = colorResource(R.color.v3_lorsavex_blue),
                        fontSize = 14.sp,
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600),
                        lineHeight = 16.sp
                    )
                }
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
