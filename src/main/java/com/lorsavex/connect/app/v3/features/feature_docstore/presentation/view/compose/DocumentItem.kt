/*
 * Renders one document as a tappable list row showing its name, its formatted type, a "created at"
 * label with a timestamp, an optional approval badge and a closing divider. All content comes from
 * the DocModel passed in, and the only interaction is onClickAction, which runs when the row is
 * tapped. Null name, type or date fields are shown as empty text, so their lines stay in the
 * layout. The approval badge is different: it is left out, together with its spacer, when there is
 * no approver name.
 */
package com.lorsavex.connect.app.v3.features.feature_docstore.presentation.view.compose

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
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.beautifulPrint
import com.lorsavex.connect.app.core.utils.toDateString
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_docstore.domain.model.DocModel

/**
 * Stateless composable: it keeps nothing between recompositions, so it redraws straight from item
 * each time.
 */
@Composable
fun DocumentItem(
    item: DocModel,
    onClickAction: () -> Unit,
) {
    // Modifier order matters here. The background comes before clickable, so the ripple draws over
    // the white fill. Clickable comes before padding, so the 16 dp side insets can be tapped too;
    // putting padding first would shrink the hit area.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.v3_white))
            .clickable(onClick = onClickAction)
            .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A long name stays on one line and ends with an ellipsis instead of wrapping; a null name
        // falls back to an empty string.
        Text(
            text = item.name ?: "",
            modifier = Modifier.wrapContentWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = openSansFamily,
                lineHeight = 22.sp,
            ),
        )

        Spacer(modifier = Modifier.height(4.dp))

        // The type's name goes through beautifulPrint before display; if either the type or its
        // name is null, the text is empty.
        Text(
            text = item.documentType?.name?.beautifulPrint() ?: "",
            modifier = Modifier.wrapContentWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(
                color = colorResource(R.color.v3_grey_08),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                letterSpacing = (-0.24).sp,
            ),
        )

        // This larger 22 dp gap sets the name and type apart from the metadata below.
        Spacer(modifier = Modifier.height(22.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.created_at),
                modifier = Modifier.wrapContentWidth(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(600),
                    fontFamily = openSansFamily,
                ),
            )

            // The pattern prints day/month/year and then 24-hour hours:minutes. The 4 dp start
            // padding keeps the value off the label. A null createdAt leaves the label with an
            // empty value beside it.
            Text(
                text = item.createdAt?.toDateString("dd/MM/yyyy HH:mm") ?: "",
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 4.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    color = colorResource(R.color.v3_grey_10),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                ),
            )
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The badge and its spacer appear only when both approvedBy and its fullName are non-null.
        // When they are skipped, the space above the divider drops from 32 dp (16 + 16) to 16 dp.
        if (item.approvedBy?.fullName != null) {
            // Clip comes before background so the fill takes the 24 dp rounded shape. Padding
            // comes after background so the colour extends under the 16/4 dp insets, which gives a
            // pill.
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(24.dp))
                    .wrapContentWidth()
                    .background(colorResource(R.color.v3_status_approved))
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // The label and the name are joined with a single space; the check on 118
                // guarantees fullName is present here.
                Text(
                    text = stringResource(R.string.approved_by) + " " + item.approvedBy.fullName,
                    modifier = Modifier
                        .align(Alignment.Center),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyle(
                        color = colorResource(R.color.v3_white),
                        fontSize = 10.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = openSansFamily,
                        letterSpacing = (-0.24).sp,
                        lineHeight = 15.sp,
                    ),
                )
            }

            Spacer(modifier = Modifier.height(16.dp))
        }

        // Every row ends with this 1 dp divider, whether or not the badge is shown.
        Divider(
            color = colorResource(R.color.v3_grey_02),
            thickness = 1.dp,
        )
    }
}
