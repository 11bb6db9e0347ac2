/*
 * Shows the news feed, either the whole list or one news item with its back button, as a Compose
 * screen hosted in a fragment. onCreateView reads the ids from the arguments built by newInstance
 * and asks the activity-scoped NewsViewModel to load one item or the full list. It then subscribes
 * to the application event bus, so that news create and update events show a success box and
 * reload the list. Last, it returns a ComposeView that collects the view model's states and drives
 * a modal bottom sheet. onDestroyView ends the bus subscription, and onPause pauses the held
 * player.
 */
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
import kotlin.jvm.internal.Ref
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
import com.lorsavex.connect.app.v2.features.feature_news.analytics.NewsAnalyticsInteractor
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import com.lorsavex.connect.app.v2.features.feature_maintab.presentation.view.MainTabActivity
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsViewModel
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.google.android.exoplayer2.SimpleExoPlayer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(BaseVMFragment::class)
class NewsFeedFragment : Hilt_NewsFeedFragment<FragmentCheckinsBinding, NewsViewModel>() {

    /**
     * Filled from the arguments in onCreateView. A non-null value selects single-item mode, which
     * loads that item by id and shows a back button.
     */
    internal var newsId: String? = null
    /**
     * Only checked against null: when it is set, the comments sheet opens on first composition;
     * its value is not read here.
     */
    private var commentId: String? = null

    internal var tabStatus: Boolean = true

    /**
     * Paused in onPause when non-null.
     */
    internal var playerObj: SimpleExoPlayer? = null

    // Logs the feed's news clicks (NewsItemContent).
    @Inject
    lateinit var newsAnalyticsInteractor: NewsAnalyticsInteractor

    /**
     * Set to true when the sheet opens because a commentId was passed.
     */
    var isBottomSheetVisible = false

    // Ends the event bus subscription made in onCreateView.
    private var disposeBusSubscription: (() -> Unit)? = null

