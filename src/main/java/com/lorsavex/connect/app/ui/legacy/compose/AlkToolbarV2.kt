/*
 * Renders the app's top toolbar in Jetpack Compose. It cross-fades between a search bar and a
 * default bar with a logo, an optional avatar, a title, a navigation icon and a row of action
 * buttons. AlkToolbarV2 is the public entry point: it picks DefaultAppBar or SearchAppBarV2 from
 * showSearchField, forwards its flags and callbacks, and draws a divider underneath. DefaultAppBar
 * reads the notification badge count, the current user and the user status from the
 * application-wide shared view model, so those parts recompose when that state changes.
 * SearchAppBarV2 keeps its own query text and one coroutine job, so each keystroke replaces the
 * previous pending search. The preview functions render sample configurations in the IDE's Compose
 * preview.
 */
package com.lorsavex.connect.app.ui.legacy.compose

import android.app.Activity
import android.view.View
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lorsavex.connect.app.LorsavexKotlinApp
import com.lorsavex.connect.app.R
import com.lorsavex.connect.app.core.utils.if_
import com.lorsavex.connect.app.ui.compose.image.AlkAvatarImage
import com.lorsavex.connect.app.ui.legacy.compose.theme.LorsavexTheme
import com.lorsavex.connect.app.ui.theme.openSansFamily
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Most parameters pass through unchanged. A null buttons list becomes empty, and searchText goes
 * only to the search bar while onTextFilterChange goes to both bars. The click callbacks default
 * to no-op lambdas. onTextFilterChange and onOrganizationPickerClicked default to null, which in
 * DefaultAppBar hides the filter button and the organization picker icon. A null onDropdownClicked
 * only makes the chevron tap do nothing.
 */
@Composable
fun AlkToolbarV2(
    title: String,
    showAwards: Boolean = false,
    onAwardsClicked: (() -> Unit)? = {},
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
    isHome: Boolean = false,
    avatarUser: Boolean = true,
    chatStyled: Boolean = false,
    dropdownIcon: Boolean = false,
    onCheckboxClicked: (() -> Unit)? = {},
    onUpClicked: (() -> Unit)? = {},
    onTextFilterChange: ((String) -> Unit)? = null,
    onOrganizationPickerClicked: (() -> Unit)? = null,
    onDropdownClicked: (() -> Unit)? = null
) {
    Column {
        // Elevation is zero, so the bar casts no shadow; the 1dp divider below is what separates
        // it from the content.
        Surface(
            elevation = 0.dp,
            content = {
                Crossfade(
                    targetState = showSearchField,
                    animationSpec = tween(durationMillis = 500),
                    label = ""
                ) { searchable ->
                    when (searchable) {
                        // When showSearchField is true the search bar replaces the default bar,
                        // and each toggle cross-fades over 500 ms. Typed text reaches the caller
                        // only when onTextFilterChange is non-null; otherwise the search result is
                        // dropped.
                        true -> SearchAppBarV2(
                            searchText = searchText,
                            modifier = Modifier.fillMaxWidth(),
                            onSearchTextChanged = { value ->
                                onTextFilterChange?.let { clickedFun -> clickedFun(value) }
                            }
                        )

                        else ->
                            DefaultAppBar(
                                title = title,
                                upButton = upButton,
                                buttons = buttons ?: emptyList(),
                                showAwards = showAwards,
                                onAwardsClicked = onAwardsClicked,
                                showNotifications = showNotifications,
                                activity = activity,
                                parentView = parentView,
                                showCheckbox = showCheckbox,
                                isCheckboxChecked = isCheckboxChecked,
                                onTextFilterChange = onTextFilterChange,
                                adaptiveHeight = adaptiveHeight,
                                user = user,
                                isHome = isHome,
                                avatarUser = avatarUser,
                                chatStyled = chatStyled,
                                dropdownIcon = dropdownIcon,
                                onCheckboxClicked = onCheckboxClicked,
                                onUpClicked = onUpClicked,
                                onOrganizationPickerClicked = onOrganizationPickerClicked,
                                onDropdownClicked = onDropdownClicked
                            )
                    }
                }
            }
        )
        // Drawn under whichever bar is showing, so it stays in place during the cross-fade.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = colorResource(id = R.color.v3_neutral_02),
            thickness = 1.dp
        )
    }
}

