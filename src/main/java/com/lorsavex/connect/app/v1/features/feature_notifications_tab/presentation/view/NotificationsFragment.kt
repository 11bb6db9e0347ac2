/*
 * Shows the user's notifications as a paged, filterable Compose list inside a fragment, and shows
 * alert boxes for events that arrive on the application bus. The filter choices live in the
 * mutableStateOf fields. modifyLists reads them and hands them to the presenter, which answers
 * through the INotificationsView callbacks (getNotificationsOK, getMoreNotificationsOK,
 * modifyNotificationOK and the KO variants). Those callbacks update the activity-scoped ViewModel,
 * whose notifState the composed content collects and redraws. onCreateView must build the
 * presenter before the first load, and each bus subscription opened in setupView is disposed in
 * onDestroyView.
 */
package com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.legacy.architecture.base.BaseVMFragment
import com.lorsavex.connect.app.core.model.AlerterObject
import com.lorsavex.connect.app.core.model.team.NewsEvent
import com.lorsavex.connect.app.core.utils.LorsavexUserManager
import com.lorsavex.connect.app.core.utils.dipToPx
import com.lorsavex.connect.app.databinding.FragmentGeneralBinding
import com.lorsavex.connect.app.graphql.type.NotificationKindEnum
import com.lorsavex.connect.app.ui.compose.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.AlkNotification
import com.lorsavex.connect.app.ui.legacy.compose.AlkPaginatedList
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarButton
import com.lorsavex.connect.app.ui.legacy.compose.AlkToolbarV2
import com.lorsavex.connect.app.ui.theme.openSansFamily
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.interfaces.INotificationsView
import com.lorsavex.connect.app.v1.features.feature_notifications_tab.presentation.presenter.NotificationsPresenter
import com.lorsavex.connect.app.v2.views.feature_notifications_tab.viewmodel.NotificationsViewModel
import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject
import kotlin.math.roundToInt
import com.lorsavex.connect.app.core.model.UserNotification as Notification

/**
 * Hilt entry point given its base class explicitly, so the fragment extends the generated
 * Hilt_NotificationsFragment rather than BaseVMFragment directly.
 */
@AndroidEntryPoint(BaseVMFragment::class)
class NotificationsFragment : Hilt_NotificationsFragment<FragmentGeneralBinding, NotificationsViewModel>(), INotificationsView {
    /**
     * Filled by Hilt when the fragment attaches. It is read only while composing each notification
     * row, where it is handed to AlkNotification.
     */
    @Inject
    lateinit var alkimiUserManager: LorsavexUserManager
    /**
     * Stays null until onCreateView creates it. modifyLists and the row buttons dereference it
     * with !!, so calling them before the view exists throws.
     */
    var presenter: NotificationsPresenter? = null

    var moreStatus = mutableStateOf(NotificationMoreEnum.NULL)
    var moreStatusCompare  = mutableStateOf(NotificationMoreEnum.NULL)
    /**
     * Read filter shown on the first chip. NULL means the chip shows its default label, and
     * getBooleanReadStatusFilter turns it into null for the query.
     */
    var readStatus = mutableStateOf(ReadStatusEnum.NULL)
    var readStatusCompare = mutableStateOf(ReadStatusEnum.NULL)
    /**
     * Archive filter starts at NOT_ARCHIVED, so the first load asks for archived = false. This
     * default is also what resetFilters restores and what the reset button compares against.
     */
    var archiveStatus = mutableStateOf(ArchiveStatusEnum.NOT_ARCHIVED)
    var archiveStatusCompare = mutableStateOf(ArchiveStatusEnum.NOT_ARCHIVED)
    /**
     * Type filter. Null leaves the type chip grey and sends no type to the presenter.
     */
    var typeStatus = mutableStateOf<NotificationKindEnum?>(null)
    var typeStatusCompare = mutableStateOf<NotificationKindEnum?>(null)
    /**
     * Passed unchanged to the presenter on every reload and cleared by resetFilters.
     */
    var searchText = mutableStateOf("")

    var firstTime: Boolean = true

    /**
     * Closure that disposes the current bus subscription. It is null whenever no subscription is
     * held, so onDestroyView can call it safely with ?.invoke.
     */
    private var busDisposer: (() -> Unit)? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentGeneralBinding.inflate(inflater, container, false)

    /**
     * Taken from the activity's ViewModelProvider, so the notification state outlives this
     * fragment's view and is shared with anything else in the same activity.
     */
    override fun provideViewModel() = ViewModelProvider(requireActivity()).get(NotificationsViewModel::class.java)

