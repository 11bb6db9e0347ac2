/*
 * Shows a screen of announcements with Jetpack Compose inside a fragment, driven by a state flow
 * from a view model shared with the host activity. The fragment returns a ComposeView that holds a
 * toolbar and one of three bodies: a spinner while loading, an empty-state image and text, or a
 * paginated list. Reaching the end of the list asks the view model for the next page unless one is
 * already loading. Each list entry is drawn by AnnouncementItem as a card with a title, a relative
 * age, an image loaded through Coil, and an HTML message shown in a classic TextView.
 */
package com.lorsavex.connect.app.v2.features.feature_announcements.presentation.view

import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.databinding.FragmentAnnouncementsBinding
import com.lorsavex.connect.app.ui.legacy.compose.AlkPaginatedList
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbar
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.v2.features.feature_announcements.presentation.viewmodel.AnnouncementsViewModel
import dagger.hilt.android.AndroidEntryPoint
import android.widget.TextView
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentActivity
import android.text.method.LinkMovementMethod
import coil.compose.SubcomposeAsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.lorsavex.connect.app.v2.features.feature_announcements.domain.model.Announcement
import java.util.Date

/**
 * Hilt entry point, so the fragment can receive injected dependencies; the annotation names
 * BaseVMFragment as the base that the Hilt_ superclass builds on.
 */
