/*
 * Defines an Open Sans font family for Compose text, with regular and italic faces at normal
 * weight.
 */
package com.lorsavex.connect.app.ui.theme

import android.os.Build
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import com.lorsavex.connect.app.R

/**
 * On API levels below 26 this is null, so callers must handle the nullable value.
 */
val openSansFamily: FontFamily? = if (Build.VERSION.SDK_INT >= 26) {
  FontFamily(
    Font(R.font.open_sans_regular, FontWeight.Normal),
    Font(R.font.open_sans_italic, FontWeight.Normal, FontStyle.Italic),
  )
} else {
  null
}
