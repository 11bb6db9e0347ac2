/*
 * Shows a bottom sheet of reactions: a row of tabs, one per emoji kind found in reactionData with
 * its count, above a list of emoji images filtered by the selected tab. onCreateView hosts a
 * Compose tree. In it, IconTabs recounts reactionData into the counter fields and draws the tabs,
 * and tableContent draws the list for the current filter. The selection lives in the shared
 * MutableState filterValue: a tab click writes it, and the content lambda reads it, so tabs and
 * list recompose. reactionData is a plain field, so replacing it triggers no recomposition.
 */
package com.lorsavex.connect.app.v2.features.feature_reactionsbar.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_reactionsbar.domain.model.ReactionData
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.jvm.JvmField

/**
 * Per-type reaction counts are recounted by IconTabs before it reads them, and tableContent also
 * adds to them while it builds the list. They are plain Ints, not Compose state, so changing them alone does not recompose
 * anything.
 */
class ReactionListBottomDialogFragment : BottomSheetDialogFragment() {
    // Looked up in onCreateView (was a ButterKnife @BindView); a field, as ReactionListBottomDialogFragment_ViewBinding sets it.
    @JvmField
    var composeView: ComposeView? = null
    /**
     * restartCounters zeroes these and countEmoji increments them; they become tab labels only in
     * IconTabs, right after a reset and a full recount.
     */
    internal var hearts: Int = 0
    internal var laugh: Int = 0
    internal var light: Int = 0
    internal var likes: Int = 0
    internal var pray: Int = 0
    internal var unknown: Int = 0
    internal var clap: Int = 0
    /**
     * Read during composition by IconTabs and tableContent; an empty list gives no tabs and an
     * empty list area.
     */
    var reactionData: List<ReactionData> = listOf()
    /**
     * Starts at TOTAL, and IconTabs draws no tab for TOTAL. The content lambda and every tab
     * remember this same state object, so a write from any tab is seen by onCreateView's content.
     */
    var filterValue: MutableState<TabSelected> = mutableStateOf(TabSelected.TOTAL)

    /**
     * Adds one to the counter for type; null and any string other than the six known ones go to
     * unknown.
     */
    private fun countEmoji(type: String?) {
        when (type) {
            "\u2764" -> {
                hearts++
            }
            "\uD83D\uDC4D" -> {
                likes++
            }
            "\uD83D\uDC4F" -> {
                clap++
            }
            "\uD83D\uDCA1" -> {
                light++
            }
            "\uD83D\uDE02" -> {
                laugh++
            }
            "\uD83D\uDE4F" -> {
                pray++
            }
            else -> unknown++
        }
    }

    /**
     * Maps each of the six known emoji strings to its drawable resource id.
     */
    internal fun findEmoji(emoji: String): Int {
        when (emoji) {
            "\u2764" -> return R.drawable.emoji_heart
            "\uD83D\uDC4D" -> return R.drawable.emoji_thumbs_up
            "\uD83D\uDC4F" -> return R.drawable.emoji_applause
            "\uD83D\uDCA1" -> return R.drawable.emoji_lightbulb
            "\uD83D\uDE02" -> return R.drawable.emoji_laugh
            "\uD83D\uDE4F" -> return R.drawable.emoji_praise
        }

        // Fallback for any other string, including the empty string tableContent passes for a null
        // emoji, so unknown reactions are drawn with the heart image.
        return R.drawable.emoji_heart
    }

    @Composable
    fun IconTabs() {
        // Reset first: without it each recomposition would add the whole list on top of the
        // previous counts.
        restartCounters()
        reactionData.forEach { data -> countEmoji(data.emoji) }
        // Tabs appear in this fixed order whatever the list order, and a kind with a zero count
        // gets no tab; e.g. two entries mapped to emoji_thumbs_up and one mapped to emoji_heart
        // give a LIKE tab labelled 2, then a HEARTS tab labelled 1.
        if (likes > 0) {
            tabComposable(TabSelected.LIKE, R.drawable.emoji_thumbs_up, likes.toString())
            Spacer(modifier = Modifier.width(10.dp))
        }
        if (hearts > 0) {
            tabComposable(TabSelected.HEARTS, R.drawable.emoji_heart, hearts.toString())
            Spacer(modifier = Modifier.width(10.dp))
        }
        if (clap > 0) {
            tabComposable(TabSelected.CLAP, R.drawable.emoji_applause, clap.toString())
            Spacer(modifier = Modifier.width(10.dp))
        }
        if (laugh > 0) {
            tabComposable(TabSelected.LAUGH, R.drawable.emoji_laugh, laugh.toString())
            Spacer(modifier = Modifier.width(10.dp))
        }
        if (light > 0) {
            tabComposable(TabSelected.LIGHT, R.drawable.emoji_lightbulb, light.toString())
            Spacer(modifier = Modifier.width(10.dp))
        }
        if (pray > 0) {
            tabComposable(TabSelected.PRAY, R.drawable.emoji_praise, pray.toString())
            Spacer(modifier = Modifier.width(10.dp))
        }
        if (unknown > 0) {
            // The UNKNOWN tab reuses the heart image, matching findEmoji's fallback.
            tabComposable(TabSelected.UNKNOWN, R.drawable.emoji_heart, unknown.toString())
            Spacer(modifier = Modifier.width(10.dp))
        }
    }

    /**
     * TOTAL shows every reaction; each other value matches one tabComposable call and one
     * tableContent branch.
     */
    enum class TabSelected {
        TOTAL, LIKE, HEARTS, CLAP, LAUGH, LIGHT, PRAY, UNKNOWN,
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.bottomsheet_reaction, container, false)
        composeView = view.findViewById(R.id.compose_view)

