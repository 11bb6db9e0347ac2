/*
 * Renders a labeled user picker: a header row with the label and a search icon, then one card per
 * selected user, or a hint when none are selected. Picking users happens elsewhere. Tapping the
 * header or the hint calls onAddUsers, and a card's remove action calls onDeleteUser with that
 * card's user. The caller owns the list and must pass an updated usersSelected for changes to
 * show.
 */
package com.lorsavex.connect.app.ui.compose.inputs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.legacy.compose.UserCard
import com.lorsavex.connect.app.ui.theme.openSansFamily

/**
 * The default hint is resolved with stringResource during composition, so it follows the current
 * locale's resources.
 */
@Composable
fun AlkUserSelectorInput(
    modifier: Modifier = Modifier,
    label: String,
    hint: String = stringResource(R.string.select_assignees),
    usersSelected: List<User> = emptyList(),
    onAddUsers: () -> Unit,
    onDeleteUser: (User) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The clickable modifier covers the whole row, so a tap on the label, the gap or the icon
        // calls onAddUsers.
        Row(
            modifier = Modifier
                .clickable { onAddUsers() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = label,
                color = colorResource(R.color.v3_grey_10),
                fontSize = 14.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp
            )
            // Weight 1f takes the free width of the row and pushes the icon to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.search_normal_1),
                contentDescription = "commentIcon",
                modifier = Modifier
                    .size(18.dp),
                tint = colorResource(id = R.color.v3_lorsavex_blue)
            )
        }
        Spacer(modifier =Modifier.height(16.dp))
        // An empty list falls through to the hint, which is also clickable, so an empty field
        // still opens selection.
        if(usersSelected.isNotEmpty()){
            usersSelected.forEach {
                // Each lambda captures its own user from the loop, so removing a card reports that
                // card's user.
                UserCard(user = it, onRemove = {
                    onDeleteUser(it)
                })
            }
        }else{
            // Placeholder hint shown while no users are selected
            Text(
                text = hint,
                color = colorResource(R.color.v3_grey_08),
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = openSansFamily,
                letterSpacing = (-0.24).sp,
                modifier = Modifier
                    .clickable { onAddUsers() }
            )
        }

    }




}
