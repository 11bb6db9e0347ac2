/*
 * Sets the content description "create" on the semantics node it is applied to. The toolbar's
 * create-news button uses it as its semantics block.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Lambda extracted from NewsFeedFragment.onCreateView. */
internal object NewsFeedCreateDescription : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = "create"
    }
}
