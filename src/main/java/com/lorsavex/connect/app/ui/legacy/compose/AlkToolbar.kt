/*
 * Renders the app's top bar as a Compose component that crossfades between a normal title bar and
 * a search field. AlkToolbar owns the notification badge count, which it seeds from BadgeManager
 * and keeps current from Int events on the application bus, then hands everything else through to
 * DefaultAppBar or SearchAppBar. DefaultAppBar lays out the title, an optional avatar, a
 * navigation icon, action buttons, search, checkbox and notification icons, plus optional strips
 * of message actions below the bar. SearchAppBar keeps its own query text and debounces changes
 * before reporting them through onTextFilterChange.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.app.Activity
import android.view.View
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.DeleteOutline
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Reply
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lorsavex.connect.app.LorsavexApplication
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.BadgeManager
import com.lorsavex.connect.app.core.utils.if_
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.legacy.compose.theme.White
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Public entry point. Every callback defaults to a no-op, so callers pass only the ones they use.
 * The only state held here is the notification badge count, and the search flag picks which bar is
 * shown.
 */
@Composable
fun AlkToolbar(
    title: String,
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
    onReport: () -> Unit = {},
    onReply: () -> Unit = {},
    onCopyIncoming: () -> Unit = {},

    showOutgoingMessageOptions: Boolean = false,
    onCopyOutgoing: () -> Unit = {},
    onEdit: () -> Unit = {},
    onDelete: () -> Unit = {},

    onCheckboxClicked: () -> Unit = {},
    onUpClicked: () -> Unit = {},
    onTextFilterChange: ((String?) -> Unit)? = null,
    onOrganizationPickerClicked: (() -> Unit)? = null

) {
    var notificationsBadgeNumber by remember {
        // The initial count is read from BadgeManager only on the first composition. After that,
        // only bus events change it.
        mutableStateOf(BadgeManager.getInstance().getNotificationsCount())
    }
    // The bus subscription exists only while showNotifications is true. If the flag turns false,
    // the DisposableEffect leaves composition and its onDispose runs.
    if (showNotifications) {
        // This cast requires the application context to be an LorsavexApplication. Any other
        // context type throws ClassCastException.
        val bus = (LorsavexApplication.getContext() as LorsavexApplication).bus()
        // Keyed on bus and activity, so a new activity disposes the old subscription and
        // subscribes again with the new one.
        DisposableEffect(bus, activity) {
            // Only Int events are acted on, and only when an activity is present. Other event
            // types, or a null activity, leave the badge unchanged.
            val subscription = bus.toObservable().subscribe { obj ->
                if (obj is Int && activity != null) {
                    // The state write is posted to the activity's UI thread, so it lands on the
                    // main thread whichever thread the bus emits on.
                    activity.runOnUiThread {
                        notificationsBadgeNumber = Integer.parseInt(obj.toString())
                    }
                }
            }
            // Disposing on leave stops the subscriber from writing into state held by a toolbar
            // that has gone.
            onDispose { subscription.dispose() }
        }
    }

    Surface(elevation = 8.dp) {
        // Switches between the two bars with a 500 ms fade. Both bars are composed while the fade
        // runs.
        Crossfade(
            targetState = showSearchField,
            animationSpec = tween(500),
        ) { isSearch ->
            if (isSearch) {
                // The search bar is wired to onTextFilterChange only. If that callback is null,
                // typed queries go nowhere.
                SearchAppBar(
                    searchText = searchText,
                    onSearchTextChanged = { onTextFilterChange?.invoke(it) }
                )
            } else {
                // A null buttons list is treated as empty. The badge count is read here, so each
                // bus update recomposes this bar with the new number.
                DefaultAppBar(
                    title,
                    buttons ?: emptyList(),
                    onTextFilterChange,
                    showNotifications,
                    activity,
                    parentView,
                    upButton,
                    showCheckbox,
                    isCheckboxChecked,
                    adaptiveHeight,
                    user,
                    showIncomingMessageOptions,
                    onReport,
                    onReply,
                    onCopyIncoming,
                    showOutgoingMessageOptions,
                    onCopyOutgoing,
                    onEdit,
                    onDelete,
                    onCheckboxClicked,
                    notificationsBadgeNumber,
                    onUpClicked,
                    onOrganizationPickerClicked
                )
            }
        }
    }
}

/**
 * Builds the non-search bar. The TopAppBar comes first, followed by up to two 56 dp action strips
 * stacked under it in a Column. If both message-option flags are set, the incoming strip appears
 * above the outgoing one.
 */