@Preview
@Composable
fun AlkToolbarV2Preview() = LorsavexTheme {
    // Exercises the three button kinds: two drawable buttons and one whose content comes from
    // iconComposable. It also shows a visible checkbox and a user avatar in the title row.
    AlkToolbarV2(
        title = "Lorsavex",
        showCheckbox = true,
        isCheckboxChecked = true,
        adaptiveHeight = false,
        showSearchField = false,
        user = "https://i.pinimg.com/originals/da/fc/11/dafc115eed16ec7a007ba808fabb017e.jpg",
        buttons = listOf(
            AlkToolbarButton(
                buttonImage = R.drawable.xml_filter_24dp,
                action = { },
                contextColor = R.color.brandPrimaryMobile
            ),
            AlkToolbarButton(
                buttonImage = R.drawable.ic_delete,
                enabled = true,
                action = { },
                contextColor = R.color.brandPrimaryMobile
            ),
            AlkToolbarButton(
                iconComposable = { AlkImage(
                    url = "https://i.pinimg.com/originals/da/fc/11/dafc115eed16ec7a007ba808fabb017e.jpg",
                    placeholder = R.drawable.lorsavex_pop_up_launcher_comment,
                    circular = false,
                    modifier = Modifier.size(24.dp)
                    .clip(CircleShape))
                },
                action = { },
                contextColor = R.color.brandPrimaryMobile,
                modifier = Modifier
                    .background(
                        color = Color.Transparent,
                        shape = CircleShape
                    )
                    .border(2.dp, Color.Red, CircleShape)
            )
        )
    )
}

/**
 * Builds the non-search toolbar. The title slot holds the logo, avatar, title and optional
 * dropdown. The navigation slot holds either the up button or the organization picker. The actions
 * slot holds caller buttons followed by the filter, checkbox, awards, notifications and profile
 * avatar, in that order.
 */
