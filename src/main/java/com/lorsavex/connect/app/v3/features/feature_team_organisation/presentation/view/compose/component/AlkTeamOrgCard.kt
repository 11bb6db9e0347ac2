/*
 * Renders one team member's profile card in Compose. The card shows an avatar, the name and job
 * title, a divider, and then three label/value rows for department, site and start date. Every
 * model field is read with a null-safe fallback to an empty string, so a missing model or field
 * leaves blank text rather than failing. The start date arrives as a string and goes through the
 * private convertFormatDate helper, which parses one fixed pattern and writes it back out as
 * month/day/year.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.image.AlkAvatarImage
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgUserModel

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Because model defaults to null, the preview annotation can call this with no arguments and
 * render an empty card; real callers pass a TeamOrgUserModel.
 */
@Preview
@Composable
fun AlkTeamOrgCard(model: TeamOrgUserModel? = null) {
    val shape = RoundedCornerShape(40.dp)

    // Padding comes after fillMaxWidth, so it is applied inside the full width and the card ends
    // 22dp short of each screen edge, with no vertical inset.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 22.dp, vertical = 0.dp),
        shape = shape
    ) {
        // Each label/value Row below wraps its content, so CenterHorizontally centers each pair as
        // a unit; the Rows' Arrangement.Start only keeps label before value.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(44.dp))
            // The name falls back to an empty string so this call always receives a non-null name,
            // even when there is no model.
            AlkAvatarImage(
                model?.avatarFull,
                model?.fullName ?: "",
                null,
                150.dp
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = model?.fullName ?: "",
                style = TextStyle(
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(700),
                    fontSize = 18.sp,
                    lineHeight = 22.sp,
                    textAlign = TextAlign.Center,
                    color = colorResource(id = R.color.v3_grey_10)
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The same grey hard-coded colour and 16sp/22sp style are repeated for every secondary
            // text below, so changing the look means editing each TextStyle.
            Text(
                text = model?.jobTitle ?: "",
                style = TextStyle(
                    fontFamily = openSansFamily,
                    fontWeight = FontWeight(400),
                    fontSize = 16.sp,
                    lineHeight = 22.sp,
                    letterSpacing = (-0.24).sp,
                    textAlign = TextAlign.Center,
                    color = Color(0xFF7D7D7D)
                )
            )

            Spacer(modifier = Modifier.height(30.dp))

            Divider(
                color = colorResource(id = R.color.v3_grey_02),
                thickness = 1.dp,
                startIndent = 0.dp
            )

            Spacer(modifier = Modifier.height(30.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The localized label has ": " appended in code rather than in the string
                // resource, and the bold weight 600 is what sets it apart from the value next to
                // it.
                Text(
                    text = stringResource(id = R.string.department) + ": ",
                    style = TextStyle(
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600),
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                        letterSpacing = (-0.24).sp,
                        textAlign = TextAlign.Center,
                        color = Color(0xFF7D7D7D)
                    )
                )

                Text(
                    text = model?.departmentName ?: "",
                    style = TextStyle(
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                        letterSpacing = (-0.24).sp,
                        textAlign = TextAlign.Center,
                        color = Color(0xFF7D7D7D)
                    )
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.site) + ": ",
                    style = TextStyle(
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600),
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                        letterSpacing = (-0.24).sp,
                        textAlign = TextAlign.Center,
                        color = Color(0xFF7D7D7D)
                    )
                )

                // The site row displays the model's hotelName.
                val hotelName = model?.hotelName ?: ""
                Text(
                    text = hotelName,
                    style = TextStyle(
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                        letterSpacing = (-0.24).sp,
                        textAlign = TextAlign.Center,
                        color = Color(0xFF7D7D7D)
                    )
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.start_date) + ": ",
                    style = TextStyle(
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(600),
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                        letterSpacing = (-0.24).sp,
                        textAlign = TextAlign.Center,
                        color = Color(0xFF7D7D7D)
                    )
                )

                val date = model?.startDate
                // A null or empty startDate reaches the helper as is and comes back as "", so the
                // row then shows only its label.
                val formattedDate = convertFormatDate(date)
                Text(
                    text = formattedDate,
                    style = TextStyle(
                        fontFamily = openSansFamily,
                        fontWeight = FontWeight(400),
                        fontSize = 16.sp,
                        lineHeight = 22.sp,
                        letterSpacing = (-0.24).sp,
                        textAlign = TextAlign.Center,
                        color = Color(0xFF7D7D7D)
                    )
                )
            }

            // Largest gap in the column, separating the last row from the card's rounded bottom
            // edge.
            Spacer(modifier = Modifier.height(55.dp))

        }
    }
}

// Reformats a date string like "Mon Jan 01 10:00:00 GMT 2024" to "MM/dd/yyyy"
private fun convertFormatDate(dateString: String?): String {
    // Short-circuits before any parsing, so absent dates never reach SimpleDateFormat.
    if (dateString.isNullOrEmpty()) return ""
    // Locale.ENGLISH makes the day and month names parse as English whatever the device locale is;
    // the pattern matches text shaped like "Mon Jan 01 10:00:00 GMT 2024".
    val inputFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
    // For example, "Mon Jan 01 10:00:00 GMT 2024" becomes "01/01/2024"; the month comes first, and
    // two-digit fields are zero-padded.
    val outputFormat = SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH)

    // Text that does not match the pattern makes parse throw ParseException, which propagates to
    // the caller; the elvis return covers only a null result.
    val date = inputFormat.parse(dateString) ?: return ""
    // Formatting uses the device's default time zone, not the zone in the input, so "Mon Jan 01
    // 23:00:00 GMT 2024" on a UTC+2 device gives "01/02/2024".
    val outputString = outputFormat.format(date)
    return outputString
}
