/*
 * Renders one selectable user row for a list: a fixed-height row with an avatar, a column of text
 * and a radio button, with a highlighted background when checked. AlkRowSelectableUserItem builds
 * the row and fills its text column with RowTitle, RowSubtitle and RowOnBreak. The subtitle and
 * break lines appear only when their data is present. No state is held here: the checked, loading
 * and enabled flags come from the caller, and taps are reported through two separate callbacks,
 * one for the whole row and one for the radio button.
 */
package com.lorsavex.connect.app.v3.features.feature_evacuation.presentation.view.compose.list.item

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.checkbox.AlkRadioButton
import com.lorsavex.connect.app.ui.compose.image.AlkAvatarImage
import com.lorsavex.connect.app.ui.compose.other.UserStatus
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * The row stays 56dp tall whatever optional lines appear, so the title, subtitle and break line
 * all share the 40dp left after 8dp top and bottom padding.
 */
@Composable
fun AlkRowSelectableUserItem(
    title: String,
    subTitle: String? = null,
    image: String,
    userStatus: UserStatus? = null,
    isChecked: Boolean,
    onRowClickedAction: () -> Unit = {},
    onRadioButtonClicked: () -> Unit = {},
    isActionLoading: Boolean = false,
    isEnabled: Boolean,
    onBreakStartTime: String? = null,
) {
    // Background is applied before padding, so the checked highlight covers the full 56dp height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(colorResource(if (isChecked) R.color.alk_notification_background else R.color.v3_white))
                .padding(top = 8.dp, bottom = 8.dp)
            .clickable(onClick = onRowClickedAction),
        horizontalArrangement = Arrangement.spacedBy(16.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    )
    {
        // This spacer plus the 16dp spacedBy gap puts the avatar 32dp from the start edge (16 +
        // 16); the trailing spacer mirrors this after the radio button.
        Spacer(Modifier.width(16.dp))
        // Only the avatar is dimmed to half alpha when disabled; the radio button receives
        // isEnabled itself.
        AlkAvatarImage(url = image, status = userStatus, size = 32.dp, modifier = Modifier.alpha(if(isEnabled) 1f else 0.5f))
        // weight with fill=true gives this column all the width left after the fixed-size
        // children, so a long title ends in an ellipsis instead of pushing the radio button off
        // the row.
        Column(
            modifier = Modifier.weight(1.0f, true),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            RowTitle(title = title)
            if (subTitle != null) {
                RowSubtitle(title = subTitle)
            }
            // An empty start time still passes the null check and shows the break line, while a
            // start time given with any other status is ignored.
            if (userStatus==UserStatus.OnBreak && onBreakStartTime!=null) {
                RowOnBreak(date = onBreakStartTime)
            }
    }
        // Arguments are passed positionally, so their order must match AlkRadioButton's parameter
        // list.
        AlkRadioButton(isChecked, onRadioButtonClicked, isActionLoading, isEnabled)
        Spacer(Modifier.width(16.dp))
    }

}

/**
 * Previews three on-break rows: a very long title to exercise the ellipsis, an empty break time,
 * and a short title.
 */
@Preview
@Composable
fun PreviewRowUserItem() {
        Column {
        AlkRowSelectableUserItem(title = "John Doe edeferferferferferferfreferfreferferfererfrefe", image = "", userStatus = UserStatus.OnBreak, isChecked = false, onRowClickedAction = {}, onRadioButtonClicked = {}, isActionLoading = false, isEnabled = true, onBreakStartTime = "12:00 PM")
        Spacer(Modifier.height(16.dp))
        AlkRowSelectableUserItem(title = "John Doe", image = "", userStatus = UserStatus.OnBreak, isChecked = false, onRowClickedAction = {}, onRadioButtonClicked = {}, isActionLoading = false, isEnabled = true, onBreakStartTime = "")
        Spacer(Modifier.height(16.dp))
        AlkRowSelectableUserItem(title = "John", image = "", userStatus = UserStatus.OnBreak, isChecked = false, onRowClickedAction = {}, onRadioButtonClicked = {}, isActionLoading = false, isEnabled = true, onBreakStartTime = "12:00 PM")
    }
}

/**
 * Secondary line in smaller grey 13sp text, cut to one line with an ellipsis like the other row
 * texts.
 */
@Composable
fun RowOnBreak(date: String) {
    Text(
        text = stringResource(id = R.string.on_break_since, date) + " " + date,
        modifier = Modifier
            .wrapContentWidth()
            .padding(start = 8.dp),
        style = TextStyle(
            color = Color(0xFF7D7D7D),
            fontSize = 13.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Styled the same as RowTitle: 16sp regular weight, one line, ellipsised.
 */
@Composable
fun RowSubtitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .wrapContentWidth()
            .padding(start = 8.dp),
        style = TextStyle(
            color = Color(0xFF1B1D1F),
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

@Composable
fun RowTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier
            .wrapContentWidth()
            .padding(start = 8.dp),
        style = TextStyle(
            color = Color(0xFF1B1D1F),
            fontSize = 16.sp,
            fontWeight = FontWeight(400),
            fontFamily = openSansFamily
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