@Composable
private fun DefaultAppBar(
    title: String,
    buttons: List<AlkToolbarButton>,
    onTextFilterChange: ((String?) -> Unit)?,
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
    onCopyIncoming: (() -> Unit)?,

    showOutgoingMessageOptions: Boolean = false,
    onCopyOutgoing: (() -> Unit)?,
    onEdit: (() -> Unit)?,
    onDelete: (() -> Unit)?,

    onCheckboxClicked: () -> Unit,

    notificationsBadgeNumber: Int,
    onUpClicked: () -> Unit,
    onOrganizationPickerClicked: (() -> Unit)?
) {
    var expandedPopup by remember { mutableStateOf(false) }
    /* Calculate appbar height to adjust it if title is long
     Number 30 is height which is added to toolbar when title falls into second line.
     Number 56 is minimum toolbar height */
    var lineCount by remember { mutableStateOf(1) }
    // Bar height grows with the title's line count, as reported by the Text's onTextLayout. The
    // first pass uses 1 line, giving 56. If layout then reports 2 lines, the state change
    // recomposes at 86, and 3 lines gives 116. This height takes effect only when adaptiveHeight
    // is true.
    val topbarHeight = (lineCount - 1) * 30 + 56
    // The theme's primary colour is read once here and used as the bar background.
    val primary = MaterialTheme.colors.primary

    Column {
        TopAppBar(
            title = {
                user?.let {
                    // When user is non-null, it is passed as the image URL of a 32 dp circular
                    // avatar shown before the title. The placeholder drawable is used until the
                    // image loads.
                    AlkImage(
                        url = it,
                        placeholder = R.drawable.v3_user_avatar,
                        circular = true,
                        modifier = Modifier
                            .height(32.dp)
                            .width(32.dp)
                    )
                    // A fixed 15 dp gap between the avatar and the title text. It exists only when
                    // the avatar does.
                    Spacer(modifier = Modifier.width(15.dp))
                }

                Text(text = title,
                    style = MaterialTheme.typography.h5,
                    onTextLayout = { textLayoutResult -> lineCount = textLayoutResult.lineCount })
            },
            navigationIcon = when {
                // The navigation slot is chosen in order: an up arrow if upButton is set,
                // otherwise a menu icon if an organization picker callback exists, otherwise no
                // icon. If both are supplied, the up arrow wins.
                upButton -> {
                    {
                        // Calls onUpClicked, which defaults to a no-op in AlkToolbar, so an up
                        // arrow without a handler does nothing when tapped.
                        IconButton(onClick = { onUpClicked() })
                        {
                            Icon(
                                Icons.Filled.ArrowBack,
                                contentDescription = null
                            )
                        }
                    }
                }
                // This branch is reached only when upButton is false. Inside it, the smart cast
                // makes onOrganizationPickerClicked non-null.
                onOrganizationPickerClicked != null ->
                    {
                        {
                            // Accessibility text comes from the DefaultAppBarHomeDescription
                            // semantics helper, because the icon's own contentDescription is null.
                            IconButton(
                                onClick = { onOrganizationPickerClicked() },
                                modifier = Modifier.semantics { DefaultAppBarHomeDescription(this) }
                            ) {
                                Icon(
                                    Icons.Filled.Menu,
                                    contentDescription = null
                                )
                            }
                        }
                    }
                else -> null
            },
            actions = {
                buttons.forEach { button ->
                    if (button.badgeCount != null && button.badgeCount != 0) {
                        // Buttons with a non-null, non-zero badgeCount use BadgedBox with a plain
                        // clickable instead of an IconButton. Here a null action means a tap does
                        // nothing. A negative count still shows its number.
                        BadgedBox(
                            badge = {
                                Badge(
                                    backgroundColor = colorResource(id = R.color.badge_background),
                                    contentColor = colorResource(id = R.color.badge_foreground)
                                ) { Text(button.badgeCount.toString()) }
                            },
                            modifier = Modifier
                                .clickable(
                                    onClick = {
                                        button.action?.invoke()
                                    }
                                )
                        ) {
                            // A painter takes precedence over the vector icon. When contentPainter
                            // is null, icon must be set, or the non-null assertion throws when the
                            // button is composed.
                            if (button.contentPainter != null) {
                                Image(
                                    painter = button.contentPainter,
                                    contentDescription = null
                                )
                            } else {
                                Icon(
                                    button.icon!!,
                                    contentDescription = null
                                )
                            }
                        }
                    } else {
                        // Buttons without a badge keep their own modifier, which the badged branch
                        // does not apply.
                        IconButton(
                            modifier = button.modifier,
                            onClick = {
                                if (button.action != null) {
                                    button.action.invoke()
                                } else {
                                    expandedPopup = true
                                }
                            }) {
                            // Same rule as the badged branch: the painter is used if present,
                            // otherwise icon must be non-null.
                            if (button.contentPainter != null) {
                                Image(
                                    painter = button.contentPainter,
                                    contentDescription = null
                                )
                            } else {
                                Icon(
                                    button.icon!!,
                                    contentDescription = null
                                )
                            }
                        }
                    }
                }
                if (onTextFilterChange != null) {
                    // The search icon appears only when onTextFilterChange exists. Tapping it
                    // reports null rather than a query string.
                    IconButton(
                        modifier = Modifier.semantics {
                            // SearchIconSemantics supplies the accessibility label in place of the
                            // icon's null contentDescription.
                            SearchIconSemantics(this)
                        },
                        onClick = remember(onTextFilterChange) {
                            { onTextFilterChange(null) }
                        }) {
                        Icon(Icons.Filled.Search,
                            contentDescription = null)
                    }
                }

                if (showCheckbox) {
                    // The checkbox is controlled from outside. It shows isCheckboxChecked and
                    // ignores the new value Checkbox passes in, so it flips only if the caller
                    // changes isCheckboxChecked in response to onCheckboxClicked.
                    Checkbox(
                        checked = isCheckboxChecked,
                        onCheckedChange = remember(onCheckboxClicked) {
                            {
                                // The remember keyed on onCheckboxClicked keeps the same lambda
                                // instance across recompositions until the callback itself
                                // changes.
                                onCheckboxClicked()
                            }
                        },
                        colors = CheckboxDefaults.colors(
                            checkedColor = Color.White,
                            uncheckedColor = Color.White,
                            checkmarkColor = colorResource(id = R.color.v3_lorsavex_blue)
                        )
                    )
                }

                if (showNotifications) {
                    // The tap does something only when both activity and parentView are non-null.
                    // It then builds an OpenNotificationsAction from them and invokes it
                    // immediately. Otherwise the tap is ignored.
                    IconButton(
                        modifier = Modifier.semantics {
                            NotificationsSemantics(this)
                        },
                        onClick = { activity?.let {parentView?.let { view ->
                            OpenNotificationsAction(it, view)()
                        } } }
                    ) {
                        Box(
                        ) {
                            // The Box lets the count bubble sit over the bell's top-end corner.
                            Icon(
                                Icons.Filled.Notifications,
                                contentDescription = null
                            )
                            // The bubble shows only for counts above zero. Larger counts are
                            // printed in full inside the fixed 20 dp circle, for example "120".
                            if (notificationsBadgeNumber > 0) {
                                Box(
                                    modifier = Modifier
                                        .size(20.dp)
                                        .clip(CircleShape)
                                        .background(colorResource(id = R.color.danger_light))
                                        .align(Alignment.TopEnd),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = notificationsBadgeNumber.toString(),
                                        color = Color.White,
                                        fontSize = 12.sp
                                    )
                                }
                            }
                        }
                    }
                }
            },
            backgroundColor = primary,
            modifier = Modifier.if_(adaptiveHeight) {
                // The computed height is supplied through if_ with adaptiveHeight as its
                // condition. Without it, TopAppBar keeps its own default height.
                Modifier.height(topbarHeight.dp)
            }
        )
        // The incoming-message strip is a separate 56 dp band under the bar. Its icons are pushed
        // to the right by Arrangement.End in the order report, reply, copy.
        if (showIncomingMessageOptions) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(colorResource(id = R.color.v3_lorsavex_blue))
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Default.ErrorOutline,
                        contentDescription = null,
                        modifier = Modifier.semantics { ReportDescription(this) }.clickable(
                            onClick = remember(onReport) {
                                {
                                    // The callbacks are nullable in this signature, so a null one
                                    // makes the tap a no-op. Each click lambda is remembered per
                                    // callback instance.
                                    onReport?.invoke()
                                }
                            }),
                        tint = Color.White
                    )
                    // A trailing spacer follows each icon, including the last, so the final icon
                    // keeps a spacing_l gap from the right edge.
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_l)))
                    // Reply uses the same pattern: ReplyDescription supplies the label, and the
                    // tap invokes onReply when it is non-null.
                    Icon(
                        imageVector = Icons.Default.Reply,
                        contentDescription = null,
                        modifier = Modifier.semantics { ReplyDescription(this) }.clickable(
                            onClick = remember(onReply) {
                                {
                                    onReply?.invoke()
                                }
                            }),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_l)))
                    // Copy for incoming messages calls onCopyIncoming, which is kept separate from
                    // the outgoing copy callback.
                    Icon(
                        imageVector = Icons.Default.ContentCopy,
                        contentDescription = null,
                        modifier = Modifier.semantics { CopyDescription(this) }.clickable(
                            onClick = remember(onCopyIncoming) {
                            {
                                onCopyIncoming?.invoke()
                            }
                        }),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_l)))
                }
            }
        }

        // The outgoing-message strip has the same layout as the incoming one, but its icons run
        // copy, delete, edit. That order differs from the order of the parameters.
        if (showOutgoingMessageOptions) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(colorResource(id = R.color.v3_lorsavex_blue))
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // ActionCopyDescription labels this copy action, which is distinct from the
                    // CopyDescription used in the incoming strip.
                    Icon(
                        imageVector = Icons.Default.ContentCopy,
                        contentDescription = null,
                        modifier = Modifier.semantics { ActionCopyDescription(this) }.clickable(
                            onClick = remember(onCopyOutgoing) {
                            {
                                onCopyOutgoing?.invoke()
                            }
                        }),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_l)))
                    // Delete invokes onDelete. Nothing here asks for confirmation, so any
                    // confirmation step must come from the callback.
                    Icon(
                        imageVector = Icons.Default.DeleteOutline,
                        contentDescription = null,
                        modifier = Modifier.semantics { ActionDeleteDescription(this) }.clickable(
                            onClick = remember(onDelete) {
                            {
                                onDelete?.invoke()
                            }
                        }),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_l)))
                    // Edit is placed last, nearest the right edge apart from the trailing spacer.
                    Icon(
                        imageVector = Icons.Default.Edit,
                        contentDescription = null,
                        modifier = Modifier.semantics { ActionEditDescription(this) }.clickable(
                            onClick = remember(onEdit) {
                                {
                                    onEdit?.invoke()
                                }
                            }),
                        tint = Color.White
                    )
                    Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_l)))

                }
            }
        }
    }
}

