/*
 * Draws a tappable Compose card that summarises one team member from a TeamOrgUserModel: avatar,
 * name and job title at the top, then a divider and three label/value rows for department, hotel
 * and length of service. The caller supplies the model and a click callback, and the card hands
 * that same model back when tapped, so the list owning the cards needs no per-item state. Any null
 * text field is shown as an empty string through orEmpty. The preview function builds a sample
 * model and renders one card on a grey backdrop.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgUserModel

/**
 * Design-time preview only, with sample literal values for every model field and a click handler
 * that does nothing.
 */
@Preview
@Composable
fun OrganisationTeamRowItemPreview() {

    val model = TeamOrgUserModel(
        id = "1",
        fullName = "John Doe",
        hotelName = "Hotel Name",
        jobTitle = "Job Title",
        departmentName = "Department Name",
        startDate = "Start Date",
        lengthOfService = "Length of Service",
        avatar = "avatar",
        avatarFull = "avatarFull"
    )

    // The grey fill and 16dp padding put the card on a contrasting background so its rounded
    // corners and elevation can be seen, and the content alignment centres it.
    Box(
        modifier = Modifier
            .background(Color.Gray)
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        TeamOrgRowItem(
            model, onItemClicked = {}
        )
    }
}

/**
 * Renders one member card. It reads only avatar, fullName, jobTitle, departmentName, hotelName and
 * lengthOfService; id, startDate and avatarFull are not shown.
 */
@Composable
fun TeamOrgRowItem(
    teamOrgUserModel: TeamOrgUserModel,
    onItemClicked: (TeamOrgUserModel) -> Unit
) {

    // Modifier order matters: padding comes before clickable, so the 16dp horizontal margins on
    // each side are outside the tap area.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .clickable {
                // Passes back the exact model instance this card was drawn from, so one shared
                // callback can tell which member was tapped.
                onItemClicked(teamOrgUserModel)
            },
        shape = RoundedCornerShape(16.dp),
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null avatar becomes an empty URL rather than null, and the placeholder
                // drawable is handed to AlkImage alongside it. The size and clip modifiers make
                // the image a 56dp circle whatever shape the source has.
                AlkImage(
                    url = teamOrgUserModel.avatar.orEmpty(),
                    contentDescription = "avatar",
                    placeholder = R.drawable.v3_user_avatar,
                    true,
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                )
                Spacer(Modifier.width(8.dp))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Name line is semi-bold (weight 600) at 16sp, while the job title below uses
                    // normal weight at 14sp, so the two read as title and subtitle.
                    Text(
                        text = teamOrgUserModel.fullName.orEmpty(),
                        style = TextStyle(
                            color = colorResource(R.color.v3_grey_10),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = openSansFamily,
                            lineHeight = 22.sp
                        ),
                    )
                    Text(
                        text = teamOrgUserModel.jobTitle.orEmpty(),
                        style = TextStyle(
                            color = Color(0xFF545454),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Normal,
                            fontFamily = openSansFamily
                        ),
                    )
                }
            }
            // 8dp above and below the divider separates the header block from the detail rows; the
            // same 8dp gap is repeated between each detail row.
            Spacer(Modifier.height(8.dp))
            Divider()
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each detail row is a localized label with a colon appended in code, then a 4dp
                // gap, then the value. The label is weight 600 and the value normal weight, both
                // 14sp with line height equal to font size.
                Text(
                    text = stringResource(R.string.teamorg_filter_departments_text) + ":",
                    style = TextStyle(
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = openSansFamily,
                        lineHeight = 14.sp
                    ),
                )
                Spacer(Modifier.width(4.dp))
                // Department value falls back to empty text when null, which still leaves the
                // label and colon visible.
                Text(
                    text = teamOrgUserModel.departmentName.orEmpty(),
                    style = TextStyle(
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFamily,
                        lineHeight = 14.sp
                    ),
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Hotel row follows the same label, gap and value layout as the department row.
                Text(
                    text = stringResource(R.string.teamorg_hotel_text) + ":",
                    style = TextStyle(
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = openSansFamily,
                        lineHeight = 14.sp
                    ),
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = teamOrgUserModel.hotelName.orEmpty(),
                    style = TextStyle(
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFamily,
                        lineHeight = 14.sp
                    ),
                )
            }
            Spacer(Modifier.height(8.dp))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Length-of-service row uses the same layout. Its value is displayed as given with
                // no formatting applied here.
                Text(
                    text = stringResource(R.string.teamorg_hotel_length_of_service) + ":",
                    style = TextStyle(
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(600),
                        fontFamily = openSansFamily,
                        lineHeight = 14.sp
                    ),
                )
                Spacer(Modifier.width(4.dp))
                Text(
                    text = teamOrgUserModel.lengthOfService.orEmpty(),
                    style = TextStyle(
                        color = colorResource(R.color.v3_grey_10),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = openSansFamily,
                        lineHeight = 14.sp
                    ),
                )
                // This spacer sits inside the Row, after the value text, rather than below the Row
                // in the Column.
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}
