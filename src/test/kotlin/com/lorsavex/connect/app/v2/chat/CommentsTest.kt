package com.lorsavex.connect.app.v2.chat

import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.testing.BackendStandIn
import com.lorsavex.connect.app.testing.LoggedIn
import com.lorsavex.connect.app.v2.features.feature_comments.domain.repository.CommentSource
import com.lorsavex.connect.app.v2.features.feature_comments.presentation.viewmodel.CommentsViewModelCompose
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Comments on a news post through the comments view model that CommentsModuleV2 is given (from the app's Hilt graph). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class CommentsTest {
    companion object {
        @BeforeClass @JvmStatic fun standIn() { BackendStandIn.start() }
    }

    @Test
    fun commentIsAddedThenDeleted() {
        val main = LoggedIn.mainTabs()
        val comments = ViewModelProvider(main)[CommentsViewModelCompose::class.java]
        comments.createComment(CommentSource.NEWS, "nw1", "Looking forward to it")
        LoggedIn.settle(2000)
        val added = comments.getParentComments().single { it.text == "Looking forward to it" }
        comments.deleteComment(CommentSource.NEWS, "nw1", added)
        LoggedIn.settle(2000)
        assertFalse(comments.getParentComments().any { it.id == added.id })
    }
}
