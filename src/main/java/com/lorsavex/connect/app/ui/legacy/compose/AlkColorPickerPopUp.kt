/*
 * Lets a user pick one color from a labelled palette through a read-only form field that opens a
 * dropdown menu, and converts between colors, color strings and localized names. The composable
 * keeps the chosen pair and the menu's open flag in remembered state. Tapping the field opens the
 * menu; tapping an entry stores that pair, reports its hex code through onColorPicked and closes
 * the menu. getColor parses a color string back into a Color, and getName maps a palette color to
 * its localized name.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.content.Context
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.FormField
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.SelectableFormField

@Composable
fun AlkColorPickerPopUp(
    modifier: Modifier = Modifier,
    itemSize: Dp = 40.dp,
    addClearButton: Boolean = false,
    readOnly: Boolean = false,
    colors: List<Pair<Color, String>?> = listOf(
        Pair(Color(0xFF3968FF), stringResource(id = R.string.color_blue)),
        Pair(Color(0xFF70C8FF), stringResource(id = R.string.color_light_blue)),
        Pair(Color(0xFFF5A623), stringResource(id = R.string.color_yellow)),
        Pair(Color(0xFF9013FE), stringResource(id = R.string.color_purple)),
        Pair(Color(0xFF00AFB1), stringResource(id = R.string.color_indigo)),
        Pair(Color(0xFFF25757), stringResource(id = R.string.color_red)),
        Pair(Color(0xFFC7B2E8), stringResource(id = R.string.color_violet)),
        Pair(Color(0xFFFC6DAB), stringResource(id = R.string.color_pink)),
        Pair(Color(0xFF3842D1), stringResource(id = R.string.color_dark_blue)),
        Pair(Color(0xFF50E3C2), stringResource(id = R.string.color_green)),
        Pair(Color(0xFF717171), stringResource(id = R.string.color_grey)),
    ),
    initColor: Pair<Color, String>? = null,
    onColorPicked: (String?) -> Unit = {},
) {
    val coroutineScope = rememberCoroutineScope()
    // Seeded from initColor only on first composition, so later changes to initColor are ignored
    // while this call stays in composition.
    var selectedColor by remember { mutableStateOf(initColor) }
    var expanded by remember { mutableStateOf(false) }

    // The label shows the chosen color's name, or an empty value until something is picked.
    FormField(showError = false, 
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(id = R.string.shift_notes_color),
        value = selectedColor?.second ?: "",
    ) { value, _ ->
        SelectableFormField(
            text = value as? String,
            placeholder = stringResource(id = R.string.select),
            semanticsLabel = "color",
            colorBegining = selectedColor?.first ?: Color.Transparent,
            iconBegining = if (selectedColor == null) null else R.drawable.circle,
            onClick = remember(expanded) {
                { if (!expanded) expanded = true }
            },
            readOnly = true,
        )
    }

    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val density = LocalDensity.current
    // Menu width is the screen width minus 35dp; for example, a 360dp-wide screen gives a 325dp
    // menu.
    val extraWidth = (screenWidth - 35.dp)

    DropdownMenu(
        modifier = Modifier.width(extraWidth),
        expanded = expanded,
        onDismissRequest = remember(expanded) { { expanded = false } }) {
        // Null palette entries are dropped, so they never produce a menu item.
        colors.filterNotNull().forEach { item ->
            DropdownMenuItem(
                modifier = Modifier.semantics {
                    contentDescription = "color_item"
                },
                onClick = remember(selectedColor, item, onColorPicked, expanded) {
                    {
                        selectedColor = item
                        // Reports the picked color as a hex string rather than the pair, so
                        // callers store a string and can rebuild the color with getColor.
                        onColorPicked(selectedColor?.first?.getHexCode())
                        // Items can only be tapped while the menu is open, so toggling here closes
                        // it.
                        expanded = !expanded
                    }
                }
            )
            {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The 1dp padding sits inside the itemSize box, so with the default 40dp the
                    // drawing area is 38dp.
                    Canvas(
                        modifier = Modifier
                            .size(itemSize)
                            .padding(1.dp),
                        onDraw = remember(item) {
                            {
                                // With no radius given, the circle fills the canvas: half its
                                // smaller side, 19dp for the default size.
                                drawCircle(item.first)
                            }
                        }
                    )
                    // Padding on all sides gives a 20dp gap between the swatch and the name.
                    Spacer(modifier = Modifier.padding(10.dp))
                    Text(text = item.second)
                }
            }
        }
    }
}

@Preview
@Composable
fun AlkColorPickerPreview() {
    // Wrapped in the app theme so the preview renders with the same styling as the app.
    LorsavexTheme() {
        AlkColorPickerPopUp()
    }
}

/**
 * Returns a nullable Color so callers can treat unparsable strings as having no color.
 */
fun getColor(colorString: String?): Color? = try {
    // A six-digit string gets full alpha, so "#F25757" gives Color(0xFFF25757).
    Color(android.graphics.Color.parseColor(colorString))
} catch (e: Exception) {
    // Any parse failure, including null or malformed input, becomes null instead of an exception.
    null
}

/**
 * Matches only exact ARGB values from the default palette of AlkColorPickerPopUp, so keep the two
 * lists in step. Any other color, including one differing only in alpha, maps to an empty string.
 */
fun Color.getName(context: Context) = when (this){
    // Color equality compares the packed value, so a color rebuilt by getColor("#3968FF") matches
    // this branch.
    Color(0xFF3968FF) -> context.resources.getString(R.string.color_blue)
    Color(0xFF70C8FF) -> context.resources.getString(R.string.color_light_blue)
    Color(0xFFF5A623) -> context.resources.getString(R.string.color_yellow)
    Color(0xFF9013FE) -> context.resources.getString(R.string.color_purple)
    Color(0xFF00AFB1) -> context.resources.getString(R.string.color_indigo)
    Color(0xFFF25757) -> context.resources.getString(R.string.color_red)
    Color(0xFFC7B2E8) -> context.resources.getString(R.string.color_violet)
    Color(0xFFFC6DAB) -> context.resources.getString(R.string.color_pink)
    Color(0xFF3842D1) -> context.resources.getString(R.string.color_dark_blue)
    Color(0xFF50E3C2) -> context.resources.getString(R.string.color_green)
    Color(0xFF717171) -> context.resources.getString(R.string.color_grey)
    else -> ""
}
