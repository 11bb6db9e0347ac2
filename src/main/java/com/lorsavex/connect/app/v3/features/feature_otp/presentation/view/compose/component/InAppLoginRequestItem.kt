/*
 * Renders one tappable list row for an in-app login request. The row shows a heading, the time the
 * request was created, a localized status sentence, a colored pill with the raw status name, and a
 * bottom divider. The composable holds no state of its own: it redraws entirely from the
 * LoginRequestInfo it receives and forwards taps to onClickAction. The status sentence comes from
 * getStatusText, but the pill color is chosen inline, so both mappings must be updated together
 * when ConfirmationStatusEnum gains a value.
 */
package com.lorsavex.connect.app.v3.features.feature_otp.presentation.view.compose.component

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.printDateWithFormat
import com.lorsavex.connect.app.graphql.type.ConfirmationStatusEnum
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_otp.data.model.LoginRequestInfo

/**
 * Emits the row; callers decide what a tap does, since the only interaction is the single
 * onClickAction callback.
 */
@Composable
fun InAppLoginRequestItem(
    loginRequestInfo: LoginRequestInfo,
    onClickAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClickAction() }
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 0.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.login_request),
            modifier = Modifier.wrapContentWidth(),
            style = TextStyle(
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(22.dp))
        Row (horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top){
            Text(
                text = stringResource(id = R.string.packs_item_sent),
                modifier = Modifier.wrapContentWidth(),
                style = TextStyle(
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The pattern asks for a two-digit day and month, a four-digit year, and a 24-hour
            // hour and minute, separated by slashes, a space and a colon.
            Text(
                text = printDateWithFormat(date = loginRequestInfo.createdAt, format = "dd/MM/yyyy HH:mm"),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 4.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.height(22.dp))
        Row (horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically){
            Text(
                text = stringResource(id = R.string.status_text),
                modifier = Modifier.wrapContentWidth(),
                style = TextStyle(
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = getStatusText(loginRequestInfo = loginRequestInfo, context = LocalContext.current),
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 4.dp),
                style = TextStyle(
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // APPROVED gets the approved color, while PENDING and DECLINED share v3_warning. EXPIRED
        // falls into else with any other value and gets v3_error, even though getStatusText gives
        // EXPIRED its own sentence.
        val statusColor = loginRequestInfo.confirmationStatus.let {
            when(it) {
                ConfirmationStatusEnum.APPROVED -> R.color.v3_status_approved
                ConfirmationStatusEnum.PENDING -> R.color.v3_warning
                ConfirmationStatusEnum.DECLINED -> R.color.v3_warning
                else -> R.color.v3_error
            }
        }
        // clip comes before background so the fill follows the rounded shape. wrapContentWidth
        // sizes the pill to its text. At the default font scale, the 15sp line plus 8dp of
        // vertical padding is shorter than twice the 24dp radius, so the ends render fully
        // rounded.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(24.dp))
                .wrapContentWidth()
                .background(colorResource(id = statusColor))
                .padding(
                    horizontal = 16.dp,
                    vertical = 4.dp
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // The label is the enum constant's name exactly as declared, for example APPROVED, so
            // it is not localized. align(Center) overrides the Box's TopStart alignment for this
            // child.
            Text(
                text = loginRequestInfo.confirmationStatus.name,
                modifier = Modifier.align(Alignment.Center),
                style = TextStyle(
                    color = colorResource(id = R.color.v3_white),
                    fontSize = 10.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                    letterSpacing = (-0.24).sp,
                    lineHeight = 15.sp,
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        Spacer(modifier = Modifier.height(16.dp))

        // The divider closes the row so that stacked items are visually separated without extra
        // spacing from the caller.
        HorizontalDivider(
            thickness = 1.dp,
            color = colorResource(id = R.color.v3_grey_02)
        )
    }
}
/**
 * Picks a localized sentence for each of the four named statuses. Any other enum value reaches
 * else and returns the literal "Unknown", which is not read from resources and so is not
 * translated. Because of that else branch, adding an enum constant compiles without touching this
 * function.
 */
private fun getStatusText(loginRequestInfo: LoginRequestInfo, context: Context) =
    when(loginRequestInfo.confirmationStatus) {
        ConfirmationStatusEnum.APPROVED -> context.resources.getString(R.string.login_in_app_approved)
        ConfirmationStatusEnum.PENDING -> context.resources.getString(R.string.login_in_app_pending)
        ConfirmationStatusEnum.DECLINED -> context.resources.getString(R.string.login_in_app_declined)
        ConfirmationStatusEnum.EXPIRED -> context.resources.getString(R.string.login_in_app_expired)
        else -> "Unknown"
    }
