package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import android.content.Intent
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Function handler used to navigate to the Chat screen to open
 * a conversation with the selected creator of a news.
 *
 * @property scope [CoroutineScope] used to hide the [ModalBottomSheetState].
 * @property fragment [NewsFeedFragment] instance to navigate from.
 * @property bottomSheetScaffoldState [ModalBottomSheetState] determines the display state of the sheet.
 * @property newsState [NewsState] to retrieve the current selected news.
 */
class NewsFeedShowChatAction(
    private val scope: CoroutineScope,
    private val fragment: NewsFeedFragment,
    private val bottomSheetScaffoldState: ModalBottomSheetState,
    private val newsState: State<NewsState>,
) : () -> Unit {

    override fun invoke() {
        // hide() suspends until the sheet animation ends, but startActivity below does not wait
        // for this coroutine.
        scope.launch {
            fragment.isBottomSheetVisible = false
            bottomSheetScaffoldState.hide()
        }

        val intent = Intent(
            LorsavexApplication.getContext(),
            MainTabActivity::class.java
        )

        // The application context is not an Activity, so NEW_TASK is required to start from it.
        // CLEAR_TOP removes activities above an existing MainTabActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("chat_with", true)
        val aNews = newsState.value.news.firstOrNull {
            it.id == newsState.value.selectedNews
        }
        // The extra is still sent, as an empty string, when no news matches selectedNews or the
        // news has no user.
        val userId = aNews?.user?.id ?: ""
        intent.putExtra("chat_with_user_id", userId)
        LorsavexApplication.getContext().startActivity(intent)
    }
}