    /**
     * Converts the archive enum into the nullable Boolean the presenter expects: ARCHIVED gives
     * true, NOT_ARCHIVED gives false, and any other value, such as NULL, gives null.
     */
    fun getBooleanArchiveStatusFilter(): Boolean?{
        return when(archiveStatus.value){
            ArchiveStatusEnum.ARCHIVED -> true
            ArchiveStatusEnum.NOT_ARCHIVED -> false
            else -> null
        }
    }

    /**
     * Same mapping for the read filter: READ gives true, UNREAD gives false, and NULL or any other
     * value gives null.
     */
    fun getBooleanReadStatusFilter(): Boolean?{
        return when(readStatus.value){
            ReadStatusEnum.READ -> true
            ReadStatusEnum.UNREAD -> false
            else -> null
        }
    }

    /**
     * Reloads the first page with the current filters. It does nothing while no activity is
     * attached, and the work is posted to the UI thread. For example, READ, NOT_ARCHIVED, no type
     * and search "abc" call getNotifications(true, false, "abc", null). showLoading is unwrapped
     * with !!, so it must not be passed as null.
     */
    fun modifyLists(showLoading: Boolean? = false){
        if (activity != null){
            requireActivity().runOnUiThread {
                firstTime = true
                viewModel.setIsLoading(showLoading!!)

                presenter!!.getNotifications(getBooleanReadStatusFilter(), getBooleanArchiveStatusFilter(), searchText.value, typeStatus.value)
            }
        }

    }

    /**
     * Puts each filter and its Compare twin back to their start values, but does not reload.
     * Callers follow it with modifyLists, as the reset button does. moreStatus is left unchanged.
     */
    private fun resetFilters(){
        readStatus.value = ReadStatusEnum.NULL
        readStatusCompare.value = ReadStatusEnum.NULL
        archiveStatus.value = ArchiveStatusEnum.NOT_ARCHIVED
        archiveStatusCompare.value = ArchiveStatusEnum.NOT_ARCHIVED
        typeStatus.value = null
        typeStatusCompare.value = null
        searchText.value = ""
    }

    /**
     * The Disposable from subscribe is kept and disposed in onDestroyView. Every handler still
     * checks isAdded before calling requireActivity, which throws once the fragment is detached.
     */
    private fun setupView(){
        // Subscribes only while the fragment is added, since the handlers below need the hosting
        // activity.
        if (isAdded) {
            val subscription = (LorsavexApplication.getContext() as LorsavexApplication).bus().toObservable()
                .subscribe {
                    // Compares exact runtime classes, so an instance of a subclass of NewsEvent or
                    // AlerterObject matches neither branch and is ignored.
                    if (it.javaClass == NewsEvent::class.java) {
                        // Only an UNKNOWN news event produces a box: the error box with the
                        // no_news_anymore text. Other news types are ignored here.
                        if ((it as NewsEvent).type == NewsEvent.NewsEventTypes.UNKNOWN) {
                            // This branch posts to the UI thread before touching views, then
                            // checks isAdded again because the fragment may have detached in the
                            // meantime.
                            ThreadUtils.runOnUiThread {
                                if (isAdded) {
                                    (requireActivity() as? NotificationsTabActivity)?.showErrorBox(
                                        getString(R.string.error),
                                        getString(R.string.no_news_anymore)
                                    )
                                }
                            }
                        }
                    } else if (it.javaClass == AlerterObject::class.java) {
                        val contents = it as AlerterObject
                        // The type code picks the box style: 1 shows an error box, 2 an info box,
                        // 3 a success box. Any other code is ignored. Each box appears only if the
                        // activity is a NotificationsTabActivity, thanks to the safe cast.
                        when (contents.type) {
                            1 -> {
                                if (isAdded) {
                                    (requireActivity() as? NotificationsTabActivity)?.showErrorBox(
                                        contents.title,
                                        contents.description
                                    )
                                }
                            }
                            2 -> {
                                if (isAdded) {
                                    (requireActivity() as? NotificationsTabActivity)?.showInfoBox(
                                        contents.title,
                                        contents.description
                                    )
                                }
                            }
                            3 -> {
                                if (isAdded) {
                                    (requireActivity() as? NotificationsTabActivity)?.showSuccessBox(
                                        contents.title,
                                        contents.description
                                    )
                                }
                            }
                        }
                    }
                }
            // Captures the subscription so onDestroyView can end it. Without this, every recreated
            // view would add another live subscriber.
            busDisposer = { subscription.dispose() }
        }
    }

