/*
 * Draws a syncing heading above a rounded pill that holds a lock icon and a label chosen by
 * isSync. It keeps no state of its own and calls nothing back, so its output changes only when
 * isSync or a resource changes. Colours, strings and the font all come from app resources and the
 * theme.
 */
package com.lorsavex.connect.app.v2.features.feature_maintenance_issues.presentation.view.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Takes a single Boolean and remembers nothing, so the same input always renders the same layout.
 */
@Composable
fun AlkSyncLabel(
    isSync: Boolean,
) {
    // Heading and pill stack top to bottom, start-aligned, with a fixed 16 dp gap between them. In
    // the Row, padding is applied after border and background, so the 16 dp side and 10 dp
    // vertical insets fall inside the blue outline and the neutral fill rather than outside them.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            Text(
                text = stringResource(R.string.task_syncing),
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            )
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .border(width = 1.dp, shape = RoundedCornerShape(24.dp), color = colorResource(id = R.color.v3_lorsavex_blue))
                    .wrapContentSize()
                    .background(
                        color = colorResource(id = R.color.v3_neutral_01),
                        shape = RoundedCornerShape(24.dp)
                    )
                    .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // ContentScale.None draws the lock at its intrinsic size without scaling it, and
                // the Row's spacedBy(8.dp) puts 8 dp between the icon and the label.
                Image(
                    painter = painterResource(id = R.drawable.v3_sync_lock),
                    contentDescription = "sync label badge icon",
                    contentScale = ContentScale.None,
                )
                // True shows syncs_to_pms and false shows lorsavex_only. Both are string resources,
                // so the text follows the device locale.
                Text(
                    style = TextStyle(
                        color = colorResource(id = R.color.v3_lorsavex_blue),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = openSansFamily,
                        textAlign = TextAlign.Center,
                    ),
                    text = if(isSync) stringResource(R.string.syncs_to_pms) else stringResource(R.string.lorsavex_only)
                )
            }
        }
    )
}