@Composable
private fun DefaultAppBar(
    title: String,
    buttons: List<AlkToolbarButton>,
    onTextFilterChange: ((String) -> Unit)?,
    showAwards: Boolean,
    onAwardsClicked: (() -> Unit)? = {},
    showNotifications: Boolean,
    activity: Activity?,
    parentView: View?,
    upButton: Boolean = false,
    showCheckbox: Boolean = false,
    isCheckboxChecked: Boolean = false,
    adaptiveHeight: Boolean = false,
    user: String? = null,
    isHome: Boolean = false,
    avatarUser: Boolean = true,
    chatStyled: Boolean = false,
    dropdownIcon: Boolean = false,
    onCheckboxClicked: (() -> Unit)?,
    onUpClicked: (() -> Unit)?,
    onOrganizationPickerClicked: (() -> Unit)?,
    onDropdownClicked: (() -> Unit)?
) {
    // One flag shared by every plain action button, so a tap on any of them toggles it for all. It
    // matters only with chatStyled: buttons tagged Cancel, Select All or Delete are tinted white
    // while it is true and grey while it is false.
    var isExpanded by remember {
        mutableStateOf(false)
    }

    // Written back from the title Text's onTextLayout, so a layout pass can change it and trigger
    // recomposition of topbarHeight. Its start value of 1 gives the base 56dp.
    var lineCount by remember {
        mutableStateOf(1)
    }

    // Each extra title line adds 30dp to the base 56dp bar height
    val topbarHeight = ((lineCount - 1) * 30) + 56

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below started. Reading
    // .value inside the badge and avatar lambdas subscribes those parts to shared-state updates.
    val sharedState = LorsavexKotlinApp.sharedViewModel.sharedState.collectAsStateWithLifecycle()

    Column {
        // The title Row takes weight 1f, so it fills the space left between the navigation icon
        // and the actions.
        TopAppBar(
            title = {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = if (upButton) Arrangement.Absolute.Center else Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The logo shows only without an up button. With an up button the row is
                    // centered instead of start-aligned, so the title sits in the middle.
                    if (!upButton) {
                        Image(
                            painter = painterResource(id = R.drawable.lorsavex_blue_logo),
                            contentDescription = "logo",
                            modifier = Modifier.size(28.dp)
                        )
                    }

                    // A null user skips both the circular 32dp avatar and its 15dp gap. A non-null
                    // URL shows the v3_user_avatar placeholder until the image is available.
                    user?.let {
                        AlkImage(
                            url = it,
                            placeholder = R.drawable.v3_user_avatar,
                            circular = true,
                            modifier = Modifier
                                .height(32.dp)
                                .width(32.dp)
                        )
                        Spacer(modifier = Modifier.width(15.dp))
                    }

                    // Home style uses a larger 24sp grey title with a 4dp lead-in and no dropdown
                    // or trailing spacer. Non-home style uses 16sp semibold with ellipsis.
                    if (isHome) {
                        Spacer(modifier = Modifier.width(4.dp))
                        Text(
                            text = title,
                            color = colorResource(R.color.v3_lorsavex_grey),
                            fontSize = 24.sp,
                            fontWeight = FontWeight.W400,
                            fontFamily = openSansFamily,
                            letterSpacing = 0.5.sp,
                            maxLines = 1,
                            onTextLayout = { lineCount = it.lineCount }
                        )
                    } else {
                        // The 8dp gap only separates the title from the logo, so it is skipped
                        // when the logo is hidden.
                        if (!upButton)
                            Spacer(modifier = Modifier.width(8.dp))

                        // Blue by default, but grey with chatStyled, matching the grey tint given
                        // to chat-styled action icons. Long titles are cut to one line with an
                        // ellipsis.
                        Text(
                            text = title,
                            modifier = Modifier,
                            color = colorResource(id = if (chatStyled) R.color.v3_grey_10 else R.color.v3_lorsavex_blue),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.W600,
                            fontFamily = openSansFamily,
                            lineHeight = 24.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            onTextLayout = { lineCount = it.lineCount }
                        )

                        // The chevron is tinted white on a white bar background. Without
                        // dropdownIcon, a 30dp spacer pads the title row's end instead.
                        if (dropdownIcon) {
                            Spacer(modifier = Modifier.width(4.dp))

                            IconButton(
                                onClick = {
                                    onDropdownClicked?.let { it() }
                                },
                                modifier = Modifier
                            ) {
                                Icon(
                                    painter = painterResource(
                                        R.drawable.ic_chevron_down
                                    ),
                                    tint = Color.White,
                                    contentDescription = "Dropdown Icon",
                                )
                            }
                        } else
                            Spacer(modifier = Modifier.width(30.dp))

                    }
                }
            },
            modifier =
            Modifier
                .if_(adaptiveHeight) {
                    // topbarHeight is used here only as the adaptiveHeight branch. For example,
                    // lineCount 2 would give (2 - 1) * 30 + 56 = 86dp.
                    Modifier.height(topbarHeight.dp)
                },
            navigationIcon = if (upButton) {
                {
                    // The up button wins over the organization picker when both are configured.
                    // The tap forwards to onUpClicked, guarded against null.
                    IconButton(
                        onClick = {
                            if (onUpClicked != null) onUpClicked()
                        }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.xml_baseline_chevron_left_24),
                            tint = Color.White,
                            contentDescription = "Up button",
                        )
                    }
                }
            } else if (onOrganizationPickerClicked != null) {
                {
                    // Shown only when upButton is false and onOrganizationPickerClicked is
                    // non-null. With neither, navigationIcon is null and TopAppBar leaves no
                    // navigation slot.
                    IconButton(
                        onClick = {
                            if (onOrganizationPickerClicked != null) onOrganizationPickerClicked()
                        },
                        modifier = Modifier.semantics {
                            // Tags this control's semantics with decorationElement_; the filter
                            // button, filter icon, awards, notifications and search field each set
                            // their own distinct value.
                            decorationElement_ = 2
                        }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.xml_vertical_more_key_above_24),
                            tint = Color.White,
                            contentDescription = "More key above",
                        )
                    }
                }
            } else null,
            actions = {
                buttons.forEach { button ->
                    if (button.badgeCount != null && button.badgeCount != 0) {
                        // The badged path is taken for any badgeCount that is non-null and
                        // non-zero. Here the whole box is clickable and runs action, but unlike
                        // the plain path it does not toggle isExpanded.
                        BadgedBox(
                            modifier = Modifier.clickable {
                                button.action?.let { it1 -> it1() }
                            },
                            badge = {
                                button.number?.let {
                                    // The badge is drawn only when button.number is non-null, yet
                                    // its text comes from badgeCount. The background falls back to
                                    // red when badgeColor is null.
                                    Badge(
                                        backgroundColor = colorResource(button.badgeColor ?: R.color.red)
                                    ) {
                                        // Counts above nine are capped. For example, 12 shows
                                        // "+9", while 9 shows "9".
                                        if (button.badgeCount > 9) {
                                            Text("+9")
                                        } else {
                                            Text("${button.badgeCount}")
                                        }
                                    }
                                }
                            }
                        ) {
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Text in numTxt takes precedence over the drawable. With neither
                                // numTxt nor buttonImage, return@Column leaves the column empty,
                                // so only the badge draws.
                                if (button.numTxt == null) {
                                    Icon(
                                        painter = painterResource(button.buttonImage ?: return@Column),
                                        contentDescription = "Lorsavex",
                                        tint = colorResource(id = button.contextColor ?: R.color.white),
                                        modifier = Modifier.width(25.dp)
                                    )
                                } else {
                                    Column(
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        Text(
                                            text = button.numTxt,
                                            color = Color.White,
                                            fontSize = 12.sp,
                                            softWrap = false
                                        )
                                    }
                                }
                            }
                        }
                    } else {
                        // Runs the button's action first, then flips the shared isExpanded flag.
                        // This happens for every plain button, whatever its tag.
                        IconButton(
                            onClick = {
                                button.action?.let { it() }
                                isExpanded = !isExpanded
                            },
                            modifier = button.modifier
                        ) {
                            // Content precedence is numTxt, then buttonImage, then iconComposable,
                            // then icon (tinted color), which callers such as the news feed's create
                            // button set.
                            when {
                                button.numTxt != null -> {
                                    Column(
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        Column(
                                            horizontalAlignment = Alignment.CenterHorizontally
                                        ) {
                                            Text(
                                                text = button.numTxt,
                                                color = Color.White,
                                                fontSize = 12.sp,
                                                softWrap = false
                                            )
                                        }
                                    }
                                }

                                // Tint trace: with chatStyled true, a "Delete"-tagged button is
                                // white while isExpanded is true and v3_grey_10 while it is false.
                                // Without chatStyled, every drawable button is white. The tag
                                // doubles as the content description.
                                button.buttonImage != null -> {
                                    Icon(
                                        painter = painterResource(button.buttonImage),
                                        tint = colorResource(
                                            id =
                                                if (isExpanded &&
                                                    setOf("Cancel", "Select All", "Delete")
                                                        .contains(button.tag)
                                                ) {
                                                    R.color.white
                                                } else {
                                                    if (chatStyled) {
                                                        R.color.v3_grey_10
                                                    } else {
                                                        R.color.white
                                                    }
                                                }
                                        ),
                                        contentDescription = button.tag,
                                        modifier = Modifier.width(25.dp)
                                    )
                                }
                                // The caller's composable is drawn as-is, with no tint or size
                                // applied here. Sizing has to come from the caller, as the first
                                // preview's 24dp clipped image does.
                                button.iconComposable != null -> button.iconComposable.invoke()
                                else -> Icon(button.icon, contentDescription = null, tint = button.color ?: LocalContentColor.current)
                            }
                        }
                    }
                }

                if (onTextFilterChange != null) {
                    // Shown whenever a filter callback exists. Tapping it sends an empty string
                    // through onTextFilterChange; it does not switch to the search bar itself.
                    IconButton(
                        onClick = {
                            onTextFilterChange.let { it("") }
                        },
                        modifier = Modifier.semantics {
                            decorationElement_ = 3
                        }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.xml_filter_24dp),
                            tint = Color.White,
                            contentDescription = "Filter",
                            modifier = Modifier.semantics {
                                decorationElement_ = 4
                            }
                        )
                    }
                }

                if (showCheckbox) {
                    // The new checked value from onCheckedChange is ignored. The box shows
                    // isCheckboxChecked, so the caller must flip that flag in onCheckboxClicked
                    // for the checkbox to change.
                    RoundedCheckbox(
                        checked = isCheckboxChecked,
                        onCheckedChange = {
                            if (onCheckboxClicked != null) onCheckboxClicked()
                        }
                    )
                }

                if (showAwards) {
                    // Visible only with showAwards; the tap forwards to onAwardsClicked when it is
                    // non-null.
                    IconButton(
                        onClick = {
                            if (onAwardsClicked != null) onAwardsClicked()
                        },
                        modifier = Modifier.semantics {
                            decorationElement_ = 5
                        }
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.lorsavex_award_icon),
                            tint = Color.White,
                            contentDescription = "Award"
                        )
                    }
                }

                if (showNotifications) {
                    // The tap opens notifications only when both activity and parentView are
                    // non-null; if either is missing, tapping does nothing.
                    IconButton(
                        onClick = {
                            activity?.let {
                                parentView?.let {
                                    OpenNotificationsAction(activity, it)()
                                }
                            }
                        },
                        modifier = Modifier.semantics {
                            decorationElement_ = 6
                        }
                    ) {
                        BadgedBox(
                            badge = {
                                if (sharedState.value.notificationsBadgeCount > 0) {
                                    // The notification badge appears only for a positive shared
                                    // count and prints the full number, with no "+9" cap like the
                                    // action buttons.
                                    Badge(
                                        backgroundColor = colorResource(R.color.red)
                                    ) {
                                        Text("${sharedState.value.notificationsBadgeCount}")
                                    }
                                }
                            }
                        ) {
                            Image(
                                painterResource(id = R.drawable.ic_lorsavex_notifications),
                                contentDescription = "Lorsavex",
                                modifier = Modifier
                                    .height(24.dp)
                                    .width(24.dp)
                            )
                        }
                    }
                }

                Spacer(modifier = Modifier.width(10.dp))

                if (avatarUser) {
                    // Visible by default because avatarUser defaults to true. The URL walks
                    // currentUser, profile and avatar down to thumb, and falls back to an empty
                    // string when any link is null. Status comes from the same shared state.
                    AlkAvatarImage(
                        url = sharedState.value.currentUser?.profile?.avatar?.thumb ?: "",
                        contentDescription = "Profile Image",
                        status = sharedState.value.userStatus,
                        size = 32.dp,
                        modifier = Modifier.clickable {
                            OpenProfileAction()
                        }
                    )
                }

                Spacer(modifier = Modifier.width(16.dp))
            },
            backgroundColor = colorResource(R.color.white)
        )
    }
}

