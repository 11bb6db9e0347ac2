/*
 * Draws a chat screen's top bar and switches between two modes with a 500 ms crossfade: a search
 * bar with a text field, and a default bar. The default bar shows an avatar, a title and subtitle,
 * a navigation icon, action buttons and a notifications badge, with optional incoming and outgoing
 * message-option rows below it. AlkChatToolbarV2 owns the notification count: it seeds the count
 * from BadgeManager, keeps it current from the application bus while notifications are shown, and
 * passes the number down to DefaultAppBar. Every click is handed back to the caller through the
 * nullable lambda parameters, and none of these composables change the caller's flags themselves.
 * SearchAppBar keeps its own typed text and reports queries back through onTextFilterChange.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.app.Activity
import android.view.View
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.BadgedBox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.BadgeManager
import com.lorsavex.connect.app.core.utils.if_
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.theme.White
import com.lorsavex.connect.app.ui.theme.openSansFamily
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Entry composable. The caller owns all visibility flags and the checkbox state, and this toolbar
 * reports clicks back through the lambdas without changing those flags. When showSearchField is
 * true, the caller's filter callback receives typed queries, with null turned into an empty
 * string. Otherwise all other parameters are passed unchanged to DefaultAppBar. For example, the
 * default bar never sees searchText, and the search bar never sees title or the buttons.
 */
@Composable
fun AlkChatToolbarV2(
    title: String,
    subTitle: String? = null,
    showNotifications: Boolean = false,
    activity: Activity? = null,
    parentView: View? = null,
    upButton: Boolean = false,
    buttons: List<AlkToolbarButton>? = emptyList(),
    searchText: String? = null,
    showSearchField: Boolean = false,
    showCheckbox: Boolean = false,
    isCheckboxChecked: Boolean = false,
    adaptiveHeight: Boolean = false,
    user: String? = null,
    showIncomingMessageOptions: Boolean = false,
    onReport: (() -> Unit)? = {},
    onReply: (() -> Unit)? = {},
    isPoll: Boolean = false,
    isGP: Boolean = false,
    onForward: (() -> Unit)? = {},
    onReadReceipt: (() -> Unit)? = {},
    onCopyIncoming: (() -> Unit)? = {},
    showOutgoingMessageOptions: Boolean = false,
    isAudioMessage: Boolean? = false,
    onCopyOutgoing: (() -> Unit)? = {},
    onEdit: (() -> Unit)? = {},
    onDelete: (() -> Unit)? = {},
    onCheckboxClicked: (() -> Unit)? = {},
    onUpClicked: (() -> Unit)? = {},
    onTextFilterChange: ((String) -> Unit)? = null,
    onOrganizationPickerClicked: (() -> Unit)? = null
) {
    // The count is read from BadgeManager only when this call first enters composition, because
    // remember has no key. Later changes arrive only through the bus subscription below, so while
    // showNotifications is false the number can go stale.
    val notificationsBadgeNumber = remember {
        mutableStateOf(
            BadgeManager.getInstance().getNotificationsCount()
        )
    }
    if (showNotifications) {
        // This effect sits inside the if, so when showNotifications turns false it leaves
        // composition and onDispose runs. It is keyed on activity, so a new Activity disposes the
        // old subscription and creates a new one.
        DisposableEffect(activity) {
            // Every bus event reaches this lambda. Only Int events are treated as a notification
            // count, and all other event types are ignored.
            val subscription = (LorsavexApplication.getContext() as LorsavexApplication).bus().toObservable().subscribe { event ->
                if (event is Int) {
                    // The state write goes through activity.runOnUiThread. When activity is null,
                    // the safe call skips it, and the badge keeps its old value even though the
                    // subscription stays active.
                    activity?.runOnUiThread {
                        notificationsBadgeNumber.value = event.toString().toInt()
                    }
                }
            }
            // Disposing the subscription stops bus events from writing into state that belongs to
            // a composition that has been removed.
            onDispose { subscription.dispose() }
        }
    }

    // The Surface elevation applies to both modes, so the shadow stays during the crossfade.
    Surface(
        elevation = 8.dp
    ) {
        // Crossfade keys on showSearchField, so both bars are briefly composed together for the
        // 500 ms tween whenever the flag flips.
        Crossfade(
            targetState = showSearchField,
            animationSpec = tween(durationMillis = 500)
        ) { showSearch ->
            if (showSearch) {
                // Typed queries are passed back to the caller through onTextFilterChange.
                SearchAppBar(
                    searchText = searchText,
                    onSearchTextChanged = { onTextFilterChange?.invoke(it ?: "") })
            } else {
                // The badge number is read from state here, so a bus update recomposes only this
                // branch with the new count.
                DefaultAppBar(
                    title = title,
                    subTitle = subTitle,
                    showNotifications = showNotifications,
                    activity = activity,
                    parentView = parentView,
                    upButton = upButton,
                    buttons = buttons,
                    onTextFilterChange = onTextFilterChange,
                    showCheckbox = showCheckbox,
                    isCheckboxChecked = isCheckboxChecked,
                    adaptiveHeight = adaptiveHeight,
                    user = user,
                    showIncomingMessageOptions = showIncomingMessageOptions,
                    onReport = onReport,
                    onReply = onReply,
                    isPoll = isPoll,
                    isGP = isGP,
                    onForward = onForward,
                    onReadReceipt = onReadReceipt,
                    onCopyIncoming = onCopyIncoming,
                    showOutgoingMessageOptions = showOutgoingMessageOptions,
                    isAudioMessage = isAudioMessage,
                    onCopyOutgoing = onCopyOutgoing,
                    onEdit = onEdit,
                    onDelete = onDelete,
                    onCheckboxClicked = onCheckboxClicked,
                    notificationsBadgeNumber = notificationsBadgeNumber.value,
                    onUpClicked = onUpClicked,
                    onOrganizationPickerClicked = onOrganizationPickerClicked
                )
            }
        }
    }
}

