package com.lorsavex.connect.app.ui.legacy.compose

import androidx.compose.foundation.layout.width
import androidx.compose.material.BadgedBox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lorsavex.connect.app.R

/** The icons and handlers of AlkChatToolbarV2 that have no piece of their own. */
@Composable
internal fun alkChatToolbarV2UpIcon() {
    Icon(Icons.Filled.ArrowBack, contentDescription = null, tint = colorResource(R.color.v3_grey_10))
}

@Composable
internal fun alkChatToolbarV2PickerIcon() {
    Icon(Icons.Filled.Menu, contentDescription = null, tint = colorResource(R.color.v3_grey_10))
}

@Composable
internal fun alkChatToolbarV2FilterIcon() {
    Icon(Icons.Filled.Search, contentDescription = null, tint = colorResource(R.color.v3_grey_10))
}

/** The bell, with the unseen count on it when there is one. */
@Composable
internal fun alkChatToolbarV2NotificationsIcon(notificationsBadgeNumber: Int) {
    BadgedBox(badge = { BadgedBoxContent(notificationsBadgeNumber)() }) {
        Icon(
            painter = painterResource(id = R.drawable.ic_lorsavex_notifications),
            contentDescription = null,
            tint = colorResource(R.color.v3_grey_10),
            modifier = Modifier.width(25.dp)
        )
    }
}

/** A plain button's click: its action, then its popup menu opens when it has one. */
internal fun alkChatToolbarV2ButtonClick(button: AlkToolbarButton, expandedPopup: MutableState<Boolean>): () -> Unit = {
    ButtonAction(button)()
    if (button.onPopupOptionClick != null) expandedPopup.value = true
}

/** The search bar has no title; the field fills it. */
internal val alkChatToolbarV2SearchTitle: @Composable () -> Unit = {}

internal val alkChatToolbarV2Placeholder: @Composable () -> Unit = { Text(text = stringResource(id = R.string.search)) }

/** The end of the search field: clearing sends "" and then null, as the toolbar's search does. */
internal fun alkChatToolbarV2SearchTrailing(onSearchTextChanged: (String?) -> Unit): @Composable () -> Unit = {
    IconButton(onClick = {
        onSearchTextChanged("")
        onSearchTextChanged(null)
    }) {
        Icon(Icons.Filled.Close, contentDescription = null)
    }
}
