package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.model.team.NewsEvent
import com.lorsavex.connect.app.databinding.FragmentCheckinsBinding
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsViewModel
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.android.exoplayer2.SimpleExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseVMFragment::class)
class NewsFeedFragment : Hilt_NewsFeedFragment<FragmentCheckinsBinding, NewsViewModel>() {

    internal var newsId: String? = null
    private var commentId: String? = null

    internal var tabStatus: Boolean = true

    internal var playerObj: SimpleExoPlayer? = null

    /**
     * This is set to true whenever the fragment opens a sheet, and to false only through
     * onHideSheet.
     */
    var isBottomSheetVisible = false

    companion object {
        private const val news = "newsId"
        private const val comment = "commentId"

        /**
         * Both ids are optional. A null is stored as is and read back as null in onCreateView.
         */
        fun newInstance(newsId: String? = null, commentId: String? = null) = NewsFeedFragment().apply {
            arguments = Bundle().apply {
                putString(news, newsId)
                putString(comment, commentId)
            }
        }

        val TAG: String? = NewsFeedFragment::class.simpleName

    }

    /**
     * The ViewModel is scoped to the activity, not the fragment, so feed state and filters survive
     * this fragment being replaced and recreated, and are shared with other fragments of the same
     * activity.
     */
    override fun provideViewModel(): NewsViewModel = ViewModelProvider(requireActivity()).get(NewsViewModel::class.java)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCheckinsBinding {
        val binding = FragmentCheckinsBinding.inflate(inflater, container, false)
        return binding
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter", "UnrememberedMutableState")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        arguments?.let {
            newsId = it.getString(news, null)
            commentId = it.getString(comment, null)
        }

        // A newsId argument opens a single post, and the full feed is not loaded. Without one, the
        // normal feed is fetched.
        newsId?.let { i ->
            viewModel.setSelectedNews(i)
            viewModel.getNewsById(i)
        } ?: run {
            viewModel.getNews()
        }