    companion object {
        /**
         * Bundle keys shared by newInstance and onCreateView.
         */
        private const val news = "newsId"
        private const val comment = "commentId"

        /**
         * Both ids default to null; a null put under a key reads back as null, so newInstance()
         * gives the full feed.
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
     * Scoped to the activity, so the same NewsViewModel instance is shared with anything else
     * using that scope and outlives this fragment's view.
     */
    override fun provideViewModel(): NewsViewModel = ViewModelProvider(requireActivity()).get(NewsViewModel::class.java)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCheckinsBinding {
        val binding = FragmentCheckinsBinding.inflate(inflater, container, false)
        return binding
    }

    @SuppressLint("UnusedMaterialScaffoldPaddingParameter", "UnrememberedMutableState")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view returned by super is discarded; the ComposeView built below is what this method
        // returns.
        super.onCreateView(inflater, container, savedInstanceState)
        arguments?.let {
            newsId = it.getString(news, null)
            commentId = it.getString(comment, null)
        }

        newsId?.let { i ->
            viewModel.setSelectedNews(i)
            viewModel.getNewsById(i)
        } ?: run {
            viewModel.getNews()
        }

        // Ends any earlier subscription first, so a second onCreateView on the same instance does
        // not leave two handlers reloading the feed.
        disposeBusSubscription?.invoke()
        val busSubscription = (LorsavexApplication.getContext() as LorsavexApplication).bus().toObservable().subscribe {
            // Exact class comparison, so subclasses of NewsEvent are ignored.
            if (it.javaClass == NewsEvent::class.java) {
                val event = it as NewsEvent
                // isAdded is checked on the emitting thread, because requireActivity and getString
                // throw once the fragment is detached.
                if (event.type == NewsEvent.NewsEventTypes.CREATE && isAdded) {
                    try {
                        ThreadUtils.runOnUiThread {
                            (requireActivity() as MainTabActivity).showSuccessBox(
                                null,
                                getString(R.string.news_create_title_ok)
                            )
                            // Reloads the full list so the created item appears, even when the
                            // fragment was opened on a single item.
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
        // Kept as a closure so that onDestroyView can dispose it without holding the Disposable
        // type.
        disposeBusSubscription = { busSubscription.dispose() }


        return ComposeView(requireContext()).apply {
            setContent {
                // 1. Collectámos los estados de forma reactiva
                val newsState = viewModel.newsState.collectAsStateWithLifecycle()
                val tagsFilterState = viewModel.tagsFilterState.collectAsStateWithLifecycle()
                val authorsFilterState = viewModel.authorsFilterState.collectAsStateWithLifecycle()
                val momentsState = viewModel.momentsFilterState.collectAsStateWithLifecycle()
                val filterKeywordState = viewModel.filterKeywordState.collectAsStateWithLifecycle()
                val commentsViewModel: CommentsViewModelCompose = hiltViewModel()
                // The comments module shows the comments loaded for the selected post.
                LaunchedEffect(newsState.value.comments, block = NewsFeedCommentsUpdate(commentsViewModel, newsState))
                val sharedState = LorsavexKotlinApp.sharedViewModel.sharedState.collectAsStateWithLifecycle()
                val sheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden
                )
                val screenDp = LocalConfiguration.current.screenHeightDp
                // Caps the sheet at 44% of screen height; for example, 800 dp gives 352 dp.
                val maxHeightDp = (screenDp * 0.44).dp
                // Also runs on first composition while the sheet is hidden, so the tab bar is
                // shown and the poll vote state is cleared once at start.
                LaunchedEffect(sheetState.isVisible) {
                    if (sheetState.isVisible) {
                        (activity as? MainTabActivity)?.showTabBar(false)
                    } else {
                        // Restore
                        (activity as? MainTabActivity)?.showTabBar(true)
                        viewModel.updatePollViewVotesState("")
                    }
                }
                // The Unit key runs this once per composition. The comments are requested and the
                // sheet type set before show(), which suspends until the sheet animation ends.
                LaunchedEffect(Unit) {
                    if (commentId != null) {
                        viewModel.getNewsComments()
                        viewModel.setBottomSheetType(NewsViewModel.BottomSheetType.COMMENTS)
                        isBottomSheetVisible = true
                        sheetState.show()
                    }
                }

                // A single news item opened directly gets a back button; the full feed has none.
                val showBackButton = Ref.BooleanRef()
                // These Ref holders are new on every recomposition and are filled only when newsId
                // is set; otherwise they stay false and null.
                val onUpClicked = Ref.ObjectRef<(() -> Unit)?>()
                if (newsId != null) {
                    showBackButton.element = true
                    onUpClicked.element = { (activity as? MainTabActivity)?.onBackPressed() }
                }
                // Bound to this composition and cancelled when it leaves.
                val scope = rememberCoroutineScope()
                // 3. The feed body gets the states, the sheet and the comments view model.
                LorsavexTheme {
                    // The call builds a composable function, and the trailing () invokes it inside
                    // the theme.
                    NewsFeedFragmentScreenContent(
                        newsState = newsState,
                        fragment = this@NewsFeedFragment,
                        showUpButton = showBackButton,
                        onUpClicked = onUpClicked,
                        bottomSheetScaffoldState = sheetState,
                        sheetHeight = maxHeightDp.value,
                        commentsViewModel = commentsViewModel,
                        coroutineScope = scope,
                        sharedState = sharedState,
                        filterKeywordState = filterKeywordState,
                        tagsFilterState = tagsFilterState,
                        authorFilterState = authorsFilterState,
                        momentsFilterState = momentsState
                    )()
                }
            }
        }
    }


    override fun onPause() {
        super.onPause()
        // Pausing rather than releasing keeps the player for when the fragment resumes.
        if (playerObj != null) {
            playerObj?.pause()
        }
    }

    override fun onDestroyView() {
        // Disposed before super, and set to null so a later onCreateView or a second destroy does
        // not dispose the same subscription again.
        disposeBusSubscription?.invoke()
        disposeBusSubscription = null
        super.onDestroyView()
    }
}
