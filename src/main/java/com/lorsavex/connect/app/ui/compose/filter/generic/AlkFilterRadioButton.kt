/*
 * Draws one selectable row for a filter list. The row has an optional tinted icon, a title with an
 * optional subtitle, and a radio button at the end. The row and the radio button call the same
 * onClick, so a tap anywhere on the row triggers it. The row keeps no selection state of its own:
 * the caller passes statusSelected and must change it and recompose to show a new choice.
 */
package com.lorsavex.connect.app.ui.compose.filter.generic

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * An iconResourceId of -1 means no icon is drawn. Any other value is passed to painterResource, so
 * it must be a real drawable id.
 */
@Composable
fun AlkFilterRadioButton(
    title: String,
    @DrawableRes
    iconResourceId: Int = -1,
    statusSelected: Boolean,
    subtitle: String? = null,
    onClick: () -> Unit,
) {
    // The clickable comes before the padding, so the tappable area includes the 16dp inset as well
    // as the content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable(onClick = onClick)
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Icon ----------------------------------------------------
        if (iconResourceId != -1) {
            // The icon is drawn at 18dp and tinted with the same neutral colour as the title and
            // the unselected radio button.
            Image(
                painter = painterResource(iconResourceId),
                contentDescription = "concierge status laben icon",
                modifier = Modifier
                    .size(18.dp),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.v3_neutral_06))
            )

            // This spacer sits inside the icon check, so a row without an icon starts its title
            // right at the padding edge.
            Spacer(modifier = Modifier.width(8.dp))
        }
        // ---------------------------------------------------------

        // Title ---------------------------------------------------
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Column's weight(1f) gives the text all the width left after the spacer and the
            // radio button. A long title therefore wraps to two lines and then ends in an ellipsis
            // instead of pushing the radio button off the row.
            Text(
                text = title.beautifulPrint(),
                color = colorResource(id = R.color.v3_neutral_06),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                lineHeight = 21.79.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // A null subtitle leaves out the second Text completely, so the title alone is centred
            // against the radio button.
            if (subtitle != null) {
                // The subtitle has no maxLines or overflow setting, so it can wrap over as many
                // lines as it needs.
                Text(
                    text = subtitle,
                    color = colorResource(id = R.color.v3_grey_09),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    lineHeight = 19.07.sp,
                )
            }
        }
        // ---------------------------------------------------------

        Spacer(modifier = Modifier.width(16.dp))

        // Status --------------------------------------------------
        RadioButton(
            selected = statusSelected,
            onClick = onClick,
            modifier = Modifier.size(18.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(id = R.color.v3_lorsavex_blue),
                unselectedColor = colorResource(id = R.color.v3_neutral_06)
            )
        )
        // ---------------------------------------------------------
    }
}

@Preview
@Composable
fun AlkFilterRadioButtonPreview() {
    // The preview shows the selected state with an icon and no subtitle.
    AlkFilterRadioButton(
        title = "Title",
        iconResourceId = R.drawable.play,
        statusSelected = true,
        subtitle = null,
        onClick = {}
    )
}