@Composable
@Preview
fun PreviewAlkToolbarV2() = LorsavexTheme {
    // Trace: upButton is true, so the logo and the 8dp spacer are dropped and the row is centered.
    // isHome selects the 24sp title. The second button sets number but no badgeCount, so it goes
    // down the plain IconButton path and draws no badge.
    DefaultAppBar(
        title = "Lorsavex",
        onTextFilterChange = {},
        buttons = listOf(
            AlkToolbarButton(
                buttonImage = R.drawable.xml_filter_24dp,
                action = { },
                contextColor = R.color.brandPrimaryMobile
            ),
            AlkToolbarButton(
                number = 6,
                buttonImage = R.drawable.lorsavex_pop_up_launcher_comment,
                action = { },
                contextColor = R.color.brandPrimaryMobile
            )
        ), activity = null,
        parentView = null,
        showAwards = false,
        showNotifications = false,
        showCheckbox = false,
        adaptiveHeight = false,
        isHome = true,
        user = "https://i.pinimg.com/originals/da/fc/11/dafc115eed16ec7a007ba808fabb017e.jpg",
        upButton = true,
        onCheckboxClicked = {},
        onUpClicked = {},
        onOrganizationPickerClicked = {},
        onDropdownClicked = {}
    )
}

/**
 * Search bar whose text field fills the actions slot of a TopAppBar with an empty title. Results
 * go out through onSearchTextChanged, either after each edit or at once when AlkSearchBox calls
 * back.
 */
