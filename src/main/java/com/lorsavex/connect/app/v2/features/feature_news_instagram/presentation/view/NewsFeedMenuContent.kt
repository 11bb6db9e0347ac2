/*
 * Renders the rows of a post's dropdown menu: a filter row, a chat-link row shown only for some
 * posts, and a Cancel row, with 1dp dividers between them. The composable only decides which rows
 * appear; each click is handled by an action object built from the expanded flag, the fragment
 * and, where needed, the news state, coroutine scope and bottom sheet state. Reading the newsState
 * and sharedState values here makes the menu recompose when the selected post or current user
 * changes.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColumnScope.NewsFeedMenuContent(
    expanded: MutableState<Boolean>,
    fragment: NewsFeedFragment,
    newsState: State<NewsState>,
    sharedState: State<SharedState>,
    coroutineScope: CoroutineScope,
    bottomSheetScaffoldState: ModalBottomSheetState
) {
    // Rows share a 240dp minimum width.
    DropdownMenuItem(
        text = {
            ColomboText(
                text = colomboString(R.string.filter_option),
                textStyle = MaterialTheme.typography.displayLarge.copy(
                    color = colorResource(id = R.color.v3_neutral_07)
                )
            )
        },
        onClick = MenuActionOne(expanded, fragment, newsState),
        modifier = Modifier.widthIn(min = 240.dp)
    )
    HorizontalDivider(
        thickness = 1.dp,
        color = colorResource(id = R.color.v3_neutral_02)
    )
    val news = newsState.value.news
    val selectedNews = newsState.value.selectedNews

    // Author id of the selected post, or null when no post has that id or the post has no user; if
    // both this and the current user id are null, the chat row is hidden.
    val user = news.find { n -> n.id == selectedNews }?.user?.id

    // The chat link option is only offered on posts written by someone else
    if (user != sharedState.value.currentUser?.id) {
        // Looks the selected post up again to read its chat permission.
        val newContent = news.find { n -> n.id == selectedNews }
        if (newContent != null) {
            // allowChatLink is nullable, so null counts as not allowed.
            if (newContent.allowChatLink == true){
                DropdownMenuItem(
                    text = {
                        MenuTextLambda(newsState)
                    },
                    onClick = MenuActionTwo(
                        expanded,
                        coroutineScope,
                        fragment,
                        bottomSheetScaffoldState,
                        newsState,
                    ),
                    modifier = Modifier.widthIn(min = 240.dp)
                )
                HorizontalDivider(
                    thickness = 1.dp,
                    color = colorResource(id = R.color.v3_neutral_02)
                )
            }
        }

    }
    DropdownMenuItem(
        text = {
            ColomboText(
                text = "Cancel",
                textStyle = MaterialTheme.typography.displayLarge.copy(
                    color = colorResource(id = R.color.v3_neutral_07)
                )
            )
        },
        onClick = MenuActionThree(expanded, fragment),
        modifier = Modifier.widthIn(min = 240.dp)
    )

}
