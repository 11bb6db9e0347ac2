/*
 * Holds in one data class everything a news screen shows: the news list with its paging cursor and
 * next-page flag, loading flags, comments and reactions for the selected news, dialog and reply or
 * edit flags, and filter values.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel

import com.lorsavex.connect.app.core.model.team.News
import com.lorsavex.connect.app.v2.features.feature_comments.domain.model.Comment
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData

/**
 * Every field has a default, so NewsState() is an empty, idle state that opens the bottom sheet on
 * COMMENTS. The four filter fields are val and change only through copy(), while all other fields
 * are var and can be set in place.
 */
data class NewsState(
    var news: List<News> = emptyList(),
    var newsCursor: String = "",
    var newsHasNextPage: Boolean = false,
    var isLoadingMoreNews: Boolean = false,
    var isLoading: Boolean = false,
    var selectedNews: String? = null,
    var comments: List<Comment> = emptyList(),
    var reactions: List<ReactionData> = emptyList(),
    var isLoadingComments: Boolean = false,
    var isLoadingReactions: Boolean = false,
    var bottomSheetType: NewsViewModel.BottomSheetType = NewsViewModel.BottomSheetType.COMMENTS,
    var showSuccess: Boolean = false,
    var showError: Boolean = false,
    var deleteDialog: Boolean = false,
    var isReplying: Boolean = false,
    var isEditing: Boolean = false,
    var commentSelected: Comment? = null,
    var commentSelectedParent: Comment? = null,
    val newsFilterKeyword: String = "",
    val newsFilterTag: String? = null,
    val newsFilterAuthor: String? = null,
    val newsFilterType: String? = null
)
