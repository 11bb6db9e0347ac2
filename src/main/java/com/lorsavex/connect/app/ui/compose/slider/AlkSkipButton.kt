/*
 * Renders a localized skip label as a text button in the brand blue color and passes every click
 * to the caller's callback, with a preview that shows it using a no-op handler.
 */
package com.lorsavex.connect.app.ui.compose.slider

import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkSkipButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
  // The fixed 40.dp height is chained after the caller's modifier, so a height the caller already
  // set earlier in that chain still takes precedence.
  TextButton(
    onClick = { onClick() },
    modifier = modifier.height(40.dp),
    colors =
      ButtonDefaults.textButtonColors(
        contentColor = colorResource(R.color.v3_lorsavex_blue),
      ),
  ) {
    // Line height equals the 16.sp font size, keeping the label's line box tight to the text.
    Text(
      stringResource(R.string.skip),
      style =
        TextStyle(
          fontSize = 16.sp,
          fontWeight = FontWeight.W600,
          lineHeight = 16.sp,
          fontFamily = openSansFamily,
        ),
    )
  }
}

/**
 * Renders with the default modifier and an empty click handler.
 */
@Preview
@Composable
fun AlkSkipButtonPreview() {
  AlkSkipButton(onClick = {})
}
