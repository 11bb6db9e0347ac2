/*
 * Draws a tappable row with an icon followed by a text label, both colored from one color
 * resource, and runs an optional callback when the row is tapped.
 */
package com.lorsavex.connect.app.ui.compose.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Both icon and mainColor are resource ids, not resolved values, so they are looked up during
 * composition.
 */
@Composable
fun AlkTextButton(
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.v3_add,
    mainColor: Int = R.color.v3_lorsavex_blue,
    text: String,
    onClick: (() -> Unit)? = null,
) {
    // The whole row is the click target, and its semantics carry the fixed description
    // "AlkTextButton" whatever text is shown.
    Row(
        modifier = modifier
            .semantics { contentDescription = "AlkTextButton" }
            .clickable {
                // If onClick is null, the row is still clickable and shows press feedback, but a
                // tap does nothing.
                onClick?.invoke()
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon description stays "warning icon" for any drawable passed in.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "warning icon",
            modifier = Modifier.size(24.dp),
            tint = colorResource(id = mainColor)
        )

        Spacer(modifier = Modifier.width(8.dp))

        // Because this reuses mainColor, the label always matches the icon tint.
        Text(
            text = text,
            color = colorResource(mainColor),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            lineHeight = 22.sp,
        )
    }
}
