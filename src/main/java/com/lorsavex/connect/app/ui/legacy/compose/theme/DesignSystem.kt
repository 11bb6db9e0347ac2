package com.lorsavex.connect.app.ui.legacy.compose.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * The named colours, text styles, spacings and scale of the newer screens, on the values of this
 * theme (Color.kt, the Open Sans family).
 */
object Colors {
    val Black: Color = Color(0xFF000000)
    val Primary: Color = Blue
    val White: Color = Color(0xFFFFFFFF)
}

object Typography {
    val bodyLarge = TextStyle(fontFamily = openSansFamily, fontWeight = FontWeight.Normal, fontSize = 16.sp)
    val bodyBoldMediumRegular = TextStyle(fontFamily = openSansFamily, fontWeight = FontWeight.Bold, fontSize = 14.sp)
}

object Spacings {
    val XExtraLargeSpace = 32.dp
}

/** The theme's values read outside a composable: its text styles and the size scale (1 = phone). */
object LorsavexTheme {
    val typography = Typography
    val adaptiveScale: State<Float> = mutableStateOf(1f)
}