    /**
     * Disposes the bus subscription before the view goes away and clears the field, so a later
     * call cannot dispose it twice and the next onCreateView starts without one.
     */
    override fun onDestroyView() {
        busDisposer?.invoke()
        busDisposer = null
        super.onDestroyView()
    }

    /**
     * After the bulk update succeeds, the whole list is reloaded from the first page with the
     * loading indicator shown.
     */
    override fun UpdateAllNotifOk() {
        modifyLists(true)
    }

    /**
     * Appends a further page and stores the new cursor and hasMore flag. A null list throws at the
     * !!.
     */
    override fun getMoreNotificationsOK(
        notifications: List<Notification>?,
        after: String?,
        hasMore: Boolean
    ) {
        viewModel.setIsLoading(false)

        viewModel.addMoreNotifications(notifications!!, after, hasMore)
    }

    /**
     * Uses a plain cast, so this requires the fragment to be attached to a
     * NotificationsTabActivity. A null message falls back to please_try_again.
     */
    override fun getNotificationsKO(message: String?) {
        (activity as NotificationsTabActivity).showErrorBox(resources.getString(R.string.error), message ?: getString(R.string.please_try_again))
    }

    /**
     * Replaces the list with a fresh first page and turns the loading flag off before storing it.
     */
    override fun getNotificationsOK(notifications: List<Notification>?, after: String?, hasMore: Boolean) {
        viewModel.setIsLoading(false)
        viewModel.setList(notifications!!, after, hasMore)
    }


    /**
     * Same cast requirement as getNotificationsKO. The message is fixed to error_modifying_notif.
     */
    override fun modifyNotificationKO() {
        (activity as NotificationsTabActivity).showErrorBox(resources.getString(R.string.error), getString(R.string.error_modifying_notif))
    }

    /**
     * seenSet mirrors the flag given to presenter.modifyNotification. An item click sends true and
     * only the seen time is updated. The delete button sends false and the item is updated as
     * archived.
     */
    override fun modifyNotificationOK(notificationId: String, seenSet: Boolean) {
        if (seenSet){
            viewModel.updateSeenAt(notificationId)
        }else{
            viewModel.updateArchived(notificationId)
        }


    }

    /**
     * The lint suppression covers the hasNextPage state created with mutableStateOf during
     * composition without remember. That state is rebuilt from notifState on every recomposition.
     */
    @SuppressLint("UnrememberedMutableState")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base call is not used; the fragment returns the ComposeView
        // built below instead.
        super.onCreateView(inflater, container, savedInstanceState)

        // Must run before modifyLists, which dereferences the presenter. It is built with the
        // application context rather than the activity.
        presenter = NotificationsPresenter(requireActivity().applicationContext, this)

