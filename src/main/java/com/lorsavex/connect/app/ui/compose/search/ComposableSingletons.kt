package com.lorsavex.connect.app.ui.compose.search

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Holds the composable lambdas used by the search text input:
 * - Search text input placeholder
 * - Search text input leading icon
 *
 * Not named ComposableSingletons: the JVM name ComposableSingletons$AlkSearchTextInputKt is the class the Compose
 * compiler writes for AlkSearchTextInput.kt's own lambdas; nothing reads these by that name.
 */
internal object ComposableSingletonsSearch {
  /**
   * Lambda instances for [com.lorsavex.connect.app.ui.compose.search.AlkSearchTextInput].
   */
  public object AlkSearchTextInputKt {
    /**
     * Singleton lambda for the search text input placeholder.
     * Displays the "Search" text with specific styling.
     */
    internal var placeholder: @Composable () -> Unit = @Composable {
      // The 17.7sp line height on 13sp text leaves about 4.7sp of leading. The string and colour
      // are read from resources on each composition, so they follow the current locale and
      // configuration.
      Text(
        text = stringResource(R.string.search),
        color = colorResource(R.color.v3_neutral_05),
        fontSize = 13.sp,
        fontWeight = FontWeight(400),
        fontFamily = openSansFamily,
        lineHeight = 17.7.sp,
      )
    }

    /**
     * Singleton lambda for the search text input leading icon.
     * Displays the search icon with grey color.
     */
    internal var leadingIcon: @Composable () -> Unit = @Composable {
      // Drawn at a fixed 18dp whatever the drawable's own size. The tint is applied over the
      // painter, so the drawable's own colours do not show.
      Icon(
        painter = painterResource(R.drawable.search_normal_1),
        contentDescription = "",
        modifier = Modifier.size(18.dp),
        tint = colorResource(R.color.v3_grey_09),
      )
    }
  }
}
