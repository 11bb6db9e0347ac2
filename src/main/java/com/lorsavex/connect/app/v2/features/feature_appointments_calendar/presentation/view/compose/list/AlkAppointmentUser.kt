/*
 * Renders one user row for the appointments list: a 40 dp circular avatar, a 16 dp gap, then a
 * column with the full name above the job title. Every profile field is read through safe calls,
 * so a user with a null profile still renders, with empty strings in place of missing values.
 */
package com.lorsavex.connect.app.v2.features.feature_appointments_calendar.presentation.view.compose.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import androidx.compose.ui.layout.ContentScale
import com.lorsavex.connect.app.ui.legacy.compose.AlkImage
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * Stateless: everything drawn comes from the user argument.
 */
@Composable
fun AlkAppointmentUser(user: User) {
    Row(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // If the profile, avatar or thumb is null, an empty url is passed, and the placeholder
        // drawable is the fallback handed to AlkImage.
        AlkImage(
            url = user.profile?.avatar?.thumb ?: "",
            placeholder = R.drawable.v3_user_avatar,
            circular = true,
            contentScale = ContentScale.Fit,
            modifier = Modifier.size(40.dp)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Both name parts go through orEmpty, so a missing last name leaves a trailing space
            // ("Ana" and null give "Ana ") and a null profile gives a single space.
            Text(
                text = "${user.profile?.firstName.orEmpty()} ${user.profile?.lastName.orEmpty()}",
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                lineHeight = 22.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(600)
            )
            // Job title falls back to an empty string; weight 400 against the name's 600 marks the
            // name as the primary line.
            Text(
                text = user.profile?.jobTitle ?: "",
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 14.sp,
                lineHeight = 22.sp,
                fontFamily = openSansFamily,
                fontWeight = FontWeight(400)
            )
        }
    }
}