/**
 * Design-time preview. It passes arguments by position: title, showNotifications set to true, null
 * activity and view, no up button, and one action button built from a drawable.
 */
@Preview
@Composable
fun PreviewAlkToolbar() {
    LorsavexTheme {
        // With a null activity and parentView, the notification icon shows but its tap does
        // nothing.
        AlkToolbar(
            "Title",
            true,
            null,
            null,
            false,
            listOf(AlkToolbarButton(buttonImage = R.drawable.v3_toolbar_icon_search))
        )
    }
}

/**
 * Shows a full-width text field in place of the title. Typing is debounced: for example, "a", "ab"
 * and "abc" typed within 500 ms of each other deliver only "abc", 500 ms after the last keystroke.
 */
@Composable
private fun SearchAppBar(
    searchText: String?,
    modifier: Modifier = Modifier,
    onSearchTextChanged: (String?) -> Unit
) {

    // The scope is tied to this composable. When the crossfade removes the search bar, a query
    // still waiting out its delay is cancelled and never delivered.
    val coroutineScope = rememberCoroutineScope()
    // Holds the pending delivery so the next keystroke or the clear button can cancel it.
    var refreshJob by remember { mutableStateOf<Job?>(null) }

    // Cancels the pending update so only the latest query is delivered
    fun updateQuery(q: String?) {
        // Cancelling before launching keeps at most one pending delivery alive at a time.
        refreshJob?.cancel()
        refreshJob = coroutineScope.launch {
            // The 500 ms delay is restarted on every keystroke, because each new call cancels the
            // previous job.
            delay(500)
            onSearchTextChanged(q)
        }
    }

    // The field starts from searchText, or empty if it is null. The value is captured once, so
    // later changes to searchText do not overwrite what the user has typed while this bar stays
    // composed.
    var query by remember {
        mutableStateOf(searchText ?: "") }

    // The title slot holds empty text, and the TextField in actions fills the available space.
    TopAppBar(
        title = {
            Text(text = "")
        },
        actions = {

            TextField(
                modifier = Modifier
                    .semantics { SearchTextBoxDescription(this) }
                    .fillMaxSize(),
                value = query,
                onValueChange = {
                    query = it
                    updateQuery(it)
                },
                placeholder = { Text("") },
                trailingIcon = {
                    IconButton(onClick = {
                        refreshJob?.cancel()
                        onSearchTextChanged(null)
                    }
                    ) {
                        // Clearing cancels any pending query and reports null at once, without the
                        // delay. The local query state is not changed here.
                        Icon(
                            modifier = Modifier.semantics { SearchIconCloseDescription(this) },
                            imageVector = Icons.Default.Clear,
                            contentDescription = null
                        )
                    }
                },
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = White,
                    backgroundColor = Color.Transparent,
                    cursorColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        },
        modifier = modifier
    )
}

/**
 * Preview of the search bar seeded with "Search". Its callback ignores every value it receives.
 */
@Preview
@Composable
fun SearchAppBarPreview() {
    // Wrapped in the app theme so the transparent field and white text render against the bar
    // colour.
    LorsavexTheme {
        SearchAppBar("Search") { null }
    }
}
