package com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.AlkEmptyView
import com.lorsavex.connect.app.ui.compose.buttons.AlkPrimaryButton
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v2.features.feature_checklist.domain.model.LogbooksChecklist
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.view.compose.ChecklistItem
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.ChecklistsState
import com.lorsavex.connect.app.v2.features.feature_checklist_v2.presentation.viewmodel.InfoListStatus

/** The app logo followed by the screen title, as the checklists header shows them. */
@Composable
fun AlkLogoWithTitle(height: Dp, headerTitle: String, textColor: Color) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = R.drawable.icon_lorsavex_logo),
            contentDescription = null,
            modifier = Modifier.size(height)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(
            text = headerTitle,
            color = textColor,
            fontSize = 20.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight(700)
        )
    }
}

/** The search prompt: an icon, a title, a subtitle and a button that opens the search bar. */
@Composable
fun SearchContent(
    title: String,
    subtitle: String,
    buttonTitle: String,
    @DrawableRes icon: Int,
    onButtonClicked: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(id = icon), contentDescription = null, modifier = Modifier.size(96.dp))
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = title,
            color = colorResource(R.color.v3_grey_10),
            fontSize = 18.sp,
            fontFamily = openSansFamily,
            fontWeight = FontWeight(600),
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = subtitle,
            color = colorResource(R.color.v3_grey_08),
            fontSize = 14.sp,
            fontFamily = openSansFamily,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(24.dp))
        AlkPrimaryButton(modifier = Modifier.fillMaxWidth(), text = buttonTitle, onClick = onButtonClicked)
    }
}

/** No checklists at all. */
@Composable
fun EmptyContent() {
    AlkEmptyView(image = R.drawable.empty_filter)
}

/** No checklists for the filters in use; the button clears them. */
@Composable
fun FilteredEmptyContent(onGoToInProgressClick: () -> Unit) {
    AlkEmptyView(
        image = R.drawable.empty_filter,
        text = R.string.empty_filter_result,
        buttonText = R.string.clearall,
        onClick = onGoToInProgressClick
    )
}

/**
 * The checklist list of the Checklists tab: a row per loaded checklist (a row opens the checklist,
 * its refresh icon the history), and the next page is requested when the end comes into view.
 * onClick is the row action for NFC-operative checklists (LogbooksChecklist); these rows are
 * MyChecklist, and a tap on one opens its detail through OpenChecklistDetail.
 */
@Composable
fun ChecklistsFragment.FiltersContent(
    state: ChecklistsState,
    onClick: (checklist: LogbooksChecklist, isCompleted: Boolean, runNfcAction: Boolean) -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(state.filteredChecklistsWithStatus) { checklist ->
            Box(modifier = Modifier.clickable(onClick = OpenChecklistDetail(this@FiltersContent, checklist))) {
                ChecklistItem(checklist = checklist, viewModel = viewModel, fragmentManager = parentFragmentManager)
            }
        }
        if (state.paginatedChecklists.hasMore) {
            item {
                LaunchedEffect(state.paginatedChecklists.cursor) {
                    if (state.loadMoreStatus != InfoListStatus.LOADING) viewModel.getMoreChecklists()
                }
            }
        }
    }
}
