/*
 * Renders one selectable chip for a concierge package type, made of a tinted icon and a label,
 * plus a preview that lays out every type side by side. The chip only shows the state it is given:
 * `isSelected` comes from the caller, and taps are passed back through `onSelected`, so the caller
 * must store the choice and recompose. Two private-style lookups, `getChipIcon` and `getChipText`,
 * map each package type to a drawable and a localized string. The chip and the preview share the
 * same border, background and text styling, written out separately in each.
 */
package com.lorsavex.connect.app.v3.features.feature_concierge.presentation.view.compose.screen.form

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.graphql.type.ConciergePackageType
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Shows one package type as a chip; `isSelected` only sets how it looks, and `isEditable` (false
 * by default) decides whether taps do anything.
 */
@Composable
fun ConciergePackageTypeChipView(
    status: ConciergePackageType,
    isSelected: Boolean,
    isEditable: Boolean = false,
    onSelected: (ConciergePackageType?) -> Unit
) {

    // Tapping a selected chip clears the selection; tapping an unselected one selects it
    val onItemClick: () -> Unit =
        remember(isEditable, onSelected, isSelected, status) {
            { isEditable.takeIf { it }
                ?.let {
                    // When `isEditable` is false, `takeIf` yields null and the click does nothing.
                    // When it is true, the callback gets `status` if the chip was unselected, or
                    // null if it was selected. The lambda is remembered against all four inputs,
                    // so a new `onSelected` or state change rebuilds it.
                    onSelected(
                        status.takeIf { isSelected.not() }
                    )
                }
            }
        }

    // The border is drawn first, then the 0.5dp padding keeps the background just inside it. The
    // background colour's own alpha handles the fill: for example, unselected gives `v3_blue_01`
    // at 0.5. The later `alpha` modifier separately dims the icon and text to 0.5 when unselected,
    // leaving both at full opacity when selected.
    Row(
        modifier = Modifier
            .border(
                0.5.dp,
                colorResource(R.color.v3_blue_04),
                RoundedCornerShape(24.dp)
            )
            .padding(0.5.dp)
            .wrapContentWidth()
            .wrapContentHeight()
            .background(
                colorResource(R.color.v3_blue_01).copy(alpha = if (isSelected) 1f else 0.5f),
                RoundedCornerShape(24.dp)
            )
            .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp)
            .alpha(if (isSelected) 1f else 0.5f)
            .clickable(onClick = onItemClick),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `ContentScale.None` draws the icon at its own size, and the tint recolours it to match
        // the label.
        Image(
            painter = painterResource(id = getChipIcon(status)),
            contentDescription = "image description",
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(colorResource(R.color.v3_blue_09)),
        )
        Text(
            style =
            TextStyle(
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600),
                color = colorResource(R.color.v3_blue_09)
            ),
            text = getChipText(status)
        )
    }
}

/**
 * Maps a package type to its icon resource. Any value outside the six listed, including null,
 * falls back to a single default drawable.
 */
@DrawableRes
private fun getChipIcon(status: ConciergePackageType?): Int{
    return when (status) {
        ConciergePackageType.LETTER -> R.drawable.note_2
        ConciergePackageType.PARCEL -> R.drawable.cube_scan
        ConciergePackageType.LARGE_PACKAGE -> R.drawable.box
        ConciergePackageType.LUGGAGE -> R.drawable.bag_2
        ConciergePackageType.DRY_CLEANING -> R.drawable.broom_2
        ConciergePackageType.OTHER -> R.drawable.menu_2
        else -> R.drawable.gps_slash
    }
}

/**
 * Resolves the localized label for a type; it must run inside composition because it calls
 * `stringResource`. Types outside the six listed get an empty label.
 */
@Composable
fun getChipText(status: ConciergePackageType): String {
    return when (status) {
        ConciergePackageType.LETTER -> stringResource(id = R.string.concierge_letter)
        ConciergePackageType.PARCEL -> stringResource(id = R.string.concierge_parcel)
        ConciergePackageType.LARGE_PACKAGE -> stringResource(id = R.string.concierge_large_package)
        ConciergePackageType.LUGGAGE -> stringResource(id = R.string.concierge_luggage)
        ConciergePackageType.DRY_CLEANING -> stringResource(id = R.string.concierge_dry_cleaning)
        ConciergePackageType.OTHER -> stringResource(id = R.string.concierge_other)
        else -> ""
    }
}

/**
 * A preview overload with no parameters, separate from the chip above. It shows every enum value
 * as a text-only chip, always in the unselected 0.5 styling. `FlowRow` wraps the chips onto new
 * lines with gaps of 8dp across and 5dp down.
 */
@OptIn(ExperimentalLayoutApi::class)
@Preview
@Composable
fun ConciergePackageTypeChipView()
{
    FlowRow(
        modifier = Modifier.padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp)

    ) {
        // `map` is used only to emit one `Text` per enum value; the list it returns is not used.
        ConciergePackageType.values().map {
            Text(
                modifier = Modifier
                    .border(
                        0.5.dp,
                        colorResource(R.color.v3_blue_04),
                        RoundedCornerShape(24.dp)
                    )
                    .padding(0.5.dp)
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .background(
                        colorResource(R.color.v3_blue_01).copy(alpha = 0.5f),
                        RoundedCornerShape(24.dp)
                    )
                    .padding(horizontal = 10.dp, vertical = 5.dp)
                    .alpha(0.5f),
                color = colorResource(R.color.v3_blue_09),
                style = TextStyle(
                    fontSize = 14.sp,
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(600),
                ),
                text = getChipText(it)
            )
        }


    }
}
