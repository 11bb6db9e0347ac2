/*
 * Renders a bottom sheet for picking users as a filter, built on GeneralFilterModalBottomSheet
 * with FilteringColleaguesViewModel. The view model comes from Hilt and is handed to the general
 * sheet, which calls the item lambda to draw each user. Each row shows an avatar, a name, an
 * optional job title and a checkbox. Tapping a row updates the view model's selection first and
 * only then reports viewModel.selectedValues to the caller.
 */
package com.lorsavex.connect.app.v2.features.feature_filtering.presentation.view

import android.annotation.SuppressLint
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
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel

import com.lorsavex.connect.app.core.session.app.domain.model.User
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_filtering.domain.model.Filter
import com.lorsavex.connect.app.v2.features.feature_filtering.presentation.viewmodel.FilteringColleaguesViewModel
import com.skydoves.landscapist.glide.GlideImage

import com.lorsavex.connect.app.R

/**
 * The modifier is applied only to the Row, so padding and the click area cover the row's content
 * but not the Divider drawn after it.
 */
@Composable
private fun UserFilterListItem(
    user: User,
    selected: Boolean,
    @SuppressLint("ModifierParameter") modifier: Modifier = Modifier,
    onItemSelected: () -> Unit
) {
    // Both the row click and the checkbox below call onItemSelected, so either gesture toggles the
    // same selection once.
    Row(
        modifier = modifier.clickable(onClick = onItemSelected),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_xxs)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A missing avatar URL becomes an empty string, and the same placeholder drawable is used
        // for the loading state and the error state.
        GlideImage(
            imageModel = user.profile?.avatar?.thumb ?: "",
            modifier = Modifier
                .size(42.dp)
                .clip(CircleShape)
                .background(colorResource(id = R.color.gray_06)),
            placeHolder = painterResource(R.drawable.ic_user_placeholder),
            error = painterResource(R.drawable.ic_user_placeholder)
        )

        // weight(1f) lets the text column take all width left after the 42dp avatar and the
        // checkbox, which keeps the checkbox pinned to the end.
        Column(
            modifier = Modifier
                .weight(1f)
                .align(alignment = Alignment.CenterVertically),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // fullNameInitialized is used only when fullName is null; an empty but non-null
            // fullName is still shown as it is.
            Text(
                text = user.profile?.fullName ?: user.profile?.fullNameInitialized ?: "",
                modifier = Modifier,
                color = colorResource(id = R.color.v3_grey_10),
                fontSize = 16.sp,
                fontWeight = FontWeight(600),
                fontFamily = openSansFamily,
                lineHeight = 22.sp,
                maxLines = 1,
            )

            // When there is no job title, the second line is not emitted at all, so the name sits
            // alone, centred vertically.
            if (user.profile?.jobTitle != null) {
                Text(
                    text = user.profile?.jobTitle ?: "",
                    color = colorResource(id = R.color.v3_job_title),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = openSansFamily,
                    letterSpacing = (-0.25).sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // The new checked value passed in is ignored; the box shows only the selected argument,
        // which the caller derives from the view model after the toggle.
        Checkbox(
            checked = selected,
            onCheckedChange = { onItemSelected.invoke() },
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(id = R.color.v3_blue_06),
                uncheckedColor = colorResource(id = R.color.alk_grey_9)
            )
        )
    }
    // The Divider is a sibling of the Row, emitted into whatever layout hosts this item, and it
    // spans that layout's full width.
    Divider(
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(id = R.color.v3_grey_02),
        thickness = 1.dp,
    )
}

@Preview(showBackground = true, device = Devices.NEXUS_5)
@Composable
private fun UserFilterListItemPreview() {
    LorsavexTheme {
    }
}

@Composable
fun UserFilterModalBottomSheet(
    columns: Int = 1,
    prevSelected: Filter.User,
    onSelectionChanged: (List<User>) -> Unit
) {
    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so
    // recompositions reuse the same selection state.
    val viewModel = hiltViewModel<FilteringColleaguesViewModel>()
    // Order inside onItemSelected matters: onFilterSelected must run before onSelectionChanged
    // reads selectedValues, or the caller would receive the selection from before the tap. The
    // selected check uses contains, so it depends on how User defines equality.
    GeneralFilterModalBottomSheet(
        title = stringResource(id = R.string.user),
        viewModel = viewModel,
        prevSelected = prevSelected,
        columns = columns,
        item = { item ->
            UserFilterListItem(
                user = item,
                selected = viewModel.selectedValues.contains(item),
                modifier = Modifier.padding(4.dp),
                onItemSelected = {
                    viewModel.onFilterSelected(item)
                    onSelectionChanged(viewModel.selectedValues)
                }
            )
        }
    )
}
