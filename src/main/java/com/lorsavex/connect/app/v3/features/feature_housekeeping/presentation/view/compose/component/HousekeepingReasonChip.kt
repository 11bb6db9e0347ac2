/*
 * Draws a tappable rounded chip with an icon and a label, and its colours show whether it is
 * enabled. The background comes from the caller's colour string, or from a neutral resource when
 * that string is null or cannot be parsed. A disabled chip shows that colour at about half opacity
 * with slightly faded white content. An enabled chip shows it opaque with full white content.
 * Tapping anywhere on the chip calls onSelected.
 */
package com.lorsavex.connect.app.v3.features.feature_housekeeping.presentation.view.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun HousekeepingReasonChip(
    isEnabled: Boolean? = false,
    colour: String? = null,
    icon: Int,
    text: String,
    compressedView: Boolean? = false,
    onSelected: () -> Unit
) {

    // The disabled colours are computed first and replaced below when isEnabled is true.
    // copy(0.5f) sets alpha to half, so "#FF0000" gives red at 50% opacity.
    var backgroundColor = try {
        if (colour != null)
            Color(android.graphics.Color.parseColor(colour)).copy(0.5f)
        else Color(
            LorsavexApplication.getContext().getColor(R.color.v3_neutral_05)
                .let {
                    // Alpha 127 out of 255 is about 50%, which matches the opacity of the parsed
                    // branch so the neutral fallback looks consistent.
                    android.graphics.Color.argb(127,
                        android.graphics.Color.red(it),
                        android.graphics.Color.green(it),
                        android.graphics.Color.blue(it)
                    )
                })

    } catch (e: IllegalArgumentException) {
        // Reached when parseColor rejects the string. A bad colour value then falls back to the
        // same half-transparent neutral instead of throwing out of composition.
        Color(
            LorsavexApplication.getContext().getColor(R.color.v3_neutral_05)
                .let {
                    android.graphics.Color.argb(127,
                        android.graphics.Color.red(it),
                        android.graphics.Color.green(it),
                        android.graphics.Color.blue(it)
                    )
                })
    }

    var iconColor = colorResource(id = R.color.v3_white).copy(0.8f)

    // Null and false both keep the disabled colours, because only an explicit true passes this
    // check.
    if (isEnabled == true) run {
        // Uses the same source choice as above without lowering alpha, so an unparseable string
        // falls back to the opaque neutral.
        backgroundColor = try {
            Color(
                if (colour != null) android.graphics.Color.parseColor(colour)
                else LorsavexApplication.getContext().getColor(R.color.v3_neutral_05)
            )
        } catch (e: IllegalArgumentException) {
            Color(LorsavexApplication.getContext().getColor(R.color.v3_neutral_05))
        }
        iconColor = colorResource(id = R.color.v3_white)
    }
    // Order matters here. The first padding acts as a margin outside the tap and fill area. The
    // clip comes before clickable and background so the ripple and the fill follow the 16dp
    // rounded shape. The last padding sits inside the fill. compressedView removes the margins and
    // the vertical inner padding but keeps the 16dp horizontal padding.
    Row(modifier = Modifier
        .padding(
            top = if (compressedView == true) 0.dp else 12.dp,
            end = if (compressedView == true) 0.dp else 12.dp
        )
        .clip(RoundedCornerShape(16.dp))
        .clickable { onSelected() }
        .background(backgroundColor)
        .padding(
            vertical = if (compressedView == true) 0.dp else 5.dp,
            horizontal = 16.dp
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "icon",
            modifier = Modifier.size(18.dp),
            tint = iconColor
        )
        Spacer(modifier = Modifier.size(4.dp))
        // The label shares iconColor, so the text and the icon fade together while the chip is
        // disabled.
        Text(
            text = text,
            color = iconColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            fontFamily = openSansFamily
        )
    }
}
