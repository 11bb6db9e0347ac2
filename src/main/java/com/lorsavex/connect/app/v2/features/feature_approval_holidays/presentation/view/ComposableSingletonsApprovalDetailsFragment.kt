package com.lorsavex.connect.app.v2.features.feature_approval_holidays.presentation.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIos
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Unchecked casts: composableLambdaInstance returns a ComposableLambda, which is cast to the plain
 * function type that callers invoke with a Composer and an int.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletons_ApprovalDetailsFragmentKt {
    /**
     * None of these lambdas captures state, so one shared instance is reused across compositions;
     * false marks it as not tracked.
     */
    internal var backArrowIcon: (Composer, Int) -> Unit = composableLambdaInstance(396928417, false, @Composable {
        Icon(
            imageVector = Icons.Filled.ArrowBackIos,
            contentDescription = null,
            tint = colorResource(R.color.v3_lorsavex_grey)
        )
    }) as (Composer, Int) -> Unit

    internal var declineMessageText: (Composer, Int) -> Unit = composableLambdaInstance(-188505976, false, @Composable {
        // Line height 19.07sp on 14sp text is a ratio of about 1.362.
        Text(
            text = stringResource(R.string.decline_message_content),
            color = colorResource(R.color.v3_grey_08),
            fontSize = 14.sp,
            fontWeight = FontWeight.W400,
            fontFamily = openSansFamily,
            lineHeight = 19.07.sp
        )
    }) as (Composer, Int) -> Unit

    // Button content, invoked with the button's RowScope
    internal var declineRequestsButtonText: (RowScope, Composer, Int) -> Unit = composableLambdaInstance(-1501858383, false, @Composable fun RowScope.() {
        // Line height 16sp on 14sp text is a ratio of about 1.14, tighter than the message body's
        // 19.07sp.
        Text(
            text = stringResource(R.string.decline_requests),
            color = colorResource(R.color.v3_white),
            fontSize = 14.sp,
            fontWeight = FontWeight.W600,
            fontFamily = openSansFamily,
            lineHeight = 16.sp
        )
    }) as (RowScope, Composer, Int) -> Unit
}
