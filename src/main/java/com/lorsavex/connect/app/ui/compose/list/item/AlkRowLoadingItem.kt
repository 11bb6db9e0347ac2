/*
 * Shows a loading placeholder row: a full-width bar in the list background colour with a circular
 * progress indicator at its start.
 */
package com.lorsavex.connect.app.ui.compose.list.item

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.loading.AlkCircularProgress

@Preview
@Composable
fun AlkRowLoadingItem() {
  // The 56dp height minus 8dp top and bottom padding leaves 40dp of content height, and the
  // indicator is centred vertically within it.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .height(56.dp)
      .background(color = colorResource(id = R.color.v3_list_background))
      .padding(start = 16.dp, top = 8.dp, bottom = 8.dp, end = 16.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // This is the only child, so spacedBy adds no gap and Alignment.Start keeps it against the
    // 16dp start padding.
    AlkCircularProgress()
  }
}
