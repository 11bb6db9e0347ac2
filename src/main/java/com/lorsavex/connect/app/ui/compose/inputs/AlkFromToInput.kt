/*
 * Draws a read-only pair of labelled boxes, a "from" value on the left and a "to" value on the
 * right, with an arrow icon between them. The two strings come in as parameters and are shown as
 * plain Text, so nothing here edits them. With the default empty strings, each box still shows its
 * outline, padding and one line of height.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.theme.openSansFamily

@Composable
fun AlkFromToInput(
    from: String = "",
    to: String = ""
) {
    // Bottom alignment lines the arrow up with the lower edge of the two columns, which is where
    // the value boxes sit.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom,
    ) {
        // Both columns use weight(1f), so they split the width left over after the 40dp icon
        // equally. For example, on a 360dp row each column gets 160dp.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .padding(end = 8.dp),
                text = LorsavexApplication.getContext().getString(R.string.approval_request_from),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp,
            )
            // The border comes before the padding, so the 16dp gap sits inside the rounded
            // outline. fillMaxWidth then stretches the box across the column.
            Text(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.v3_grey_10),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .padding(16.dp)
                    .fillMaxWidth(),
                text = from,
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                lineHeight = 21.79.sp
            )
        }
        // The 40dp width includes 10dp of padding on each side, which leaves 20dp for the glyph.
        // The offset moves only the drawing down by 8dp and does not change the row's layout. A
        // null description means screen readers skip the arrow.
        Icon(
            imageVector = Icons.Filled.ArrowForwardIos,
            contentDescription = null,
            modifier = Modifier
                .width(40.dp)
                .height(50.dp)
                .offset(y = 8.dp)
                .padding(horizontal = 10.dp),
            tint = colorResource(R.color.v3_grey_10)
        )
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start

        ) {
            // capitalize() uppercases only the first character of the resource string.
            Text(
                text = LorsavexApplication.getContext()
                    .getString(R.string.approval_request_to).capitalize(),
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp,
            )
            // Here fillMaxWidth comes before the padding, but the result is the same full-width
            // box with a 16dp inset as the "from" box.
            Text(
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = colorResource(R.color.v3_grey_10),
                        shape = RoundedCornerShape(4.dp)
                    )
                    .fillMaxWidth()
                    .padding(16.dp),
                text = to,
                color = colorResource(R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                lineHeight = 21.79.sp
            )
        }
    }
}
