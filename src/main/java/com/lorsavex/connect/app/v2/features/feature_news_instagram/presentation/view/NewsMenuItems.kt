/*
 * Builds the overflow menu rows of a news card in a fixed order: edit, the optional chat row,
 * delete, then cancel. Each row hands its click to an action object built from the state, fragment
 * and sheet passed in.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import kotlinx.coroutines.CoroutineScope

/**
 * Items of a news card's overflow menu, for the selected news: edit, chat with the author (other
 * users' posts that allow it, as in the options sheet), delete and cancel. Each item closes the
 * menu through expanded.
 */
@Composable
fun ColumnScope.NewsMenuItems(
    expanded: MutableState<Boolean>,
    fragment: NewsFeedFragment,
    newsState: State<NewsState>,
    sharedState: State<SharedState>,
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: ModalBottomSheetState,
) {
    // The edit row is added without any owner check, so it shows for every selected news.
    DropdownMenuItem(
        text = { Text(text = stringResource(id = R.string.news_options_edit)) },
        onClick = OpenCreateNewsAction(expanded, fragment, newsState),
    )
    // Looked up again on each recomposition by selectedNews. It is null when no news in the list
    // has that id.
    val selected = newsState.value.news.find { it.id == newsState.value.selectedNews }
    // A null selected hides the row, because null == true is false. If both user ids are null they
    // compare equal, so the row is hidden then too.
    if (selected?.user?.id != sharedState.value.currentUser?.id && selected?.allowChatLink == true) {
        DropdownMenuItem(
            text = { ChatWithNewsRow(newsState) },
            onClick = OpenChatAction(expanded, coroutineScope, fragment, bottomSheetScaffoldState, newsState),
        )
    }
    // Like edit, delete is shown whoever wrote the news.
    DropdownMenuItem(
        text = { Text(text = stringResource(id = R.string.news_options_delete)) },
        onClick = DeleteDialogAction(expanded, fragment),
    )
    DropdownMenuItem(
        text = { Text(text = stringResource(id = R.string.cancel)) },
        onClick = CollapseMenuAction(expanded),
    )
}