        (LorsavexApplication.getContext() as LorsavexApplication).bus().toObservable().subscribe {
            // This compares exact classes, so subclasses of NewsEvent are not handled here.
            if (it.javaClass == NewsEvent::class.java) {
                val event = it as NewsEvent
                // isAdded is checked first because requireActivity() and getString() throw when
                // the fragment is not attached to an activity.
                if (event.type == NewsEvent.NewsEventTypes.CREATE && isAdded) {
                    try {
                        // Bus events may arrive off the main thread, and showing the success box
                        // and reloading the feed are UI work, so both are posted to the UI thread.
                        ThreadUtils.runOnUiThread {
                            (requireActivity() as MainTabActivity).showSuccessBox(
                                null,
                                getString(R.string.news_create_title_ok)
                            )
                            // The whole feed is reloaded so the newly created post appears; the
                            // current list is not patched.
                            viewModel.getNews()

                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                if (event.type == NewsEvent.NewsEventTypes.UPDATE && isAdded) {
                    try {
                        ThreadUtils.runOnUiThread {
                            (requireActivity() as MainTabActivity).showSuccessBox(
                                null,
                                getString(R.string.news_edit_title_ok)
                            )
                            viewModel.getNews()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }


        return ComposeView(requireContext()).apply {
            setContent {
                // 1. Collectámos los estados de forma reactiva
                val newsState by viewModel.newsState.collectAsStateWithLifecycle()
                val tagsFilterState by viewModel.tagsFilterState.collectAsStateWithLifecycle()
                val authorsFilterState by viewModel.authorsFilterState.collectAsStateWithLifecycle()
                val momentsState by viewModel.momentsFilterState.collectAsStateWithLifecycle()
                val filterKeywordState by viewModel.filterKeywordState.collectAsStateWithLifecycle()
                val commentsViewModel: CommentsViewModelCompose = hiltViewModel()
                val sharedState by LorsavexKotlinApp.sharedViewModel.sharedState.collectAsStateWithLifecycle()
                val sheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden
                )
                val screenDp = LocalConfiguration.current.screenHeightDp
                // The sheet height is capped at 44% of the screen height. For example, an 800 dp
                // screen gives a maximum of 352 dp.
                val maxHeightDp = (screenDp * 0.44).dp
                // This also runs on first composition, when the sheet starts Hidden, so the tab
                // bar is shown and poll votes state is reset at start. Afterwards it hides the tab
                // bar whenever the sheet is visible.
                LaunchedEffect(sheetState.isVisible) {
                    if (sheetState.isVisible) {
                        (activity as? MainTabActivity)?.showTabBar(false)
                    } else {
                        // Restore
                        (activity as? MainTabActivity)?.showTabBar(true)
                        viewModel.updatePollViewVotesState("")
                    }
                }
                // Keyed on Unit, this runs once each time this content enters composition. When a
                // commentId was passed, the comments sheet opens straight away.
                LaunchedEffect(Unit) {
                    if (commentId != null) {
                        viewModel.getNewsComments()
                        viewModel.setBottomSheetType(NewsViewModel.BottomSheetType.COMMENTS)
                        isBottomSheetVisible = true
                        sheetState.show()
                    }
                }

                // 2. Configuramos el EFECTO de comentarios también de forma reactiva
                // para que reaccione a los cambios en los comentarios de la publicación seleccionada.
                LaunchedEffect(newsState.comments) {
                    // A null comments state is ignored. Only Error and Success pass anything on to
                    // the comments ViewModel.
                    newsState.comments?.let { state: UserFeedState.CommentState ->
                        when (state) {
                            is UserFeedState.CommentState.Error -> {
                                commentsViewModel.errorMessage = state.message
                                commentsViewModel.showError = true
                            }
                            is UserFeedState.CommentState.Success -> {
                                // The selected post is handed over only once its comments have
                                // loaded successfully.
                                commentsViewModel.setPostSelected(newsState.selectedNews)
                            }
                            is UserFeedState.CommentState.Idle -> {}
                            is UserFeedState.CommentState.Loading -> {}
                            is UserFeedState.CommentState.PushState -> {}
                            is UserFeedState.CommentState.LocalUserAdded -> {}
                        }
                    }
                }
                // A single news item opened directly gets a back button instead of the team tab action
                var showBackButton = false
                // By default the up action switches to the team tab. A single post opened by id
                // replaces this with a back navigation.
                var onUpClicked: () -> Unit = {
                    (activity as? MainTabActivity)?.tabView(TeamFragment.newInstance(), TeamFragment.TAG)
                }
                if (newsId != null) {
                    showBackButton = true
                    onUpClicked = { (activity as? MainTabActivity)?.onBackPressed() }
                }
                val scope = rememberCoroutineScope()
                // 3. Pasamos todos los estados y la instancia del viewModel al Composable principal
                LorsavexTheme {
                    NewsFeedContent(
                        newsState = newsState,
                        tagsFilterState = tagsFilterState,
                        authorsFilterState = authorsFilterState,
                        momentsFilterState = momentsState,
                        filterKeywordState = filterKeywordState,
                        onTagClicked = { viewModel.filterByTag(it) },
                        onResetFilters = { viewModel.resetFilters() },
                        onLoadMore = { viewModel.loadMorePosts() },
                        showBackButton = showBackButton,
                        onUpClicked = onUpClicked,
                        handleVisibleChanged = { visible ->
                            if (!visible) {
                                // The comments ViewModel is restored each time the visible flag
                                // turns false.
                                commentsViewModel.restore()
                            }
                        },
                        handleLike = { post, isComment ->
                            viewModel.likePost(post, isComment)
                        },
                        handleComment = { post ->
                            viewModel.getNewsComments()
                        },
                        handleShare = { },
                        handleCommentLike = { id, isLiked, isOwn ->
                            commentsViewModel.like(id, isLiked, isOwn)
                        },
                        handleCommentDelete = { id ->
                            commentsViewModel.deleteComment(id)
                        },
                        onFiltersClicked = {
                            viewModel.setBottomSheetType(NewsViewModel.BottomSheetType.FILTERS)
                            isBottomSheetVisible = true
                            scope.launch { sheetState.show() }
                        },
                        onKeywordChanged = { keyword ->
                            viewModel.updateFilterKeyword(keyword)
                        },
                        onPostChanged = { updatedPost ->
                            viewModel.setSelectedNews(updatedPost)
                        },
                        onDeletePost = { post ->
                            viewModel.deletePost(post)
                        },
                        userName = sharedState.userModel?.userData?.name,
                        onPollVoted = { postId, pollId, optionId, isMultiChoices, optionText ->
                            viewModel.sendVotePoll(postId, pollId, optionText)
                        },
                        onClickedVotesPoll = { id ->
                            viewModel.updatePollViewVotesState(id)
                            viewModel.setBottomSheetType(NewsViewModel.BottomSheetType.POLL_VOTES)
                            isBottomSheetVisible = true
                            scope.launch { sheetState.show() }
                        },
                        bottomSheetType = viewModel.bottomSheetType,
                        onOpenComments = { post ->
                            if (post != null) {
                                // getNewsComments() takes no id, so the post is selected first and
                                // the fetch follows it.
                                viewModel.setSelectedNews(post)
                                commentsViewModel.isPostSelected = true
                                viewModel.getNewsComments()
                            }
                            viewModel.setBottomSheetType(NewsViewModel.BottomSheetType.COMMENTS)
                            isBottomSheetVisible = true
                            scope.launch { sheetState.show() }
                        },
                        onCreateComment = { comment, mentions ->
                            viewModel.sendComment(comment)
                        },
                        sheetState = sheetState,
                        bottomSheetMaxHeight = maxHeightDp,
                        onHideSheet = {
                            viewModel.resetFilters()
                            viewModel.setBottomSheetType(null)
                            isBottomSheetVisible = false
                            scope.launch { sheetState.hide() }
                        },
                        commentsViewModel = commentsViewModel
                    )
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // The player is paused whenever the fragment pauses. When no player is set, nothing
        // happens.
        if (playerObj != null) {
            playerObj?.pause()
        }
    }
}
