package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User

/**
 * Draws one user row with an avatar, a bold name and a light hotel line. Tapping the row or the
 * checkbox calls onItemTap, if it was given. The checkbox only shows user.selected, so the caller
 * toggles it by passing a User with a new selection.
 */
@Composable
fun AlkUserItem(user: User, showCheckbox: Boolean? = true, onItemTap: (() -> Unit)? = null) {
    // Taken from user.selected; nothing here writes state.value, and remember is keyed on the user
    // and its selection, so a new user or selection in this slot refreshes the checked value.
    val state = remember(user, user.selected) { mutableStateOf(user.selected) }

    // The click area covers the whole white box, so a tap anywhere on the row reaches onItemTap;
    // when onItemTap is null the tap does nothing.
    Box(modifier = Modifier
        .background(Color.White)
        .clickable {
            onItemTap?.invoke()
        }, contentAlignment = Alignment.TopStart) {

        ConstraintLayout {
            // Only the checkbox gets a reference and constraints; the Row is left unconstrained
            // and sits at the layout's top-start.
            val (checkbox) = createRefs()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .height(60.dp)
                    .padding(horizontal = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(end = 50.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    AlkImage(
                        url = user.profile?.avatar?.thumb ?: "",
                        placeholder = R.drawable.v3_user_avatar,
                        circular = true,
                        modifier = Modifier
                            .height(50.dp)
                            .width(50.dp),
                    )

                    Spacer(modifier = Modifier.width(10.dp))

                    Column(
                        modifier = Modifier
                            .wrapContentHeight()
                            .wrapContentWidth()
                            .padding(0.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start
                    ) {

                        // Both lines fall back to an empty string when profile or hotel is null,
                        // and are cut to one line with an ellipsis so the row keeps its fixed
                        // height.
                        Text(
                            text = (user.profile?.fullNameInitialized ?: ""), fontSize = 16.sp, fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                        Text(
                            text = (user.hotel?.name ?: ""), fontWeight = FontWeight.Light, overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )

                    }

                }

            }

            // A nullable flag: both null and false hide the checkbox, and only true shows it.
            if (showCheckbox == true) {
                // The new checked value is ignored and the tap is passed to onItemTap, the same as
                // a row tap; the box changes only when the caller recomposes with a changed
                // user.selected.
                Checkbox(checked = state.value, onCheckedChange = {
                    onItemTap?.invoke()
                }, modifier = Modifier.constrainAs(checkbox) {
                    // Linking top and bottom to the parent centres the checkbox vertically, and
                    // the end link pins it to the right edge.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end)
                }, colors = CheckboxDefaults.colors(
                    checkedColor = colorResource(id = R.color.v3_lorsavex_blue),
                    uncheckedColor = colorResource(id = R.color.v3_lorsavex_blue),
                    checkmarkColor = Color.White
                )
                )
            }

        }

    }
}

@Composable
@Preview
fun PreviewAlkUserItem() {

    // Uses a default-built User and the default showCheckbox of true, so the preview includes the
    // checkbox.
    AlkUserItem(User())

}
