/*
 * Draws a round checkbox in a 48dp row, with an unchecked image always shown and a checked image
 * fading in over it while local state is true. Tapping flips that state and reports the new value
 * through onCheckedChange.
 */
package com.lorsavex.connect.app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

@Preview
@Composable
fun AlkCircleCheckbox(
    selected: Boolean,
    onCheckedChange: (Boolean) -> Unit = {}
) {
    // Keyed on selected, so a new value from the caller recreates the state from it. Otherwise a
    // toggled value survives recomposition and saved-state restore.
    var isChecked = rememberSaveable(selected) { mutableStateOf(selected) }
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
        modifier = Modifier
            .width(48.dp)
            .height(48.dp)
            .padding(start = 8.dp, top = 8.dp, end = 0.dp, bottom = 8.dp)
    ) {
        // The state is flipped before the callback, so the callback gets the new value: false
        // becomes true, then onCheckedChange(true) runs.
        IconButton(
            onClick = {
                isChecked.value = !isChecked.value
                onCheckedChange(isChecked.value)

            }, modifier = Modifier
                .padding(0.57906.dp)
                .width(24.dp)
                .height(24.dp)
        ) {
            // The base layer, drawn whatever the state; the checked image covers it.
            Image(
                painter = painterResource(id = R.drawable.uncompleted),
                contentDescription = "Unchecked"
            )

            // Fades the checked image in and out instead of swapping it instantly.
            AnimatedVisibility(
                visible = isChecked.value,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                Image(
                    painter = painterResource(id = R.drawable.completed),
                    contentDescription = "Checked"
                )
            }
        }
    }
}
