package com.lorsavex.connect.app.ui.compose.list.item

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow

/**
 * A composable function that represents a row item with a title, optional subtitle, subitems and a trailing composable.
 *
 * @param title The title of the row item.
 * @param subtitle The subtitle of the row item. Default is null.
 * @param maxLines The maximum number of lines for the title and subtitle text. Default is 1.
 * @param subitemsList The list of composable functions representing subitems of the row item.
 * @param leftComposable The composable function shown after the text of the row item.
 */
@Composable
fun AlkRowItemText(
  title: String,
  subtitle: String? = null,
  maxLines: Int? = 1,
  subitemsList: List<@Composable () -> Unit>? = null,
  leftComposable: (@Composable () -> Unit)? = null
) {
  // FlowRow wraps children onto further lines when they exceed the width; Center keeps items of
  // different heights vertically aligned within each line.
  FlowRow(
    mainAxisSpacing = 4.dp,
    crossAxisAlignment = FlowCrossAxisAlignment.Center,
    crossAxisSpacing = 0.dp,
    modifier = Modifier.padding(vertical = 4.dp),
  ) {
    // With subitems present, subtitle and maxLines are ignored and the title becomes a bold label
    // ahead of the subitems.
    if (!subitemsList.isNullOrEmpty()) {
      if (title.isNotEmpty()) {
        Text(
          text = "$title:",
          color = colorResource(id = R.color.v3_grey_10),
          fontSize = 14.sp,
          fontWeight = FontWeight(600),
          fontFamily = openSansFamily,
          letterSpacing = (-0.24).sp,
        )
        // FlowRow also puts 4dp on each side of this spacer, so the label sits 16dp from the first
        // subitem.
        Spacer(modifier = Modifier.width(8.dp))
      }

      subitemsList.forEach { subItem -> subItem() }
    } else {
      // One annotated string lets title and subtitle wrap and ellipsize together as a single Text,
      // under one maxLines limit.
      val annotatedText = buildAnnotatedString {
        if (title.isNotEmpty()) {
          withStyle(
            style = SpanStyle(
              color = colorResource(id = R.color.v3_grey_10),
              fontSize = 14.sp,
              fontWeight = FontWeight(600),
              fontFamily = openSansFamily,
              letterSpacing = (-0.24).sp,
            )
          ) {
            append("$title:")
          }
        }
        if (subitemsList.isNullOrEmpty()) {
          withStyle(
            style = SpanStyle(
              color = colorResource(id = R.color.v3_grey_10),
              fontSize = 14.sp,
              fontWeight = FontWeight(400),
              fontFamily = openSansFamily,
              letterSpacing = (-0.24).sp,
            )
          ) {
            // Null or empty subtitle shows a dash: "Location" gives "Location: -", "Location" with
            // "A" gives "Location: A".
            append(if (!subtitle.isNullOrEmpty()) " $subtitle" else " -")
          }
        }
      }

      Text(
        text = annotatedText,
        maxLines = maxLines ?: 1,
        overflow = TextOverflow.Ellipsis,
      )
    }
    // Added in both branches, after the text or subitems; FlowRow may wrap it onto its own line.
    leftComposable?.let { it() }
  }
}

@Preview
@Composable
fun PreviewAlkRowItemText() {
  LorsavexTheme {
    // Subitems are non-empty, so the subtitle "A" is not rendered here.
    AlkRowItemText(
      "Location",
      "A",
      subitemsList = listOf { AlkTagText("C") },
      leftComposable = {}
    )
  }
}
