/*
 * Draws one tag of a post as a coloured chip followed by a 4dp gap, looking the tag up by post
 * index and tag index in the current news state.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import android.graphics.Color

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.color.isValidColorHexString
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import com.lorsavex.connect.app.v2.features.feature_shift_notes.presentation.composables.LorsavexChip

@Composable
fun LazyItemScope.NewsTagChipItem(
  newsIndex: Int,
  newsState: State<NewsState>,
  index: Int
) {
  val tag = newsState.value.news.getOrNull(newsIndex)?.tags?.get(index)
  val colorHex = tag?.color ?: ""
  // The tag's hex colour is used only if isValidColorHexString accepts it; otherwise the app's
  // blue resource is used, and both branches yield an ARGB Int for the chip background.
  val color = if (colorHex.isValidColorHexString())
          Color.parseColor(colorHex)
      else colorResource(id = R.color.v3_lorsavex_blue).toArgb()
  // A missing post or tag gives an empty label.
  val text = tag?.name ?: ""
  LorsavexChip(
    text = text,
    backgroundColor = androidx.compose.ui.graphics.Color(color),
    contentColor = androidx.compose.ui.graphics.Color.White
  )
  Spacer(modifier = Modifier.width(4.dp))
}