@Composable
internal fun SearchAppBarV2(
    searchText: String?,
    modifier: Modifier = Modifier,
    onSearchTextChanged: (String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // The job is held in remembered state so the same handle survives recomposition and the next
    // edit can cancel it.
    var job by remember { mutableStateOf<Job?>(null) }
    // Cancels the pending search so only the latest query is delivered
    fun refreshQuery(text: String) {
        job?.cancel()
        job = coroutineScope.launch {
            // A null result from the delayed call is passed on as an empty string, so
            // onSearchTextChanged always receives a non-null String.
            searchTextChangedAfterDelay({ onSearchTextChanged(it ?: "") }, text)
        }
    }

    // remember has no key here, so searchText seeds the field only on first composition; later
    // changes to searchText do not overwrite what the user typed.
    var query by remember {
        mutableStateOf(searchText ?: "")
    }

    // The AlkSearchBox callback cancels any pending delayed search before calling
    // onSearchTextChanged directly, so a stale query cannot arrive after it.
    TopAppBar(
        title = {},
        modifier = modifier,
        actions = {
            TextField(
                modifier = Modifier
                    .semantics {
                        decorationElement_ = 8
                    }
                    .fillMaxSize(),
                value = query,
                onValueChange = {
                    query = it
                    refreshQuery(it)
                },
                placeholder = { Text(text = "Search") },
                trailingIcon = { AlkSearchBox(query) { job?.cancel(); onSearchTextChanged(it) } },
                singleLine = true,
                maxLines = 1,
                colors = TextFieldDefaults.textFieldColors(
                    textColor = Color.White,
                    backgroundColor = Color.Transparent,
                    cursorColor = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )
        },
        backgroundColor = colorResource(R.color.white)
    )
}

@Preview
@Composable
fun SearchAppBarV2Preview() = LorsavexTheme {
    // A null searchText makes the field start empty, showing the "Search" placeholder.
    SearchAppBarV2(null) {}
}
