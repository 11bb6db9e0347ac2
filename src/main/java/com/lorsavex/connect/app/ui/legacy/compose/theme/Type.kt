/*
 * Defines the app's typography and adds a subtitle_medium style.
 */
package com.lorsavex.connect.app.ui.legacy.compose.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R

/**
 * Only h4 and h6 are overridden; every other style keeps Material's defaults.
 */
val LorsavexTypography = Typography(
    h4 = TextStyle(
        fontSize = 34.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.SansSerif
    ),
    h6 = TextStyle(
        fontSize = 20.sp,
        fontWeight = FontWeight.Light,
        fontFamily = FontFamily.SansSerif
    )
)

val Typography.subtitle_medium: TextStyle
    /**
     * Must be composable because colorResource reads resources during composition, so the color
     * follows resource qualifiers such as night mode.
     */
    @Composable
    get() = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.SansSerif,
        color = colorResource(
            id = R.color.gray_01
        ),
    )
