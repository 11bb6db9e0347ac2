package com.lorsavex.connect.app.ui.compose.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.ui.theme.openSansFamily

/** The text styles of the newer list screens, in Open Sans. */
object NewConnectTheme {
    val typography = NewConnectTypography
}

object NewConnectTypography {
    /** The headline of a list row. */
    val flHeadline = TextStyle(fontFamily = openSansFamily, fontWeight = FontWeight.SemiBold, fontSize = 16.sp)
}
