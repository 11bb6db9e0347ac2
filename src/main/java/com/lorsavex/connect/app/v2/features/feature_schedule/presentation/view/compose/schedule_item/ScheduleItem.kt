/*
 * Renders one tappable schedule entry. A single-line header sits above a row that pairs a colored
 * vertical bar with a text block. The block shows up to three lines of text next to a fixed "see
 * all" label. An optional second line can add an icon, a secondary label and a date range. The
 * whole entry is one click target, so a tap anywhere on it calls onButtonClick.
 */
package com.lorsavex.connect.app.v2.features.feature_schedule.presentation.view.compose.schedule_item

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * borderColor and iconResource are Android resource ids rather than color or drawable values, and
 * they are resolved through colorResource and painterResource while composing.
 */
@Composable
fun ScheduleItem(
  headerTitle: String,
  text: String,
  buttonText: String? = null,
  dateRange: String = "",
  borderColor: Int = R.color.v3_roster_divider,
  iconResource: Int? = null,
  onButtonClick: () -> (Unit),
) {
  // Because clickable sits on the outer Column, the header, bar and both text rows share this
  // single handler, and the "see all" label has no handler of its own.
  Column(
    modifier = Modifier.clickable { onButtonClick() }
  ) {
    Text(
      text = headerTitle,
      color = colorResource(id = R.color.v3_grey_10),
      fontSize = 16.sp,
      fontFamily = openSansFamily,
      fontWeight = FontWeight.W600,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
    )
    Spacer(modifier = Modifier.height(12.dp))
    // IntrinsicSize.Min sets this row's height to its children's intrinsic height, so the
    // divider's fillMaxHeight follows the text column instead of stretching to whatever height is
    // available.
    Row(Modifier.height(IntrinsicSize.Min)) {
      // A 3dp vertical bar in borderColor runs down the left side of the text block.
      Divider(
        color = colorResource(borderColor),
        modifier =
          Modifier
            .fillMaxHeight()
            .width(3.dp),
      )
      Spacer(modifier = Modifier.width(8.dp))
      Column {
        Row {
          // The weight gives this text only the width left after the fixed "see all" label, so a
          // long text wraps or ellipsizes instead of pushing the label off the row.
          Text(
            text = text,
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 14.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight.W600,
            letterSpacing = 0.28.sp,
            modifier = Modifier.weight(1f),
            maxLines = 3,
            overflow = TextOverflow.Ellipsis,
          )
          Spacer(modifier = Modifier.width(8.dp))
          // This label has no weight, so the Row measures it at its full width before handing the
          // rest of the space to the weighted text.
          Text(
            text = stringResource(id = R.string.see_all),
            color = colorResource(id = R.color.v3_lorsavex_blue),
            fontSize = 14.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight.W600,
          )
        }
        // The icon and dateRange sit inside this row, so they are never shown when buttonText is
        // null, even if they were passed.
        if (buttonText != null) {
          Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier,
          ) {
            if (iconResource != null) {
              Icon(
                painter = painterResource(iconResource),
                contentDescription = "",
                tint = colorResource(id = R.color.v3_grey_09),
              )
              // The spacer is inside the icon check, so the label starts flush left when there is
              // no icon.
              Spacer(modifier = Modifier.width(4.dp))
            }
            // With weight(1f), this label takes only the width left after the optional date, so a
            // long label is cut off before the date is pushed out of view.
            Text(
              text = buttonText,
              color = colorResource(id = R.color.v3_grey_09),
              fontSize = 14.sp,
              fontFamily = openSansFamily,
              fontWeight = FontWeight.W400,
              letterSpacing = 0.28.sp,
              modifier = Modifier.weight(1f),
              maxLines = 3,
              overflow = TextOverflow.Ellipsis,
            )
            // An empty dateRange, the default, means no date and no spacing before it.
            if (dateRange.isNotEmpty()) {
              Spacer(modifier = Modifier.width(8.dp))
              Text(
                text = dateRange,
                color = colorResource(id = R.color.v3_lorsavex_blue),
                fontSize = 14.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight.W600,
              )
            }
          }
        }
      }
    }
  }
}