        // Starts the first load with the loading indicator before any content is set. The result
        // reaches the screen through notifState.
        modifyLists(true)
        val composeView = ComposeView(requireContext())
        // Opens a fresh bus subscription for each created view. onDestroyView disposes it.
        setupView()
        composeView.setContent {
            // Collecting the ViewModel flow here makes the whole column recompose on every
            // loading, list or paging change.
            val notifState = viewModel.notifState.collectAsState()
            LorsavexTheme {
                Column {
                    // The toolbar's single overflow button hands the fragment to
                    // NotificationsMoreAction as its action.
                    AlkToolbarV2(
                        stringResource(id = R.string.notifications),
                        buttons = listOf(
                            AlkToolbarButton(
                                iconComposable = { Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "More") },
                                action = NotificationsMoreAction(this@NotificationsFragment)
                            )
                        )
                    )
                    // NotificationsFiltersContent is constructed with the fragment and invoked
                    // straight away to draw the filter row.
                    NotificationsFiltersContent(this@NotificationsFragment)()
                    // A paged list: reaching its end asks for the page after the stored cursor, a
                    // pull reloads it. Each row's swipe state is tied to its position, not to the item.
                    AlkPaginatedList(items = notifState.value.paginatedNotifications.notifications.orEmpty(),
                        itemContent = { NotificationItemContent(this@NotificationsFragment)(it) },
                        emptyView = { NotificationsEmptyContent(this@NotificationsFragment)() },
                        hasNextPage = mutableStateOf(notifState.value.paginatedNotifications.hasMore),
                        isLoadingFromState = notifState.value.isLoading,
                        onReachEndOfList = NotificationsPaginationAction(this@NotificationsFragment, notifState),
                        onRefresh = NotificationsRefreshAction(this@NotificationsFragment))
                }
            }
        }
        // The Compose tree is the fragment's whole view.
        return composeView
    }

    /**
     * Draws three filter chips (read state, archive state and type), plus a reset button when a
     * filter differs from its default. Each chip opens its own filter dialog and reloads the list
     * when that dialog reports back. A chip is grey while its value equals the no-filter marker
     * and blue otherwise. Note that the archive chip treats only NULL as unset, so its default
     * NOT_ARCHIVED already shows blue.
     */
    @Composable
    fun scrollableFiltersNotif(){
        // Horizontal scrolling lets the chips and reset button run past the screen width instead
        // of being squeezed.
        Column(modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_s)
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top) {
                Button(
                    onClick = {
                        val notificationsStatusFilterFragment = NotificationsStatusFilterFragment.newInstance(this@NotificationsFragment) {
                            // The dialog calls this back once a choice is made, and the list is
                            // reloaded from the first page with the new filter.
                            modifyLists(true)
                        }
                        notificationsStatusFilterFragment.show(parentFragmentManager, null)
                    },
                    modifier = Modifier
                        .height(32.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .border(
                            1.dp,
                            color = if (readStatus.value == ReadStatusEnum.NULL) colorResource(id = R.color.v3_grey_09) else colorResource(
                                id = R.color.v3_blue_08
                            ),
                            shape = RoundedCornerShape(24.dp)
                        )
                        .wrapContentWidth(),
                    colors =
                    ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = Color.White
                    )
                ) {
                    Row (verticalAlignment = Alignment.CenterVertically){
                        Text(
                            text = if (readStatus.value == ReadStatusEnum.NULL) getString(R.string.notifications_read_status) else readStatus.value!!.name.lowercase()
                                .capitalize(),
                            Modifier.fillMaxHeight(),
                            color = if (readStatus.value == ReadStatusEnum.NULL) colorResource(
                                id = R.color.v3_grey_09
                            )
                            else colorResource(id = R.color.v3_blue_08),
                            fontSize = 12.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = openSansFamily,
                            lineHeight = 16.sp
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_xxs)))
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_down),
                            contentDescription = "",
                            tint = colorResource(
                                id = if (readStatus.value == ReadStatusEnum.NULL) R.color.v3_grey_09 else R.color.v3_blue_08
                            )
                        )
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                Button(
                    onClick = {
                        val notificationsArchiveFilterFragment = NotificationsArchiveFilterFragment.newInstance(this@NotificationsFragment) {
                            // Reload after the archive dialog closes with a choice.
                            modifyLists(true)
                        }
                        notificationsArchiveFilterFragment.show(parentFragmentManager, null)
                    },
                    modifier = Modifier
                        .height(32.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .border(
                            1.dp,
                            color = if (archiveStatus.value == ArchiveStatusEnum.NULL) colorResource(id = R.color.v3_grey_09) else colorResource(
                                id = R.color.v3_blue_08
                            ),
                            shape = RoundedCornerShape(24.dp)
                        )
                        .wrapContentWidth(),
                    colors =
                    ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = Color.White
                    )
                ) {
                    Row (verticalAlignment = Alignment.CenterVertically){
                        Text(
                            text = if (archiveStatus.value == ArchiveStatusEnum.NULL) getString(R.string.notifications_archived_status) else archiveStatus.value!!.name.replace("_", " ").lowercase()
                                .capitalize(),
                            Modifier.fillMaxHeight(),
                            color = if (archiveStatus.value == ArchiveStatusEnum.NULL) colorResource(
                                id = R.color.v3_grey_09
                            )
                            else colorResource(id = R.color.v3_blue_08),

                            fontSize = 12.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = openSansFamily,
                            lineHeight = 16.sp
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_xxs)))
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_down),
                            contentDescription = "",
                            tint = colorResource(
                                id = if (archiveStatus.value == ArchiveStatusEnum.NULL) R.color.v3_grey_09 else R.color.v3_blue_08
                            )
                        )
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                Button(
                    onClick = {
                        val notificationsTypeFilterFragment = NotificationsTypeFilterFragment.newInstance(this@NotificationsFragment) {
                            // Reload after the type dialog closes with a choice.
                            modifyLists(true)
                        }
                        notificationsTypeFilterFragment.show(parentFragmentManager, null)
                    },
                    modifier = Modifier
                        .height(32.dp)
                        .clip(RoundedCornerShape(24.dp))
                        .border(
                            1.dp,
                            color = if (typeStatus.value == null) colorResource(id = R.color.v3_grey_09) else colorResource(
                                id = R.color.v3_blue_08
                            ),
                            shape = RoundedCornerShape(24.dp)
                        )
                        .wrapContentWidth(),
                    colors =
                    ButtonDefaults.buttonColors(
                        backgroundColor = Color.White,
                        contentColor = Color.White
                    )
                ) {
                    Row (verticalAlignment = Alignment.CenterVertically){
                        Text(
                            text = if (typeStatus.value == null) getString(R.string.notifications_type) else typeStatus.value!!.name.replace("_", " ").lowercase()
                                .capitalize(),
                            Modifier.fillMaxHeight(),
                            color = if (typeStatus.value == null) colorResource(
                                id = R.color.v3_grey_09
                            )
                            else colorResource(id = R.color.v3_blue_08),

                            fontSize = 12.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = openSansFamily,
                            lineHeight = 16.sp
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_xxs)))
                        Icon(
                            painter = painterResource(id = R.drawable.arrow_down),
                            contentDescription = "",
                            tint = colorResource(
                                id = if (typeStatus.value == null) R.color.v3_grey_09 else R.color.v3_blue_08
                            )
                        )
                    }
                }
                // Shows reset only when at least one chip is off its default. The search text is
                // not part of this test.
                if (readStatus.value != ReadStatusEnum.NULL || archiveStatus.value != ArchiveStatusEnum.NOT_ARCHIVED || typeStatus.value != null) {
                    Spacer(modifier = Modifier.width(8.dp))
                    TextButton(
                        onClick = { resetFilters(); modifyLists(true) },
                        modifier = Modifier.height(32.dp)
                    ) {
                        Text(
                            text = getString(R.string.reset),
                            color = colorResource(
                                id = R.color.v3_blue_06
                            ),
                            fontSize = 14.sp,
                            fontWeight = FontWeight(600),
                            fontFamily = openSansFamily,
                            lineHeight = 16.sp
                        )
                    }

                }

            }
        }
    }

    /**
     * One notification row that can be dragged left to uncover two buttons behind it. Anchor 0 is
     * closed at offset 0, and anchor 1 is open at minus 120 dp converted to pixels. With a 0.3
     * fractional threshold, a release past 36 dp of the 120 dp travel settles on the other anchor;
     * a shorter drag springs back.
     */
    @Composable
    fun swipableNotification(notif: Notification) {
        // Starts closed at anchor 0. The state is remembered by composition position, not by
        // notification.
        val swipeableState = rememberSwipeableState(0)

        // Scope for the animateTo calls launched from button clicks, since animateTo suspends.
        val coroutineScope = rememberCoroutineScope()

        // Swiping left reveals the action buttons behind the notification
        val anchors = mapOf(0f to 0, -dipToPx(requireContext(), 120f) to 1)
        Box(modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .swipeable(
                state = swipeableState,
                anchors = anchors,
                thresholds = { from, to -> FractionalThreshold(0.3f) },
                orientation = Orientation.Horizontal
            )
            .background(Color.White), contentAlignment = Alignment.TopStart) {

            // Slides the row closed and asks the presenter to modify the item with seen = false.
            // On success modifyNotificationOK marks it archived in the ViewModel; on failure the
            // error box appears.
            IconButton(onClick = {
                    coroutineScope.launch { swipeableState.animateTo(0) }
                    presenter!!.modifyNotification(notif, false)
                },
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(top = 2.dp, end = 50.dp)
                    .size(50.dp)
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_delete),
                    contentDescription = "delete"
                )
            }
            // Slides the item closed, then marks it read.
            IconButton(onClick = SwipableNotificationDismiss(coroutineScope, swipeableState, this@NotificationsFragment, notif),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 15.dp)
                    .size(30.dp)
            ) {
                // The icon drawn inside the second button comes from SwipableNotificationIcon for
                // this notification.
                SwipableNotificationIcon(notif).Content()
            }

            // The visible notification drawn above the buttons; only this box moves with the
            // swipe.
            Box(
                modifier = Modifier
                    .offset {
                        // Follows the current swipe offset in pixels, rounded to an integer. Fully
                        // open, it sits at minus 120 dp in pixels, and a half drag puts it at
                        // about minus 60 dp.
                        IntOffset(swipeableState.offset.value.roundToInt(), 0)
                    }
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp),
                contentAlignment = Alignment.TopStart,
                ) {
                // A click marks the item seen only while seenAt is null, so an already-seen
                // notification sends no further request. Errors from the row go to the activity's
                // error box through a safe cast.
                AlkNotification(notification = notif, mContext = requireActivity(), lorsavexUserManager = alkimiUserManager, onItemClicked = { if (it.seenAt == null) presenter!!.modifyNotification(it, true)}, onItemClickedError = {(activity as? NotificationsTabActivity)?.showErrorBox(resources.getString(R.string.error), it)})
            }
        }
    }
}
