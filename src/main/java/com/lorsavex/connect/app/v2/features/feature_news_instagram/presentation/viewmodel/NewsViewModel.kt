/*
 * Holds the news feed screen's state in one NewsState flow and fills it from NewsUseCases calls.
 * getNews reads the current tag, author, moment and keyword filter flows and replaces the list,
 * and getMoreNews appends the next page using the cursor kept in state. Each filter updater
 * replaces its flow's value and then refetches; keyword changes are debounced. Reactions, comment
 * counts, deletions and poll votes change the local list first and then call the use case, whose
 * result does not change the list. Comments, reactions, deletion and the comment counters act on
 * state.selectedNews, so setSelectedNews has to run before them.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.map
import kotlinx.coroutines.flow.map
import com.lorsavex.connect.app.core.architecture.data.repository.SharedPreferencesRepository
import com.lorsavex.connect.app.core.architecture.data.repository.model.Resource
import com.lorsavex.connect.app.core.model.UserReaction
import com.lorsavex.connect.app.core.model.team.News
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.graphql.type.MomentType
import com.lorsavex.connect.app.graphql.type.UserReactionType
import com.lorsavex.connect.app.ui.compose.filter.paginable.item.model.FilterOption
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_news.domain.use_case.NewsUseCases
import com.lorsavex.connect.app.v2.features.feature_news_instagram.domain.model.NewsResponse
import com.lorsavex.connect.app.v2.models.comms.PollOption
import com.lorsavex.connect.app.v2.models.comms.PollVotes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * preferencesRepository is not kept as a property; it is read once, while the poll permission flow
 * is built.
 */
