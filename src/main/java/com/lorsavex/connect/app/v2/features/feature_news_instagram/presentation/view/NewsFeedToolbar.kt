/*
 * Renders the news screen toolbar through AlkToolbarV2 and adds a create-news button only when
 * allowed. Each composition builds the button list from a shared-preferences flag and the
 * fragment's newsId. That list is passed along with the awards callback and the up-button settings
 * held in the two Ref holders. Ref values are read at composition time, so later changes to them
 * appear only after recomposition.
 */
package com.lorsavex.connect.app.v2.features.feature_news_instagram.presentation.view

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.session.app.domain.model.UserSession
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarButton
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import kotlin.jvm.internal.Ref

/** Composable lambda extracted from NewsFeedFragment.onCreateView. */
internal class NewsFeedToolbar(
    private val fragment: NewsFeedFragment,
    private val showUpButton: Ref.BooleanRef,
    private val onUpClicked: Ref.ObjectRef<(() -> Unit)?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val prefs = LorsavexApplication.getContext().getSharedPreferences("SETTINGS_PREFERENCE", Context.MODE_PRIVATE)
        val createButtons: List<AlkToolbarButton> =
            if (fragment.newsId != null || !prefs.getBoolean("Special::create_news", false)) {
                emptyList()
            } else {
                listOf(
                    AlkToolbarButton(
                        icon = ImageVector.vectorResource(R.drawable.v3_add),
                        color = colorResource(R.color.v3_lorsavex_blue),
                        modifier = Modifier.semantics(properties = NewsFeedCreateDescription),
                        action = NewsFeedOpenCreateNews(fragment),
                    ),
                )
            }

        // showAwards is true only when the current user has a hotel whose hasAwards is true. The
        // positional true follows named arguments, which Kotlin accepts only when each named
        // argument sits at its own parameter position.
        AlkToolbarV2(
            title = stringResource(R.string.news),
            showAwards = UserSession.currentUser.hotel?.hasAwards == true,
            onAwardsClicked = NewsFeedOpenAwards(fragment),
            true,
            activity = fragment.activity,
            parentView = fragment.view,
            upButton = showUpButton.element,
            buttons = createButtons,
            onUpClicked = onUpClicked.element,
        )
    }
}
