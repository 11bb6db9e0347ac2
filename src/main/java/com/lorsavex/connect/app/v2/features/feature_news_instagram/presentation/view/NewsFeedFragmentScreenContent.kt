package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.application.SharedState
import com.lorsavex.connect.app.ui.compose.dialogs.AlkAlertDialog
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Screen body of the news feed: shows the delete confirmation dialog when requested,
 * then the scaffold with the top bar and the feed content.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class NewsFeedFragmentScreenContent(
    private val newsState: State<NewsState>,
    private val fragment: NewsFeedFragment,
    private val showUpButton: Ref.BooleanRef,
    private val onUpClicked: Ref.ObjectRef<(() -> Unit)?>,
    private val bottomSheetScaffoldState: ModalBottomSheetState,
    private val sheetHeight: Float,
    private val commentsViewModel: CommentsViewModelCompose,
    private val coroutineScope: CoroutineScope,
    private val sharedState: State<SharedState>,
    private val filterKeywordState: State<String>,
    private val tagsFilterState: State<MutableSet<FilterOption>>,
    private val authorFilterState: State<MutableSet<FilterOption>>,
    private val momentsFilterState: State<Set<FilterOption>>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The dialog is composed only while deleteDialog is true. Reading newsState.value here
        // means it appears or disappears as the state changes, on top of the feed below.
        if (newsState.value.deleteDialog) {
            // Dismissing the dialog (back press or tapping outside) clears the dialog flag as the
            // No button does, so only the Yes button leads to NewsFeedDeleteConfirm.
            AlkAlertDialog(
                title = stringResource(id = R.string.news_delete_title_pending),
                subtitle = stringResource(id = R.string.news_delete_text_pending),
                primaryButtonText = stringResource(id = R.string.yes_delete),
                primaryButtonColor = R.color.v3_error_04,
                primaryButtonAction = NewsFeedDeleteConfirm(fragment),
                secondaryButtonText = stringResource(id = R.string.no_cancel),
                secondaryButtonAction = NewsFeedCloseDialog(fragment),
                setShowDialog = NewsFeedDeleteDialogChange(fragment),
            )
        }
        // pp is the Scaffold's inner padding. It is forwarded so the feed content can stay clear
        // of the top bar.
        Scaffold(topBar = {
            NewsFeedToolbar(fragment, showUpButton, onUpClicked)()
        }, content = { pp ->
            NewsFeedFragmentSheet(
                fragment,
                sheetHeight,
                newsState,
                commentsViewModel,
                coroutineScope,
                bottomSheetScaffoldState,
                sharedState,
                filterKeywordState,
                tagsFilterState,
                authorFilterState,
                momentsFilterState
            ).Content(pp)
        })
    }
}