@HiltViewModel
class NewsViewModel @Inject constructor(
    internal val newsUseCases: NewsUseCases,
    preferencesRepository: SharedPreferencesRepository,
) : ViewModel() {

    /**
     * Single source of UI state. Every change goes through update, which applies the lambda to the
     * latest value atomically, so concurrent coroutines editing different fields do not overwrite
     * each other.
     */
    internal val _newsState = MutableStateFlow(NewsState())
    val newsState: StateFlow<NewsState> = _newsState

    /**
     * Cancelled at the start of each getNews call, so only the most recent first-page fetch can
     * write its result into state.
     */
    private var getNewsJob : Job? = null
    /**
     * Holds the pending debounced fetch started by updateKeywordFilterState. Each new keystroke
     * cancels it.
     */
    private var updateFilterJob: Job? = null

    var _news = MutableStateFlow<List<News>>(mutableListOf())
    @get:JvmName("newsFlow")
    val news: StateFlow<List<News>> = _news

    /**
     * Loads the first page with the current filters and replaces the whole list. Calling it again
     * cancels a fetch that is still in flight, so a change of filter never sees results from an
     * older filter set.
     */
    fun getNews() {
        getNewsJob?.cancel()
        getNewsJob = viewModelScope.launch {
                _newsState.update {
                    currentState -> currentState.copy(isLoading = true)
                }

                // This launch is a child of getNewsJob, so cancelling that job also cancels the
                // request.
                launch {
                    // Filters are read when the coroutine runs, not when getNews is called. A
                    // debounced call therefore picks up the latest values.
                    val tagsId = tagsFilterState.value.map { tag -> tag.id }
                    val authorsId = authorsFilterState.value.map { author -> author.id }
                    // Only the first moment is used. updateMomentFilterState keeps at most one
                    // entry, so nothing is dropped.
                    val momentType = momentsFilterState.value.firstOrNull()?.let { moment -> MomentType.safeValueOf(moment.id) }
                    val queryFilter = filterKeywordState.value
                    // Unlike getMoreNews, an empty string goes in the cursor position here. The
                    // loaded list is replaced, not extended.
                    val response = newsUseCases.getNews(
                        false,
                        tagsId,
                        authorsId,
                        momentType,
                        queryFilter,
                        ""
                    )

                    when (response) {
                        is Resource.Error -> {
                            _newsState.update {
                                    currentState -> currentState.copy(isLoading = false)
                            }
                        }
                        is Resource.Success -> {
                            _newsState.update {
                                    currentState ->  currentState.copy(isLoading = false)
                            }
                            // The cursor and hasNextPage stored here are what getMoreNews uses for
                            // the next request.
                            val newsResponse = response.data as NewsResponse
                            _newsState.update { currentState ->  currentState
                                .copy(news = newsResponse.news , newsCursor = newsResponse.cursor , newsHasNextPage = newsResponse.hasNextPage)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Fetches the page after newsCursor with the same filter values as getNews. This call is not
     * tracked by getNewsJob.
     */
    fun getMoreNews() {
        _newsState.update {
            currentState -> currentState.copy( isLoadingMoreNews = true )
        }

        viewModelScope.launch {
            val tagsId = tagsFilterState.value.map { tag -> tag.id }
            val authorsId = authorsFilterState.value.map { author -> author.id }
            val momentType = momentsFilterState.value.firstOrNull()?.let { moment -> MomentType.safeValueOf(moment.id) }
            val queryFilter = filterKeywordState.value
            val cursor = newsState.value.newsCursor
            val response = newsUseCases.getNews(
                false,
                tagsId,
                authorsId,
                momentType,
                queryFilter,
                cursor
            )

            // On error only the flag is cleared. The list and cursor stay as they were, so a later
            // call retries the same page.
            when (response) {
                is Resource.Error -> {
                    _newsState.update {
                            currentState -> currentState.copy( isLoadingMoreNews = false )
                    }
                }
                is Resource.Success -> {
                    _newsState.update { currentState ->
                        val newNews = response.data?.news ?: listOf()
                        // New items go after the existing ones; for example, 10 loaded plus 5
                        // returned gives 15. Missing data yields an empty cursor and hasNextPage
                        // false.
                        currentState.copy(news = _newsState.value.news + newNews,
                            newsCursor = response.data?.cursor ?: "" ,
                            newsHasNextPage = response.data?.hasNextPage ?: false,
                            isLoadingMoreNews = false)
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole list with the single requested item, or with an empty list on error. Any
     * feed loaded before is discarded.
     */
    fun getNewsById(newsId: String) {
        _newsState.update { currentState ->  currentState.copy(isLoading = true) }
        viewModelScope.launch {
            val response = newsUseCases.getNewsById(
                newsId = newsId
            )

            when (response) {
                is Resource.Error -> {
                    _newsState.update { currentState ->  currentState.copy(isLoading = false , news = listOf()) }
                }
                is Resource.Success -> {
                    _newsState.update { currentState ->
                        currentState.copy(isLoading = false , news = listOf(response.data!!))
                    }
                }
            }
        }
    }

    /**
     * Loads reactions for selectedNews. If nothing was selected, an empty id is sent.
     */
    fun getNewsReactions() {
        _newsState.update {
            currentState -> currentState.copy(isLoadingReactions = true)
        }

        viewModelScope.launch {
            val response = newsUseCases.getNewsReactions(
                newsId = _newsState.value.selectedNews ?: ""
            )

            when (response) {
                is Resource.Error -> {
                    _newsState.update {
                        currentState -> currentState.copy(isLoadingReactions = false , reactions = listOf())
                    }
                }
                is Resource.Success -> {
                    _newsState.update {
                        currentState -> currentState.copy(isLoadingReactions = false ,
                        reactions = response.data ?: listOf())
                    }
                }
            }
        }
    }

    /**
     * Subtracts count from the comment count of the selected item only, e.g. 12 with count 3 gives
     * 9. No lower bound is applied here.
     */
    fun setCommentCounter(count: Int) {
        _newsState.update { currentState ->
            currentState.copy(
                news = currentState.news.map { news ->
                    if(news.id == _newsState.value.selectedNews) {
                        news.copyWithCommentCount(
                            news.commentCount - count
                        )
                    } else {
                        news
                    }
                }
            )
        }
    }

    /**
     * Only the item whose id equals selectedNews is rebuilt by copyWithNewComment; the others are
     * kept as they are.
     */
    fun increaseCommentCounter() {
        _newsState.update { currentState ->
            currentState.copy(
                news = currentState.news.map { news ->
                    if(news.id == _newsState.value.selectedNews) {
                        news.copyWithNewComment()
                    } else {
                        news
                    }
                }
            )
        }
    }
    /**
     * Requests only the first page of comments for selectedNews and replaces the comment list; the
     * error branch empties it.
     */
    fun getNewsComments() {
        _newsState.update { currentState -> currentState.copy(isLoadingComments = true) }

        viewModelScope.launch {
            val response = newsUseCases.getNewsComments(
                newsId = _newsState.value.selectedNews ?: "",
                cursor = ""
            )

            when (response) {
                is Resource.Error -> {
                    _newsState.update {
                            currentState -> currentState.copy(isLoadingComments = false ,
                        comments = listOf())
                    }
                }
                is Resource.Success -> {
                    _newsState.update {
                            currentState -> currentState
                        .copy(comments = response.data ?: listOf() ,
                            isLoadingComments = false)
                    }
                }
            }
        }
    }

    /**
     * The item is removed from the list before the request is sent. Both outcomes only clear
     * isLoading, so the local removal stays either way.
     */
    fun deleteNews() {
        _newsState.update { currentState ->
            currentState.copy(
                news = currentState.news.filter { news -> news.id != currentState.selectedNews }
            )
        }

        viewModelScope.launch {
            // selectedNews is read again when the coroutine starts. The request targets whatever
            // is selected at that moment.
            val response = newsUseCases.deleteNews(
                _newsState.value.selectedNews ?: ""
            )

            when (response) {
                is Resource.Error -> {
                    _newsState.update { currentState -> currentState.copy(isLoading = false) }
                }
                is Resource.Success -> {
                    _newsState.update { currentState -> currentState.copy(isLoading = false) }
                }
            }
        }
    }

    /**
     * Updates the item locally first, then sends the reaction. Neither branch of the response
     * changes state, so the local change is not undone on error.
     */
    fun reactToNews(
        newsId: String,
        reaction: UserReactionType,
    ) {
        // setUserReaction toggles. Sending the same type as the current reaction clears it
        // locally, while the same type is still sent to the server.
        setUserReaction(newsId, UserReaction(reaction))
        viewModelScope.launch {
            val response = newsUseCases.reactToNews(
                newsId = newsId,
                reaction = reaction
            )

            when (response) {
                is Resource.Error -> {
                }
                is Resource.Success -> {
                }
            }
        }
    }

    /**
     * Sets the target for comments, reactions, deletion and the comment counters.
     */
    fun setSelectedNews(newsId: String){
        _newsState.update { currentState ->
            currentState.copy(
                selectedNews = newsId
            )
        }
    }

    fun setIsEditing(isEditing: Boolean) {
        _newsState.update { currentState ->
            currentState.copy(
                isEditing = isEditing
            )
        }
    }
    fun setIsReplying(isReplying: Boolean) {
        _newsState.update { currentState ->
            currentState.copy(
                isReplying = isReplying
            )
        }
    }

    fun setCommentSelected(comment: Comment?) {
        _newsState.update { currentState ->
            currentState.copy(
                commentSelected = comment
            )
        }
    }

    fun setCommentSelectedParent(comment: Comment?) {
        _newsState.update { currentState ->
            currentState.copy(
                commentSelectedParent = comment
            )
        }
    }
    fun setDeleteDialog(value: Boolean) {
        _newsState.update { currentState ->
            currentState.copy(
                deleteDialog = value
            )
        }
    }


    fun setBottomSheetType(type: BottomSheetType) {
        _newsState.update { currentState -> currentState.copy(bottomSheetType = type) }
    }

    /**
     * Toggles the reaction on the item with newsId. If the item already has that reaction type
     * (for example LIKE, then LIKE) it becomes null; any other type replaces it. Other items are
     * unchanged.
     */
    fun setUserReaction(newsId: String, reaction: UserReaction?) {
        _newsState.update { currentState ->
            currentState.copy(
                news = currentState.news.map { news ->
                    if (news.id == newsId) {
                        news.copyWithUserReaction(
                            if (news.hasUserReaction?.reaction == reaction?.reaction) {
                                null
                            } else reaction
                        )
                    } else news
                }
            )
        }
    }

    /**
     * Identifies which bottom sheet content the screen should show.
     */
    enum class BottomSheetType {
        COMMENTS, REACTIONS, MORE_OPTIONS, TAGS_FILTER, AUTHORS_FILTER, MOMENTS_FILTER, POLL
    }

    /**
     * Filters
     */
    private val _tagFilterState = MutableStateFlow<MutableSet<FilterOption>>(mutableSetOf())
    /**
     * Filter sets are replaced with new instances rather than mutated in place, because StateFlow
     * only emits a value that is not equal to the previous one.
     */
    val tagsFilterState: StateFlow<MutableSet<FilterOption>> = _tagFilterState

    private val _tagFilterKeywordState = MutableStateFlow("")
    val tagFilterKeywordState: StateFlow<String> = _tagFilterKeywordState

    /**
     * Each new search term switches to a fresh paged tag query and cancels the previous one.
     * cachedIn keeps the loaded pages in viewModelScope, so recollecting does not reload them.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val tagsFlow = tagFilterKeywordState
        .flatMapLatest { searchTerm ->
            newsUseCases.getTags.execute(searchTerm).map { it.map(::tagToFilterOption) }
        }
        .cachedIn(viewModelScope)

    fun updateTagFilterKeyword (keyword: String) {
        _tagFilterKeywordState.value = keyword
    }
    /**
     * Applying a tag selection immediately refetches the first page with it.
     */
    fun updateTagsFilterState(tags: List<FilterOption>) {
        _tagFilterState.value = tags.toMutableSet()
        getNews()
    }

    /**
     * Poll view votes
     */
    private val _pollViewVotesState = MutableStateFlow("")
    /**
     * Holds the poll id whose votes pollVotesFlow loads.
     */
    val pollViewVotesState: StateFlow<String> = _pollViewVotesState
    fun updatePollViewVotesState (keyword: String) {
        _pollViewVotesState.value = keyword
    }
    /**
     * Switches to the vote query of the newest poll id. Unlike the tag and author flows, it is not
     * cached in viewModelScope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val pollVotesFlow = pollViewVotesState
        .flatMapLatest { pollId ->
            NewsViewModelPollVotesFlowMap(newsUseCases.getPollVotes.execute(pollId))
        }

    /**
     * Authors filter
     */
    private val _authorsFilterState = MutableStateFlow<MutableSet<FilterOption>>(mutableSetOf())
    val authorsFilterState: StateFlow<MutableSet<FilterOption>> = _authorsFilterState

    private val _authorFilterKeywordState = MutableStateFlow("")
    val authorFilterKeywordState: StateFlow<String> = _authorFilterKeywordState

    /**
     * Same switching as tagsFlow, but for authors, and the result is cached in viewModelScope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val authorFlow = authorFilterKeywordState
        .flatMapLatest { searchTerm ->
            AuthorFilterFlow(newsUseCases.getAuthors.execute(searchTerm))
        }
        .cachedIn(viewModelScope)

    fun updateAuthorFilterKeyword (keyword: String) {
        _authorFilterKeywordState.value = keyword
    }

    /**
     * Replaces the author selection and refetches.
     */
    fun updateAuthorListFilterState(authors: List<FilterOption>) {
        _authorsFilterState.value = authors.toMutableSet()
        getNews()
    }
    /**
     * Moments filter
     */
    private val _momentsFilterState = MutableStateFlow<Set<FilterOption>>(emptySet())
    val momentsFilterState: StateFlow<Set<FilterOption>> = _momentsFilterState

    private val _momentsFilterKeywordState = MutableStateFlow("")
    val momentsFilterKeywordState: StateFlow<String> = _momentsFilterKeywordState

    /**
     * Maps every moment type through a new CommonStructureFilterOptionMapper. This flow is not
     * cached in viewModelScope.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val momentsFlow = momentsFilterKeywordState
        .flatMapLatest { searchTerm ->
            newsUseCases.getMomentsType.execute(searchTerm).map { it.map(CommonStructureFilterOptionMapper()) }
        }

    /**
     * Single selection: the copy is cleared before adding, so {A} followed by choosing B gives
     * {B}.
     */
    fun updateMomentFilterState(moment: FilterOption) {
        val moments = momentsFilterState.value.toMutableSet()
        moments.clear()
        moments.add(moment)
        _momentsFilterState.value = moments
        getNews()
    }

    /**
     * Keyword filter
     */

    private val _filterKeywordState = MutableStateFlow("")
    val filterKeywordState: StateFlow<String> = _filterKeywordState

    /**
     * Clears the list, cursor and next-page flag at once and shows loading. The fetch runs only
     * after 300 ms with no further change: typing a, ab, abc quickly cancels the first two waits
     * and fetches once with abc.
     */
    fun updateKeywordFilterState (value: String) {
        _filterKeywordState.value = value

        _newsState.update {currentState ->
            currentState.copy(
                newsHasNextPage = false,
                news = listOf(),
                newsCursor = "",
                isLoading = true
            )
        }

        updateFilterJob?.cancel()
        updateFilterJob = viewModelScope.launch {
            delay(300)
            getNews()
        }
    }

    /**
     * Clears the tag, author and moment selections and the main, author and moment search
     * keywords, then fetches once.
     */
    fun resetFilters() {
        _tagFilterState.value = mutableSetOf()
        // A cleared copy equals an empty set, so the flow emits only if a moment was selected.
        _momentsFilterState.value = momentsFilterState.value.toMutableSet().apply {
            clear()
        }
        _authorsFilterState.value = mutableSetOf()
        _momentsFilterKeywordState.value = ""
        _authorFilterKeywordState.value = ""
        _filterKeywordState.value = ""
        getNews()
    }

    /**
     * Poll
     */

    fun votePoll(newsId: String, option: PollOption) {
        // Does nothing if the item is not in the list or has no poll. The poll captured here
        // supplies the id for the request.
        val poll = _newsState.value.news.find { it.id == newsId }?.poll ?: return
        // Works on a copy of the list, so the list held by the current state is not changed by the
        // index assignment.
        val news = mutableListOf<News>().apply {
            addAll(_newsState.value.news)
        }

        // Find the position of the news that holds the poll
        val newsIdx = news.indexOfFirst { it.id == newsId }
        val optionSelected = option

        if (newsIdx != -1) {
            // The poll is then set on the object returned by copyWithUserReaction, not on the
            // element taken from the state list.
            news[newsIdx] = news[newsIdx].copyWithUserReaction(news[newsIdx].hasUserReaction)
            news[newsIdx].poll = if (news[newsIdx].poll!!.isMultiVote) {
                // Whether the current user adds a vote or withdraws an existing one
                var isAddingVote = true

                news[newsIdx].poll?.copy(
                    options = news[newsIdx].poll?.options?.map { pollOption ->
                        (if (pollOption.id == optionSelected.id) {
                            if (pollOption.votedByMe) {
                                isAddingVote = false
                                pollOption.copy(
                                    totalVotes = pollOption.totalVotes - 1,
                                    votes = pollOption.votes.filter { vote -> vote.voter?.id != UserSession.currentUser.id },
                                    votedByMe = false,
                                )
                            } else {
                                pollOption.copy(
                                    totalVotes = pollOption.totalVotes + 1,
                                    votes = pollOption.votes + PollVotes(
                                        voter = UserSession.currentUser,
                                    ),
                                    votedByMe = true,
                                )
                            }
                        } else pollOption)
                    } ?: listOf(),
                    totalVotes = if (isAddingVote) {
                        // isAddingVote is set inside the options map, which is evaluated before
                        // this totalVotes argument, so the total follows the direction of the
                        // toggle.
                        news[newsIdx].poll?.totalVotes?.plus(1) ?: 1
                    } else {
                        news[newsIdx].poll?.totalVotes?.minus(1) ?: 1
                    },
                )
            } else {
                // Single-vote polls move the user's vote. Choosing an already voted option leaves
                // it unchanged; otherwise the chosen option gains a vote and any option previously
                // voted by me loses one.
                news[newsIdx].poll?.copy(
                    options = news[newsIdx].poll?.options?.map { pollOption ->
                        (if (pollOption.id == optionSelected.id && pollOption.votedByMe) {
                            pollOption
                        } else if (pollOption.id == optionSelected.id) {
                            pollOption.copy(
                                totalVotes = pollOption.totalVotes + 1,
                                votedByMe = true,
                                votes = pollOption.votes + PollVotes(
                                    voter = UserSession.currentUser,
                                ),
                            )
                        } else if (pollOption.votedByMe) {
                            pollOption.copy(
                                totalVotes = pollOption.totalVotes - 1,
                                votedByMe = false,
                                votes = pollOption.votes.filter { it.voter?.id != UserSession.currentUser.id },
                            )
                        } else {
                            pollOption
                        })
                    } ?: listOf(),
                    totalVotes = if (news[newsIdx].poll?.options?.any { it.votedByMe } == true) {
                        // The total is checked against the poll before this copy is assigned. If
                        // the user had voted, their vote only moves: with A at 3 (mine) and B at
                        // 2, choosing B gives A 2 and B 3, and the total stays 5.
                        news[newsIdx].poll?.totalVotes ?: 0
                    } else {
                        news[newsIdx].poll?.totalVotes?.plus(1) ?: 1
                    },
                )
            }

            // Publishes the edited copy in one update, before the network call.
            _newsState.update { state ->
                state.copy(news = news)
            }
        }

        // Sent after the local change. Neither response branch alters state, so the local change
        // stays even on error.
        viewModelScope.launch {
            val response = newsUseCases.votePoll(
                messageId = poll.id ?: "",
                option = option
            )

            when (response) {
                is Resource.Success -> {

                }
                is Resource.Error -> {

                }
            }
        }
    }

    /**
     * Shared preferences
     * */

    private val _hasPollPermission = MutableStateFlow(
        preferencesRepository.getBoolean(
            "Team::surveys_read",
            false
        )
    )

    /**
     * Read from preferences once, at construction. Later changes to that preference are not
     * reflected by this flow.
     */
    val hasPollPermission: StateFlow<Boolean> = _hasPollPermission

    // Last, so that the first fetch (started at once on the main dispatcher) finds every state above set.
    init {
        // Both tasks run in viewModelScope, so they are cancelled when the view model is cleared.
        viewModelScope.launch {
            launch {
                getNews()
            }
            // The live-updates task gets this view model and runs beside the first fetch in its
            // own child coroutine.
            launch { PollLiveUpdatesTask(this@NewsViewModel).run() }
        }
    }
}
