/*
 * Callback that clears the expanded flag and starts the create-news screen, passing it the
 * currently selected news item through that activity's factory method.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import android.content.Intent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.lorsavex.connect.app.v2.features.feature_news.presentation.CreateNewsActivity
import com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.viewmodel.NewsState

internal class OpenCreateNewsAction constructor(
    private val expanded: MutableState<Boolean>,
    private val fragment: NewsFeedFragment,
    private val newsState: State<NewsState>,
) : Function0<Unit> {
    override operator fun invoke() {
        this.expanded.value = false
        // find yields null when no item's id equals selectedNews, and requireActivity throws
        // unless the fragment is attached.
        val intent: Intent = CreateNewsActivity.newInstance(
            this.fragment.requireActivity(),
            this.newsState.value.news.find { it.id == this.newsState.value.selectedNews }
        )
        this.fragment.startActivity(intent)
    }
}