/**
 * Default (non-search) bar. It stacks a TopAppBar with up to two 56 dp option rows, one for
 * incoming messages and one for outgoing messages; both rows appear together if both flags are
 * true. It owns two pieces of local state: the popup flag shared by all action buttons and the
 * measured line count used for adaptive height.
 */
@Composable
private fun DefaultAppBar(
    title: String,
    subTitle: String? = null,
    buttons: List<AlkToolbarButton>?,
    onTextFilterChange: ((String) -> Unit)?,
    showNotifications: Boolean,
    activity: Activity?,
    parentView: View?,
    upButton: Boolean = false,
    showCheckbox: Boolean = false,
    isCheckboxChecked: Boolean = false,
    adaptiveHeight: Boolean = false,
    user: String? = null,
    showIncomingMessageOptions: Boolean = false,
    onReport: (() -> Unit)?,
    onReply: (() -> Unit)?,
    isPoll: Boolean = false,
    isGP: Boolean = false,
    onForward: (() -> Unit)?,
    onReadReceipt: (() -> Unit)?,
    onCopyIncoming: (() -> Unit)?,
    showOutgoingMessageOptions: Boolean = false,
    isAudioMessage: Boolean? = false,
    onCopyOutgoing: (() -> Unit)?,
    onEdit: (() -> Unit)?,
    onDelete: (() -> Unit)?,
    onCheckboxClicked: (() -> Unit)?,
    notificationsBadgeNumber: Int,
    onUpClicked: (() -> Unit)?,
    onOrganizationPickerClicked: (() -> Unit)?
) {
    // One flag is shared by every button in buttons and is passed to both the click handler and
    // the content. Any button that reacts to it sees the same open or closed state.
    val expandedPopup = remember { mutableStateOf(false) }
    // Both the title and the subtitle write their line count here from onTextLayout, so the value
    // comes from whichever Text laid out most recently. The title has maxLines = 1, so in practice
    // the subtitle sets the count when it is present.
    val lineCount = remember { mutableStateOf(1) }
    // Each line after the first adds 30 dp to a 56 dp base. For 1 line the height is 56 dp; for 3
    // subtitle lines it is (3 - 1) * 30 + 56 = 116 dp. The height is only passed through if_ with
    // adaptiveHeight as its condition, and changing lineCount recomposes with the new height.
    val topbarHeight = (lineCount.value - 1) * 30 + 56

    Column {
        TopAppBar(
            title =
            {
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .offset(DefaultAppBarTitleOffset),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The avatar and its 8 dp gap appear only when user is non-null. The user
                    // string is passed as the image url, with the placeholder drawable as the
                    // fallback.
                    if (user != null) {
                        AlkImage(
                            url = user,
                            placeholder = R.drawable.v3_user_avatar,
                            circular = true,
                            modifier = Modifier.size(32.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                    }

                    Column(
                        modifier = Modifier.wrapContentWidth()
                    ) {
                        // With maxLines = 1 and Ellipsis, a long title is cut on one line rather
                        // than wrapping, so it always reports one line to lineCount.
                        Text(
                            text = title,
                            color = colorResource(R.color.v3_neutral_06),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = openSansFamily,
                            lineHeight = 24.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            onTextLayout = { textLayoutResult ->
                                lineCount.value = textLayoutResult.lineCount
                            }
                        )

                        // The subtitle sets no maxLines, so it can wrap. That wrapping is what
                        // makes adaptiveHeight grow the bar.
                        subTitle?.let {
                            Text(
                                text = it,
                                color = colorResource(R.color.v3_grey_10),
                                fontSize = 14.sp,
                                fontWeight = FontWeight.W400,
                                fontFamily = openSansFamily,
                                onTextLayout = { textLayoutResult ->
                                    lineCount.value = textLayoutResult.lineCount
                                }
                            )
                        }
                    }
                }
            },
            modifier = Modifier.if_(adaptiveHeight) { Modifier.height(topbarHeight.dp) },
            navigationIcon =
            if (upButton) {
                { // Navigation icon
                    // upButton is checked first, so when it is true the organization picker is not
                    // shown even if its callback is supplied.
                    IconButton(
                        onClick = { onUpClicked?.let { it() } }
                    ) {
                        alkChatToolbarV2UpIcon()
                    }
                }
            } else if (onOrganizationPickerClicked != null) {
                {
                    // This branch is reached only when upButton is false and
                    // onOrganizationPickerClicked is non-null. Smart casting lets the callback be
                    // invoked without a null check.
                    IconButton(
                        onClick = { onOrganizationPickerClicked() },
                        modifier = Modifier.semantics(properties = DefaultAppBarHomeDescription)
                    ) {
                        alkChatToolbarV2PickerIcon()
                    }
                }
            } else {
                // With neither an up button nor a picker callback, no navigation slot is passed
                // and the title starts at the bar's leading edge, shifted by
                // DefaultAppBarTitleOffset.
                null
            },
            actions = { // Trailing icon
                buttons?.forEach { button ->
                    if (button.badgeCount != null && button.badgeCount != 0) {
                        // The badged path is used for any non-null, non-zero badgeCount, negative
                        // counts included. Here the click is a plain clickable on the BadgedBox
                        // using ButtonAction, not the popup-aware handler in the else branch.
                        BadgedBox(
                            badge = {
                                BadgedBoxBadge(button)(this)
                            },
                            modifier = Modifier
                                .clickable { ButtonAction(button)() }
                        ) {
                            BadgedIconContent(button)(this)
                        }
                    } else {
                        // Buttons without a badge use alkChatToolbarV2ButtonClick together with
                        // the shared expandedPopup flag, and they keep the button's own modifier.
                        IconButton(
                            onClick = alkChatToolbarV2ButtonClick(button, expandedPopup),
                            modifier = button.modifier
                        ) {
                            ToolbarButtonContent(button, expandedPopup, true)()
                        }
                    }
                }

                if (onTextFilterChange != null) {
                    // The filter icon appears only when a filter callback exists. Tapping it sends
                    // an empty query to the caller rather than switching modes here, so the caller
                    // decides whether to set showSearchField.
                    IconButton(
                        onClick = { onTextFilterChange("") },
                        modifier = Modifier.semantics(properties = SearchIconSemantics)
                    ) {
                        alkChatToolbarV2FilterIcon()
                    }
                }

                if (showCheckbox) {
                    // The Checkbox ignores the new value given to onCheckedChange and only
                    // notifies the caller. It redraws only when the caller passes a changed
                    // isCheckboxChecked.
                    Checkbox(
                        checked = isCheckboxChecked,
                        onCheckedChange = { onCheckboxClicked?.let { it() } },
                        colors = CheckboxDefaults.colors(
                            checkedColor = Color.White,
                            uncheckedColor = Color.White,
                            checkmarkColor = colorResource(R.color.v3_lorsavex_blue)
                        )
                    )
                }

                if (showNotifications) {
                    // The count shown here is the value passed down from AlkChatToolbarV2.
                    // activity and parentView, either of which may be null, go to
                    // OpenNotificationsAction as given.
                    IconButton(
                        onClick = { OpenNotificationsAction(activity, parentView)() },
                        modifier = Modifier
                            .semantics(properties = NotificationsContentDescription)
                    ) {
                        alkChatToolbarV2NotificationsIcon(notificationsBadgeNumber)
                    }
                }
            },
            backgroundColor = Color.White
        )

        // Second Toolbar for Incoming Message Options
        if (showIncomingMessageOptions) {
            // Fixed 56 dp strip. Arrangement.End packs the icons to the right, and each icon is
            // followed by a spacing_l gap, so the rightmost icon also has a gap after it.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(Color.White),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    // Report and reply are always shown in this row. Their click lambdas do
                    // nothing when the matching callback is null.
                    Icon(
                        painter = painterResource(id = R.drawable.v3_alert),
                        contentDescription = null,
                        modifier = Modifier
                            .semantics(properties = ReportDescription)
                            .clickable { onReport?.let { it() } },
                        tint = colorResource(R.color.v3_grey_10)
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_l)))

                    Icon(
                        painter = painterResource(id = R.drawable.v3_reply),
                        contentDescription = null,
                        modifier = Modifier
                            .semantics(properties = ReplyDescription)
                            .clickable { onReply?.let { it() } },
                        tint = colorResource(R.color.v3_grey_10)
                    )

                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_l)))
                    // Copy appears only when isAudioMessage is exactly false. A null value hides
                    // it just like true.
                    if (isAudioMessage == false) {
                        Icon(
                            painter = painterResource(id = R.drawable.v3_copy),
                            contentDescription = null,
                            modifier = Modifier
                                .semantics(properties = CopyDescription)
                                .clickable { onCopyIncoming?.let { it() } },
                            tint = colorResource(R.color.v3_grey_10)
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_l)))
                    }

                    // Forward is hidden for polls.
                    if (!isPoll) {
                        Icon(
                            painter = painterResource(id = R.drawable.redo),
                            contentDescription = null,
                            modifier = Modifier
                                .semantics(properties = ForwardDescription)
                                .clickable { onForward?.let { it() } },
                            tint = colorResource(R.color.v3_neutral_05)
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_l)))
                    }

                    // Read receipt appears only when isGP is true and is sized to 24 dp. It shares
                    // onReadReceipt with the outgoing row.
                    if (isGP) {
                        Icon(
                            painter = painterResource(id = R.drawable.v3_tick),
                            contentDescription = null,
                            modifier = Modifier
                                .semantics(properties = ReadReceiptDescription)
                                .size(24.dp)
                                .clickable { onReadReceipt?.let { it() } },
                            tint = colorResource(R.color.v3_neutral_05)
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_l)))
                    }
                }
            }
        }

        // Second Toolbar for Outgoing Message Options
        if (showOutgoingMessageOptions) {
            // Outgoing row with the same layout as the incoming one. Delete is always present,
            // copy and edit depend on isAudioMessage, forward on isPoll, and the read receipt on
            // isGP.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(Color.White),
                contentAlignment = Alignment.TopStart,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.End
                ) {
                    // Like the incoming row, copy is shown only when isAudioMessage is exactly
                    // false, so null hides it.
                    if (isAudioMessage == false) {
                        Icon(
                            painter = painterResource(id = R.drawable.v3_copy),
                            contentDescription = null,
                            modifier = Modifier
                                .semantics(properties = ToolbarCopyDescription)
                                .clickable { onCopyOutgoing?.let { it() } },
                            tint = colorResource(R.color.v3_grey_10)
                        )

                        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_l)))
                    }

                    // Delete has no condition, so it is the one icon always present in this row.
                    Icon(
                        painter = painterResource(id = R.drawable.v3_delete),
                        contentDescription = null,
                        modifier = Modifier
                            .semantics(properties = ToolbarDeleteDescription)
                            .clickable { onDelete?.let { it() } },
                        tint = colorResource(R.color.v3_grey_10)
                    )

                    Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_l)))

                    // Edit uses the same exact-false check as copy, so both appear together or
                    // both are hidden.
                    if (isAudioMessage == false) {
                        Icon(
                            painter = painterResource(id = R.drawable.v3_edit),
                            contentDescription = null,
                            modifier = Modifier
                                .semantics(properties = ToolbarEditDescription)
                                .clickable { onEdit?.let { it() } },
                            tint = colorResource(R.color.v3_grey_10)
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_l)))
                    }

                    if (!isPoll) {
                        Icon(
                            painter = painterResource(id = R.drawable.redo),
                            contentDescription = null,
                            modifier = Modifier
                                .semantics(properties = ToolbarForwardDescription)
                                .clickable { onForward?.let { it() } },
                            tint = colorResource(R.color.v3_neutral_05)
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_l)))
                    }

                    if (isGP) {
                        Icon(
                            painter = painterResource(id = R.drawable.v3_tick),
                            contentDescription = null,
                            modifier = Modifier
                                .semantics(properties = ToolbarReadReceiptDescription)
                                .size(24.dp)
                                .clickable { onReadReceipt?.let { it() } },
                            tint = colorResource(R.color.v3_neutral_05)
                        )
                        Spacer(modifier = Modifier.width(dimensionResource(id = R.dimen.spacing_l)))
                    }
                }
            }
        }
    }
}

