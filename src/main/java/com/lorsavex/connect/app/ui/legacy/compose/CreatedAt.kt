/*
 * Renders one attribution row: a 40dp avatar, then a single styled text made of the user's name,
 * an action phrase from a string resource and, when given, a date and time. The name and avatar
 * URL come from the user's profile and fall back to empty strings when the profile or its fields
 * are null. The text is built as an AnnotatedString so the name can be bold while the rest stays
 * regular weight. It is capped at two lines.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.ui.theme.openSansFamily
import java.util.Date

/**
 * The text parameter is a string resource id, defaulting to the task-creation phrase, and a null
 * date leaves the timestamp out.
 */
@Composable
fun CreatedAt(
    modifier: Modifier = Modifier,
    user: User,
    date: Date?,
    @StringRes text: Int = R.string.created_this_task
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A missing profile or avatar gives an empty URL, and the drawable resource is passed as
        // the placeholder.
        AlkImage(circular = true, 
            url = user.profile?.avatar?.thumb ?: "",
            placeholder = R.drawable.v3_user_avatar,
            modifier = Modifier
                .height(40.dp)
                .width(40.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1 gives this column all the width left after the 40dp avatar and 16dp gap, so
        // long text wraps instead of widening the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val annotatedString = buildAnnotatedString {
                // The name falls back from fullName to fullNameInitialized to empty, and weight
                // 600 makes it the only bold span.
                withStyle(
                    style = SpanStyle(
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = openSansFamily
                    )
                ) { append(user.profile?.fullName ?: user.profile?.fullNameInitialized ?: "") }
                append(" ")
                withStyle(
                    style = SpanStyle(
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 16.sp,
                        fontWeight = FontWeight(400),
                        fontFamily = openSansFamily
                    )
                ) { append(stringResource(text)) }
                // This separator is appended even when date is null, so the text then ends with a
                // space.
                append(" ")
                // Date and time are formatted separately with the two patterns and joined by the
                // R.string.at text, and no spaces are added here.
                if (date != null) {
                    withStyle(
                        style = SpanStyle(
                            color = colorResource(R.color.v3_grey_10),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(400),
                            fontFamily = openSansFamily
                        )
                    ) { append("${date.toDateString("dd/MM/yy")}${stringResource(R.string.at)}${date.toDateString("HH:mm")}") }
                }
            }

            // The spans override the Text-level weight, so only the unstyled spaces inherit 600.
            Text(
                text = annotatedString,
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp,
                maxLines = 2,
            )
        }
    }

}
