/*
 * Draws one moment as a list row and handles the row's two interactions. The header comes from the
 * author's profile, and the subitems show the date line, the details drawn by the list fragment
 * and the notes. The options button selects the moment, sets the MORE filter and shows the shared
 * bottom sheet. A click on the row opens the moment's details screen. Both interactions go through
 * the fragment's view model, and the options button also goes through the bottom sheet state
 * passed in.
 */
package com.lorsavex.connect.app.v2.features.feature_moments.presentation.view

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItem
import com.lorsavex.connect.app.ui.compose.list.item.AlkRowItemText
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_moments.domain.model.Moment
import com.lorsavex.connect.app.v2.features.feature_moments.presentation.viewmodel.MomentsFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Row for one moment: author name, job title and avatar (its options at the top right), then date, details
 * and notes, opening the moment's details on click.
 */
internal class MomentRowContent(
    private val fragment: MomentsListFragment,
    private val coroutineScope: CoroutineScope,
    private val modalBottomSheetState: ModalBottomSheetState,
) : @Composable (Moment) -> Unit {
    @Composable
    override fun invoke(item: Moment) {
        // Date of the moment shown as day/month/year
        val date = buildAnnotatedString {
            // The day, month and year are joined with slashes exactly as the moment's methods
            // return them, in grey at 14sp with weight 600.
            withStyle(style = SpanStyle(color = colorResource(R.color.v3_grey_10), fontSize = 14.sp, fontWeight = FontWeight(600), fontFamily = openSansFamily)) { append("${item.momentHappeningDay()}/${item.momentHappeningMonth()}/${item.momentHappeningYear()}") }
        }
        // A missing user, profile or field becomes an empty string, so the row still renders for
        // moments without author data.
        AlkRowItem(
            "${item.user?.profile?.fullName ?: ""}",
            "${item.user?.profile?.jobTitle ?: ""}",
            item.user?.profile?.avatar?.thumb ?: "",
            topRightComposable = {
                // The row's options (edit, share, chat, delete) open in the list's sheet for this moment.
                IconButton(onClick = {
                    fragment.viewModel.setSelectedMoment(item.id)
                    fragment.viewModel.onFilterChanged(MomentsFilter.MORE)
                    coroutineScope.launch { modalBottomSheetState.show() }
                }) {
                    Icon(painter = painterResource(R.drawable.v3_more_icon), contentDescription = "more", tint = colorResource(R.color.v3_grey_10))
                }
            }
            , subitemsList = listOfNotNull<@Composable () -> Unit>(
                {
                    // All three lambdas are non-null, so listOfNotNull keeps each of them.
                    momentRowTitle(date)
                },
                {
                    fragment.momentRowDetails(item)
                },
                {
                    // Notes are capped at 10 lines under the description title.
                    AlkRowItemText(
                        title = stringResource(id = R.string.description),
                        subtitle = item.notes,
                        maxLines = 10,
                    )
                }
            )
        ) {
            // A moment with a null id ignores the click: nothing is selected and no screen opens.
            item.id?.let {
                // The selection is stored before navigating, so the view model already points at
                // this moment when the details screen starts.
                fragment.viewModel.setSelectedMoment(id = it)
                val detailsFragment = MomentsDetailsFragment.newInstance(it)
                // With no fragment manager the transaction is null and every step below is skipped
                // without error.
                val transaction = fragment.fragmentManager?.beginTransaction()
                transaction?.replace(R.id.main_content, detailsFragment, MomentsDetailsFragment.TAG)
                // Adding to the back stack lets back return to the list.
                transaction?.addToBackStack(null)
                transaction?.commit()
            }
        }
    }
}

/**
 * The moment's date line in a list row.
 */
@Composable
internal fun momentRowTitle(date: AnnotatedString) {
    Text(text = date)
}
