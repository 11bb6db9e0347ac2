/*
 * Builds the creator filter sheet, which shows a list of users where each row has an avatar, a
 * name, an optional job title and a checkbox. The public composable gets a FilteringUserViewModel
 * through Hilt and passes it, along with the previous Creator filter, to
 * GeneralFilterModalBottomSheet, together with a row renderer. Each row's checked state is read
 * from the view model's selectedValues. Tapping a row or its checkbox first calls onFilterSelected
 * and then reports selectedValues to the caller, so the caller gets the list as it stands after
 * that change.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel.FilteringUserViewModel
import com.skydoves.landscapist.glide.GlideImage

/**
 * The columns value defaults to 1 and is forwarded unchanged. The caller is told about every
 * change through onSelectionChanged as a List<User>, not as a Filter.
 */
@Composable
fun CreatorFilterModalBottomSheet(
        columns: Int = 1,
        prevSelected: Filter.Creator,
        onSelectionChanged: (List<User>) -> Unit
) {
    // The sheet and every row closure use this one instance, so they read and change the same
    // selection state.
    val filteringUserViewModel: FilteringUserViewModel = hiltViewModel<FilteringUserViewModel>()

    // The item lambda is the only user-specific part; the title, viewModel, prevSelected and
    // columns are all handed to the shared sheet.
    GeneralFilterModalBottomSheet<User>(
            title = stringResource(id = R.string.created_by),
            viewModel = filteringUserViewModel,
            prevSelected = prevSelected,
            columns = columns,
            item = { item ->
                UserFilterListItem(
                        user = item,
                        selected = filteringUserViewModel.selectedValues.contains(item),
                        modifier = Modifier.padding(4.dp),
                        onItemSelected = {
                            filteringUserViewModel.onFilterSelected(item)
                            onSelectionChanged(filteringUserViewModel.selectedValues)
                        })
            })
}

/**
 * The row is stateless: selected comes from the caller, and neither the row click nor the checkbox
 * changes it directly. Both call the same onItemSelected, and the new checked state only shows
 * once the caller recomposes with updated values.
 */
@Composable
private fun UserFilterListItem(
        user: User,
        selected: Boolean,
        modifier: Modifier = Modifier,
        onItemSelected: () -> Unit
) {
    // The clickable is chained onto the caller's modifier, so the padding passed in sits outside
    // the touch area. A tap anywhere on the row therefore toggles the selection, not just a tap on
    // the checkbox.
    Row(
            modifier =
                    modifier.clickable(
                            onClick = {
                                onItemSelected()
                            },
                    ),
            horizontalArrangement =
                    Arrangement.spacedBy(
                            dimensionResource(id = R.dimen.spacing_xxs),
                    ),
            verticalAlignment = Alignment.CenterVertically
    ) {
        // If the profile, avatar or thumb is null, the image model becomes an empty string. The
        // placeholder and the error state both use the user placeholder drawable.
        GlideImage(
                imageModel = user.profile?.avatar?.thumb ?: "",
                modifier =
                Modifier
                        .size(42.dp)
                        .clip(CircleShape)
                        .background(
                                color = colorResource(id = R.color.gray_06),
                        ),
                placeHolder =
                        painterResource(
                                id = R.drawable.ic_user_placeholder
                        ),
                error =
                        painterResource(
                                id = R.drawable.ic_user_placeholder
                        )
        )

        // With weight(1f) the text column takes all width left over between the fixed 42dp avatar
        // and the checkbox, so long text cannot push the checkbox out of the row.
        Column(
                modifier =
                Modifier.weight(1f)
                        .align(
                                Alignment.CenterVertically,
                        ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
        ) {
            // The name uses fullName, then fullNameInitialized if fullName is null, and finally an
            // empty string.
            Text(
                    modifier = Modifier,
                    text = user.profile?.fullName
                            ?: user.profile?.fullNameInitialized ?: "",
                    color = colorResource(id = R.color.v3_grey_10),
                    fontSize = 16.sp,
                    fontWeight =FontWeight(600),
                    fontFamily = openSansFamily,
                    lineHeight = 22.sp,
                    maxLines = 1
            )
            // The job title line is only added when the profile has a non-null jobTitle, so rows
            // without one show a single line.
            user.profile?.jobTitle?.let { text ->
                Text(
                        text = text,
                        color = colorResource(id = R.color.v3_job_title),
                        fontSize = 14.sp,
                        fontWeight =
                        FontWeight(
                                400,
                        ),
                        fontFamily = openSansFamily,
                        letterSpacing = -0.25.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                )
            }
        }

        // The new value given to onCheckedChange is ignored and the same toggle callback runs
        // instead, so the row click and the checkbox click behave the same.
        Checkbox(
                checked = selected,
                onCheckedChange = { onItemSelected() },
                colors =
                CheckboxDefaults.colors(
                        checkedColor =
                        colorResource(
                                id = R.color.v3_blue_06,
                        ),
                        uncheckedColor =
                        colorResource(
                                id = R.color.alk_grey_9,
                        ),
                ),
        )
    }
    // The divider is a sibling of the Row, not a child of it, so the padding modifier does not
    // apply to it and it spans the full width under each row.
    Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.v3_grey_02),
            thickness = 1.dp
    )
}


@Preview(device = "id:Nexus 5", showBackground = true)
@Composable
private fun UserFilterListItemPreview() {
    LorsavexTheme {}
}
