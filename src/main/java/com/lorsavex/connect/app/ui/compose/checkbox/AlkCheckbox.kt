/*
 * Draws a 24 dp image checkbox whose drawable and tint both follow checked. A tap does not change
 * any state here: it reports the inverted value through onCheckedChange, and the caller must store
 * it and pass it back in for the icon to change.
 */
package com.lorsavex.connect.app.ui.compose.checkbox

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

@Composable
fun AlkCheckbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {

    // Holds a color resource id, not a color; it is resolved only when the tint is built below.
    val selectedColor = if(checked) R.color.v3_lorsavex_blue else R.color.v3_neutral_05

    val imageResource = if(checked){
        painterResource(id = R.drawable.tick_square)
    }else{
        painterResource(id = R.drawable.stop)
    }

    // With a null contentDescription, accessibility services get no label or state for this
    // control.
    Image(
        painter = imageResource,
        contentDescription = null,
        modifier = modifier
            .clickable { onCheckedChange(!checked) }
            .size(24.dp),
        colorFilter = ColorFilter.tint(colorResource(id = selectedColor))
    )
}
