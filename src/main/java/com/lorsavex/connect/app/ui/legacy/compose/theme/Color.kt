/*
 * Holds the app's fixed color palette, builds the Material light and dark color sets from it, and
 * offers a helper that turns a hex code string into a Color. Both sets share the primary,
 * secondary and error colors and swap the background, surface and text grays between themes.
 */
package com.lorsavex.connect.app.ui.legacy.compose.theme

import androidx.compose.material.Colors
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val Blue = Color(0xFF4A90E2)
val Blue_02 = Color(0xFF2270CE)
val Blue_03 = Color(0xFFEBF4FF)
val Blue_04 = Color(0xFFB2BEDA)
val Blue_05 = Color(0xFFD9F3FA)
val Blue_06 = Color(0xFFB7D2F3)
val RoomTag = Color(0xFFA5BCED)
val TagColor = Color(0xFFF7F7FA)
val TagTextColor = Color(0xFF8A97C4)
val Black = Color(0xFF000000)
val Gray_01 = Color(0xFF333333)
val Gray_02 = Color(0xFF666666)
val Gray_03 = Color(0xFF999999)
val Gray_04 = Color(0xFFCCCCCC)
val Gray_05 = Color(0xFFE6E6E6)
val Gray_06 = Color(0xFFF8F8F8)
val Gray_07 = Color(0xFFC6CEE0)
val White = Color(0xFFFFFFFF)
val Green = Color(0xFF27C088)
val Green_02 = Color(0xFF136044)
val Red = Color(0xFFF25757)
val Red_02 = Color(0xFF980B0B)
val Red_03 = Color(0xFFF79A9A)
val Yellow = Color(0xFFFDDD5C)
val Yellow_02 = Color(0xFFF8E597)
val Orange = Color(0xFFE1AD01)
val Orange2 = Color(0xFFFFC466)
val Purple = Color(0xFF7F007F)
val LightColors = lightColors(
    primary = Blue,
    primaryVariant = Blue_05,
    secondary = Green,
    background = Gray_06,
    surface = White,
    onPrimary = White,
    onBackground = Gray_01,
    onSurface = Gray_01,
    onError = Red
)

val DarkColors = darkColors(
    primary = Blue,
    primaryVariant = Blue_05,
    secondary = Green,
    background = Gray_01,
    surface = Black,
    onPrimary = White,
    onBackground = Gray_06,
    onSurface = Gray_06,
    onError = Red
)

/**
 * Returns defaultColor for null or empty codes, for codes not starting with '#', and for any code
 * that fails to parse.
 */
@Composable
fun getColor(colorCode:String?, defaultColor: Color): Color{
    var color = defaultColor
    if(!colorCode.isNullOrEmpty()){
        try {
            if (colorCode[0] == '#') {
                // Non-hex digits throw NumberFormatException here, which the catch below absorbs
                // so the default stays.
                val colorAND = colorCode.substring(1).toLong(16)
                // Only "#RRGGBB" codes are applied; "#AARRGGBB" keeps the default color
                color =
                    if (colorCode.length == 7) {
                        // The OR fills in a fully opaque alpha byte, so "#4A90E2" parses to
                        // 0x4A90E2 and becomes 0xFF4A90E2.
                        Color(colorAND or -0x1000000)
                    } else if (colorCode.length == 9) {
                        color
                    } else throw IllegalArgumentException("Unknown color")
            }
        } catch (e:Exception){
            // Codes of any other length reach here through the thrown exception, and the default
            // color is returned.
            e.printStackTrace()
        }
    }

    return color
}

/**
 * Gives a muted text color: the lighter Gray_03 on light themes and the darker Gray_02 on dark
 * ones.
 */
val Colors.onBackgroundLight
    @Composable get() = if (isLight) Gray_03 else Gray_02