/**
 * Preview entry that renders the toolbarPreview content inside LorsavexTheme.
 */
@Preview
@Composable
fun PreviewAlkChatToolbarV2() = LorsavexTheme(content = ComposableSingletonsAlkChatToolbarV2Kt.toolbarPreview)

/**
 * Search mode. It keeps its own copy of the typed text and reports queries through
 * onSearchTextChanged from coroutines launched in a composition-bound scope.
 */
@Composable
private fun SearchAppBar(
    searchText: String?,
    modifier: Modifier = Modifier,
    onSearchTextChanged: (String?) -> Unit
) {
    // This scope is cancelled when SearchAppBar leaves composition, for example when the crossfade
    // switches back. A pending query job is cancelled along with it.
    val scope = rememberCoroutineScope()
    // Holds the most recently launched query job so that the next keystroke or the trailing icon
    // can cancel it.
    val job = remember { mutableStateOf<Job?>(null) }

    // Each call cancels the previous job before launching a new one, so at most one query job from
    // this bar is active at a time. A null query is sent as an empty string.
    val updateQuery: (String?) -> Unit = { query ->
        job.value?.cancel()
        job.value = scope.launch { searchTextChangedAfterDelay(onSearchTextChanged, query ?: "") }
    }

    // The initial text is taken from searchText only once, because remember has no key. Later
    // changes to searchText from the caller do not reset the field.
    val text = remember { mutableStateOf(searchText ?: "") }

    // The text field is placed in the actions slot with fillMaxSize so it spans the bar. The
    // trailing icon cancels any pending job and calls onSearchTextChanged directly with its own
    // argument, skipping the launch in updateQuery.
    TopAppBar(
        title = alkChatToolbarV2SearchTitle,
        modifier = modifier,
        navigationIcon = null,
        actions = {
            TextField(
                value = text.value,
                onValueChange = { newText ->
                    text.value = newText
                    updateQuery(newText)
                },
                modifier = Modifier
                    .semantics(properties = SearchTextBoxDescription)
                    .fillMaxSize(),
                placeholder = alkChatToolbarV2Placeholder,
                trailingIcon = alkChatToolbarV2SearchTrailing { job.value?.cancel(); onSearchTextChanged(it) },
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = White,
                    backgroundColor = Color.Transparent,
                    cursorColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                ),
            )
        },
    )
}
