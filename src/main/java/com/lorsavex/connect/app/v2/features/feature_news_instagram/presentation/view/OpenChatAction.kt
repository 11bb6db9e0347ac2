/*
 * Callback that clears the expanded flag and hides the bottom sheet in a coroutine. It then starts
 * the main tab activity with extras that ask it to open a chat with the author of the selected
 * news item.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import android.content.Intent

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class OpenChatAction constructor(
    private val expanded: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val fragment: NewsFeedFragment,
    private val bottomSheetState: ModalBottomSheetState,
    private val newsState: State<NewsState>,
) : Function0<Unit> {
    override operator fun invoke() {
        this.expanded.value = false
        // Hiding is a suspending call, so it runs in the given scope, and the activity start below
        // does not wait for it to finish.
        this.scope.launch {
            fragment.isBottomSheetVisible = false
            bottomSheetState.hide()
        }
        val tabIntent: Intent = Intent(LorsavexApplication.getContext(), MainTabActivity::class.java)
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
        tabIntent.addFlags(335544320)
        tabIntent.putExtra("chat_with", true)
        // If no news item matches the selection, or the item has no user, an empty string is sent
        // as the user id.
        tabIntent.putExtra(
            "chat_with_user_id",
            newsState.value.news.find { it.id == newsState.value.selectedNews }?.user?.id ?: ""
        )
        LorsavexApplication.getContext().startActivity(tabIntent)
    }
}
