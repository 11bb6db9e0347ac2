/*
 * Renders a read-only profile for one team organisation user as a single top-aligned column: a
 * centred avatar, name and job title, then a divider, then three label and value pairs for role,
 * hotel and length of service. All content comes from the one nullable model; each field falls
 * back to an empty value when the model or the field is null, so the layout is drawn the same way
 * with or without data.
 */
package com.lorsavex.connect.app.v3.features.feature_team_organisation.presentation.view.compose.screen.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v3.features.feature_team_organisation.domain.model.TeamOrgUserModel

/**
 * Stateless: the screen holds no state and triggers no callbacks, so it redraws only when a new
 * model is passed in.
 */
@Composable
fun TeamOrgDetailsScreen(
    model: TeamOrgUserModel?,
) {
    // The Column is start-aligned, so the labelled sections sit at the left edge, and only the
    // header items override this with their own centre alignment.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, top = 24.dp, bottom = 16.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null model or avatar becomes an empty URL, and the drawable resource is passed as the
        // placeholder. The unnamed true is valid only while it stays in this fourth position among
        // the named arguments.
        AlkImage(
            url = model?.avatar.orEmpty(),
            contentDescription = "avatar",
            placeholder = R.drawable.v3_user_avatar,
            true,
            modifier = Modifier
                .size(90.dp)
                .clip(CircleShape)
                .align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Centring through the modifier places the Text box in the column, and TextAlign.Center
        // also centres the lines inside it when a long name wraps.
        Text(
            text = model?.fullName ?: "",
            style = TextStyle(
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 18.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                textAlign = TextAlign.Center,
                lineHeight = 22.sp
            ),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(4.dp))

        // This title has no textAlign, so if it wraps, its lines stay start-aligned within the
        // centred box.
        Text(
            text = model?.jobTitle ?: "",
            style = TextStyle(
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily
            ),
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // The divider takes the full width inside the Column's 16 dp side padding.
        Divider()

        Spacer(modifier = Modifier.height(40.dp))

        // Section labels set their styling as direct Text parameters, while values use a
        // TextStyle, so a change to label or value styling must be made in all three places of
        // that kind.
        Text(
            text = stringResource(id = R.string.teamorg_role_text),
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            lineHeight = 22.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Under the role label the value is the same jobTitle shown in the header.
        Text(
            text = model?.jobTitle ?: "",
            style = TextStyle(
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily
            )
        )

        Spacer(modifier = Modifier.height(36.dp))

        Text(
            text = stringResource(id = R.string.teamorg_hotel_text),
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            lineHeight = 22.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = model?.hotelName ?: "",
            style = TextStyle(
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily
            )
        )

        Spacer(modifier = Modifier.height(36.dp))

        Text(
            text = stringResource(id = R.string.teamorg_hotel_length_of_service),
            color = colorResource(id = R.color.v3_grey_10),
            fontSize = 14.sp,
            fontWeight = FontWeight(600),
            fontFamily = openSansFamily,
            lineHeight = 22.sp
        )
        Spacer(modifier = Modifier.height(8.dp))
        // lengthOfService is displayed exactly as the model provides it, with no formatting
        // applied here.
        Text(
            text = model?.lengthOfService ?: "",
            style = TextStyle(
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily
            )
        )
    }
}