@AndroidEntryPoint(BaseVMFragment::class)
class AnnouncementsFragment :
    Hilt_AnnouncementsFragment<FragmentAnnouncementsBinding, AnnouncementsViewModel>() {

    /**
     * [provideViewModel] function implemented from [BaseFragment] class. Include any
     * necessary code to provide the ViewModel for the fragment.
     */
    override fun provideViewModel(): AnnouncementsViewModel {
        // The provider is scoped to the activity, not the fragment, so every fragment of the same
        // activity that asks for AnnouncementsViewModel gets one instance. Its loaded pages and
        // state outlive this fragment being popped and are still there when it is shown again.
        return ViewModelProvider(requireActivity()).get(AnnouncementsViewModel::class.java)
    }

    /**
     * [inflateBinding] function implemented from [BaseFragment] class. Inflate and return the
     * fragment layout binding.
     */
    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentAnnouncementsBinding {
        // Passing false keeps the inflated layout out of the container; attaching the view is left
        // to the fragment manager.
        return FragmentAnnouncementsBinding.inflate(inflater, container, false)
    }

    /**
     * [onCreateView] function from [Fragment] class. Builds the Compose UI that displays
     * the announcements list.
     */
    @SuppressLint("UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call still runs, but its returned view is discarded; the framework receives the
        // ComposeView built below.
        super.onCreateView(inflater, container, savedInstanceState)

        // Return a ComposeView that contains the Jetpack Compose UI
        return ComposeView(requireContext()).apply {
            setContent {
                // Scaffold keeps the toolbar at the top and passes the content lambda the padding
                // needed to stay below it.
                Scaffold(
                    topBar = {
                        LorsavexTheme {
                            // The up button pops this fragment off the parent manager's back stack
                            // and does not finish the activity.
                            AlkToolbar(
                                title = stringResource(id = R.string.announcements_updates),
                                activity = this@AnnouncementsFragment.activity,
                                parentView = this@AnnouncementsFragment.view,
                                upButton = true,
                                onUpClicked = { parentFragmentManager.popBackStack() }
                            )
                        }
                    }
                ) { paddingValues ->

                    val state = viewModel.announcementsState.collectAsState()

                    // Applying paddingValues stops the list or placeholder from being drawn under
                    // the toolbar.
                    Column(
                        modifier = Modifier
                            .padding(paddingValues)
                    ) {

                        LorsavexTheme {
                            // The three branches exclude each other through the
                            // return@LorsavexTheme labels, which leave the theme lambda early.
                            // While isLoading is true, only the spinner is drawn.
                            if (state.value.isLoading) {
                                Box(modifier = Modifier.fillMaxSize()) {
                                    CircularProgressIndicator(
                                        modifier = Modifier.align(Alignment.Center),
                                        color = colorResource(id = R.color.v3_lorsavex_blue)
                                    )
                                }
                                return@LorsavexTheme
                            }

                            // Precondition: once isLoading is false, the announcements list must
                            // be non-null, because the !! here and below throws otherwise. An
                            // empty list shows the placeholder instead of the list.
                            if (state.value.announcements.announcements!!.isEmpty()) {
                                Column(
                                    modifier = Modifier.fillMaxSize(),
                                    verticalArrangement = Arrangement.Center,
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Image(
                                        painter = painterResource(id = R.drawable.nomoments),
                                        contentDescription = "No updates",
                                        modifier = Modifier.width(300.dp).height(300.dp)
                                    )
                                    Spacer(modifier = Modifier.height(20.dp))
                                    Text(
                                        text = stringResource(id = R.string.announcements_no_updates_description),
                                        fontSize = 30.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                                return@LorsavexTheme
                            }

                            // The list is reached only when isLoading is false, so
                            // isLoadingFromState is always false here. hasNextPage gets a fresh
                            // mutableStateOf on every recomposition, which is what the
                            // UnrememberedMutableState suppression covers. It still follows
                            // hasMore because each new state value recomposes this block.
                            AlkPaginatedList(
                                items = state.value.announcements.announcements!!,
                                itemContent = {
                                    AnnouncementItem(
                                        announcement = it,
                                        activity = requireActivity()
                                    )
                                },
                                hasNextPage = mutableStateOf(state.value.announcements.hasMore),
                                isLoadingFromState = state.value.isLoading,
                                onReachEndOfList = {
                                    if (!state.value.isLoadingMore) {
                                        // The isLoadingMore guard stops repeated end-of-list
                                        // callbacks from starting a second page request while one
                                        // is in flight.
                                        viewModel.getMoreAnnouncements()
                                    }
                                }
                            )
                        }
                    }
                }

            }
        }
    }

    companion object {

        /**
         * Nullable because Kotlin's KClass.simpleName is nullable.
         */
        val TAG: String? =
            AnnouncementsFragment::class.simpleName

        /**
         * The fragment gets an empty Bundle as its arguments, so any later code that reads
         * arguments finds a non-null bundle.
         */
        fun newInstance(): AnnouncementsFragment {
            val fragment =
                AnnouncementsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}

/**
 * Draws one announcement card. The activity is used only to resolve the relative-time strings.
 */
@Composable
fun AnnouncementItem(announcement: Announcement, activity: FragmentActivity) {
    // Gives a relative age in whole units, choosing hours when less than a full day has passed.
    // Milliseconds are truncated by Long division: a 30-hour gap gives days = 1 and the days
    // string; a 5-hour gap gives days = 0 and hours = 5. Dates in the future give a negative gap,
    // which Math.abs turns positive, so 5 hours ahead also reads as 5. The Int product 86,400,000
    // fits without overflow.
    fun daysBetween(date: Date): String {
        val now = Date()
        val difference = now.time - date.time
        val days: Long =  difference / (1000 * 60 * 60 * 24)
        val hours: Long = difference / (1000 * 60 * 60)
        return if(days == (0).toLong()){
            activity.resources.getString(R.string.announcements_hours_ago, Math.abs(hours).toString())
        }else{
            activity.resources.getString(R.string.announcements_days_ago, Math.abs(days).toString())
        }
    }
    // The clickable has an empty handler and no indication, so taps on the card are taken with no
    // ripple and no action.
    Box(
        modifier = Modifier
            .padding(10.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {},
        contentAlignment = Alignment.TopStart
    ) {
        Card(
            modifier = Modifier.wrapContentSize(),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = Color(0xFFFAFAFA),
            border = BorderStroke(2.dp, Color(0xFFF0F0F0)),
            elevation = 4.dp
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // A missing title renders as an empty line. Long titles are cut to one line with
                // an ellipsis.
                Text(
                    text = announcement.title ?: "",
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(Modifier.height(8.5.dp))

                // A missing createdAt falls back to the current time, giving a gap near zero and
                // so the hours string with 0.
                Text(
                    text = daysBetween(announcement.createdAt ?: Date()),
                    color = Color.Black,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                Spacer(Modifier.height(10.dp))

                // Loading Image
                val imgRequest = ImageRequest.Builder(LocalContext.current)
                    .data(announcement.attachment)
                    .crossfade(true)
                    .scale(Scale.FILL)
                    .build()
                // The request asks Coil for FILL scaling while the composable displays with
                // ContentScale.Fit at full width. A spinner shows while the image loads, and
                // ErrorImage shows when the request fails.
                SubcomposeAsyncImage(
                    model = imgRequest,
                    contentDescription = "Announcement image",
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    loading = { CircularProgressIndicator() },
                    error = { ErrorImage() },
                    contentScale = ContentScale.Fit
                )

                Spacer(Modifier.height(16.dp))

                // The factory runs once for each view instance and the update lambda runs on
                // recomposition, so the HTML is set in both places. This keeps a reused TextView
                // in step when the announcement changes. Legacy mode separates block-level
                // elements with blank lines.
                AndroidView(
                    factory = { context ->
                        TextView(context).apply {
                            text = HtmlCompat.fromHtml(
                                announcement.message ?: "",
                                HtmlCompat.FROM_HTML_MODE_LEGACY
                            )
                            // LinkMovementMethod makes links in the HTML tappable. It is set only
                            // in the factory because it stays on the TextView across updates.
                            movementMethod = LinkMovementMethod.getInstance()
                        }
                    },
                    update = { textView ->
                        textView.text = HtmlCompat.fromHtml(
                            announcement.message ?: "",
                            HtmlCompat.FROM_HTML_MODE_LEGACY
                        )
                    }
                )
            }
        }
    }
}