        // The layout must contain compose_view, and the lookup above must run first, or this
        // throws.
        composeView!!.apply {
            setContent {
                // Delegates to the fragment's own MutableState rather than a new one. Tab clicks
                // in tabComposable therefore change the value read here and recompose this lambda.
                var filterValue by remember { this@ReactionListBottomDialogFragment.filterValue }
                LorsavexTheme {
                    Column {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            IconTabs()
                        }
                        // Runs after IconTabs in the same composition, so its countEmoji calls
                        // start from the totals IconTabs left.
                        tableContent(filterValue)
                    }
                }
            }
        }

        return view
    }

    /**
     * Zeroes every counter; reactionData and filterValue are left as they are.
     */
    fun restartCounters() {
        hearts = 0
        likes = 0
        clap = 0
        laugh = 0
        light = 0
        pray = 0
        unknown = 0
    }

    /**
     * Replaces the list without notifying Compose. A call made after composition shows only at the
     * next recomposition, such as one caused by a tab click.
     */
    fun setReactionList(list: List<ReactionData>) {
        this.reactionData = list
    }

    @Composable
    fun tabComposable(selection: TabSelected, emojiInt: Int, counter: String) {
        // The same shared state object as in onCreateView, so writing it here changes the filter
        // passed to tableContent.
        var filterValue by remember { this@ReactionListBottomDialogFragment.filterValue }

        Row(modifier = Modifier.clickable {
            // Zeroes the counters before the filter changes; the recomposition that follows
            // recounts them in IconTabs.
            restartCounters()
            filterValue = selection
        }, verticalAlignment = Alignment.CenterVertically) {
            // A fixed 35dp square icon, cropped to fill.
            Image(painterResource(emojiInt), contentDescription = "", modifier = Modifier.height(35.dp).width(35.dp), contentScale = ContentScale.Crop)
            Spacer(modifier = Modifier.width(5.dp))
            Text(text = counter)
        }
    }

    @Composable
    fun tableContent(filter: TabSelected) {
        // Caps the list at 175dp tall; longer lists scroll inside the LazyColumn.
        val modifierTable = Modifier.fillMaxWidth().heightIn(min = 0.dp, max = 175.dp).background(color = Color.White)

        when (filter) {
            TabSelected.TOTAL -> {
                LazyColumn(modifierTable) {
                    // Every entry becomes one image row. Its count also goes into the counters,
                    // which are not shown again until the next IconTabs run.
                    reactionData.forEach { data ->
                        countEmoji(data.emoji)
                        item { Image(painterResource(findEmoji(data.emoji ?: "")), contentDescription = "") }
                    }
                }
            }

            TabSelected.LIKE -> {
                LazyColumn(modifierTable) {
                    reactionData.forEach { data ->
                        countEmoji(data.emoji)
                        // Only entries whose emoji equals the string findEmoji maps to
                        // emoji_thumbs_up get a row; the branches below filter the same way for
                        // their own kind.
                        if (data.emoji == "\uD83D\uDC4D") {
                            item { Image(painterResource(findEmoji(data.emoji ?: "")), contentDescription = "") }
                        }
                    }
                }
            }

            TabSelected.HEARTS -> {
                LazyColumn(modifierTable) {
                    reactionData.forEach { data ->
                        countEmoji(data.emoji)
                        if (data.emoji == "\u2764") {
                            item { Image(painterResource(findEmoji(data.emoji ?: "")), contentDescription = "") }
                        }
                    }
                }
            }

            TabSelected.CLAP -> {
                LazyColumn(modifierTable) {
                    reactionData.forEach { data ->
                        countEmoji(data.emoji)
                        if (data.emoji == "\uD83D\uDC4F") {
                            item { Image(painterResource(findEmoji(data.emoji ?: "")), contentDescription = "") }
                        }
                    }
                }
            }

            TabSelected.LAUGH -> {
                LazyColumn(modifierTable) {
                    reactionData.forEach { data ->
                        countEmoji(data.emoji)
                        if (data.emoji == "\uD83D\uDE02") {
                            item { Image(painterResource(findEmoji(data.emoji ?: "")), contentDescription = "") }
                        }
                    }
                }
            }

            TabSelected.LIGHT -> {
                LazyColumn(modifierTable) {
                    reactionData.forEach { data ->
                        countEmoji(data.emoji)
                        if (data.emoji == "\uD83D\uDCA1") {
                            item { Image(painterResource(findEmoji(data.emoji ?: "")), contentDescription = "") }
                        }
                    }
                }
            }

            TabSelected.PRAY -> {
                LazyColumn(modifierTable) {
                    reactionData.forEach { data ->
                        countEmoji(data.emoji)
                        if (data.emoji == "\uD83D\uDE4F") {
                            item { Image(painterResource(findEmoji(data.emoji ?: "")), contentDescription = "") }
                        }
                    }
                }
            }

            else -> {
                // Reached only for UNKNOWN, the one value not handled above.
                LazyColumn(modifierTable) {
                    reactionData.forEach { data ->
                        countEmoji(data.emoji)

                        // Keeps entries that match none of the six known strings, including null
                        // ones; findEmoji then draws them as hearts.
                        if (data.emoji != "\uD83D\uDC4D" && data.emoji != "\u2764" && data.emoji != "\uD83D\uDC4F" && data.emoji != "\uD83D\uDE02" && data.emoji != "\uD83D\uDCA1" && data.emoji != "\uD83D\uDE4F"
                        ) {
                            item { Image(painterResource(findEmoji(data.emoji ?: "")), contentDescription = "") }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments; the list still has to be passed in through
         * setReactionList.
         */
        fun newInstance(): ReactionListBottomDialogFragment {
            return ReactionListBottomDialogFragment()
        }
    }
}
